/*
 * One filter option: value is what FilterView commits and sends on Confirm, label is what it shows
 * as the tab caption, and selected marks the option as chosen.
 */
package com.zenvonix.me.widget;

import java.io.Serializable;

public class FilterEntity implements Serializable {
    private String value;
    private String label;
    private String extra;
    private boolean selected;

    /**
     * Defaults extra to an empty string.
     */
    public FilterEntity(String value, String label) {
        this(value, label, "");
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public FilterEntity(String value, String label, String extra) {
        this.value = value;
        this.label = label;
        this.extra = extra;
    }

    public String getValue() {
        return value;
    }
}
