package com.zenvonix.skintouch.ui.common.widget.wheelview;

/**
 * Told when a wheel starts and ends scrolling to another item.
 */
public abstract class WheelScrollListener {

    public void scrollingStarted(WheelView wheel) {
    }

    public abstract void scrollingFinished(WheelView wheel);
}
