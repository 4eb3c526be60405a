/*
 * Data holder with a nested header object. getUrl() returns that object's text field.
 */
package io.dcloud.jiemajia1.model;

public class Header {

    private HeaderText header;

    public HeaderText getHeader() {
        return header;
    }

    public static class HeaderText {

        private String text;

        public String getUrl() {
            return text;
        }
    }
}
