/*
 * Holds the home grid's tags. Each Item pairs a name with an int value, and unlike the other
 * models both fields have setters, so an item can be changed after parsing.
 */
package io.dcloud.jiemajia1.model;

import java.util.List;

/**
 * The tags shown in the home grid; items stays null when the JSON has no items key.
 */
public class TagList {

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        /**
         * Being an int, it is 0 unless set; the grid tests compare it with R.mipmap icon ids.
         */
        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
