package com.zenvonix.cblib.common.widget.pickerview;

/** One row of a LoopView: the text it shows. */
public interface PickerItem {
    String getText();
}
