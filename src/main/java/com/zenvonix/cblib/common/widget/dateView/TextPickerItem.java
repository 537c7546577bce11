/*
 * Wraps one string as a PickerItem; getText returns the public text field, so assigning the field
 * changes what getText returns.
 */
package com.zenvonix.cblib.common.widget.dateView;

import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

/**
 * 滚轮选项
 */
public class TextPickerItem implements PickerItem {

    public String text;

    public TextPickerItem(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
