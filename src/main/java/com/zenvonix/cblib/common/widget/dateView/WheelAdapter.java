/*
 * Feeds WheelView its item count, per-index id and text, and a length hint.
 */
package com.zenvonix.cblib.common.widget.dateView;

/**
 * 转盘适配器
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItemId(int index);

    String getItem(int index);

    int getMaxLength();
}
