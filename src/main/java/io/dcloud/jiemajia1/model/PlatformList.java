/*
 * Carries one page of loan platforms as a list of PlatformItem. Each item holds an id, a name, a
 * title, logo and image addresses, a loan amount and a daily rate, all exposed through getters
 * only.
 */
package io.dcloud.jiemajia1.model;

import java.util.List;

/**
 * A page of loan platforms; items stays null when the JSON has no items key.
 */
public class PlatformList {

    private List<PlatformItem> items;

    public List<PlatformItem> getItems() {
        return items;
    }

    /**
     * Static, so it can be built without a PlatformList. Every field is a String, so amounts and
     * rates arrive as text and must be parsed before any arithmetic.
     */
    public static class PlatformItem {
        private String id;
        private String name;
        private String title;
        private String logoUrl;
        private String imageUrl;
        private String loanAmount;
        private String dailyRate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        /** Text for new BigDecimal, e.g. "0.456". */
        public String getDailyRate() {
            return dailyRate;
        }
    }
}
