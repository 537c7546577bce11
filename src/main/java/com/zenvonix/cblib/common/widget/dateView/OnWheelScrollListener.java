/*
 * WheelView calls each method once when a scroll begins and once when it finishes.
 */
package com.zenvonix.cblib.common.widget.dateView;

/**
 * 转盘滚动监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
