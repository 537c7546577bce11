package com.zenvonix.cblib.common.model;

/**
 * A titled entry and its index among the entries of its list.
 */
public class TitleItem {
    public final String title;
    public final int index;

    public TitleItem(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
