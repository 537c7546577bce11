/*
 * Wraps one reminder choice string so a picker view can show it; getText returns the same value as
 * getItem.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

/**
 * 提醒选择项
 */
public class RemindItem implements PickerItem {
    private String item;

    @Override
    public String getText() {
        return item;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
