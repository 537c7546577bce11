/*
 * Receives the wheel and its old and new indices after WheelView changes its current item.
 */
package com.zenvonix.cblib.common.widget.dateView;

/**
 * 转盘监听
 */
public interface OnItemChangedListener {
    void onItemChanged(WheelView wheel, int old, int newValue);
}
