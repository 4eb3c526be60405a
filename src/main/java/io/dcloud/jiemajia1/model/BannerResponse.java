/*
 * Holds a list of BannerItem. Each item carries an image address, a link address and a title as
 * plain strings, read only through getters with no setters.
 */
package io.dcloud.jiemajia1.model;

import java.util.List;

/**
 * The banner list; items stays null when the JSON has no items key.
 */
public class BannerResponse {

    private List<BannerItem> items;

    public List<BannerItem> getItems() {
        return items;
    }

    /**
     * Any of the three strings can be null or empty; BannerTest blanks imageUrl on purpose.
     */
    public static class BannerItem {
        private String imageUrl;
        private String linkUrl;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
