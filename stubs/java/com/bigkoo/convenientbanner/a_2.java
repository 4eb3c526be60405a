package com.bigkoo.convenientbanner;

/**
 * Stand-in for the banner library's resources (obfuscated com.bigkoo.convenientbanner.a_2):
 * the tag id under which a page view keeps its holder is the app's R.id.cb_item_tag.
 */
public final class a_2 {

    public static final class a {
        public static final int cb_item_tag = io.dcloud.jiemajia1.R.id.cb_item_tag;
    }
}
