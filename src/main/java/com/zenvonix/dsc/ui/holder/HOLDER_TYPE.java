package com.zenvonix.dsc.ui.holder;

/**
 * Row kinds of the group and comment lists, used through ordinal() as view types.
 */
public enum HOLDER_TYPE {
    ITEM1, ITEM2, ITEM3, FOOT1
}
