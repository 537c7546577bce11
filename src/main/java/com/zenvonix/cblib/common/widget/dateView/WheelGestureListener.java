/*
 * Turns GestureDetector callbacks into WheelView scrolling by reading and writing the wheel's
 * package-visible scroll state. A touch down stops the parent from intercepting; drags move the
 * wheel through beginScroll and applyScrollDelta, and flings hand the Scroller a start position
 * and bounds, post message 0, then let the parent intercept again.
 */
package com.zenvonix.cblib.common.widget.dateView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 转盘手势监听
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A touch during a scroll stops the Scroller and pending messages and claims the event;
        // otherwise it returns false.
        this.wheelView.getParent().requestDisallowInterceptTouchEvent(true);
        if (this.wheelView.isScrolling) {
            this.wheelView.scroller.forceFinished(true);
            this.wheelView.clearMessages();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.scrollStart = this.wheelView.currentItem * this.wheelView.getItemHeight() + this.wheelView.scrollOffset;
        // Non-cyclic flings stay between 0 and count times row height; cyclic ones get the full
        // int range in both directions.
        int maxY = this.wheelView.cyclic ? Integer.MAX_VALUE : this.wheelView.adapter.getItemsCount() * this.wheelView.getItemHeight();
        int minY = this.wheelView.cyclic ? -maxY : 0;
        this.wheelView.scroller.fling(0, this.wheelView.scrollStart, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        this.wheelView.setNextMessage(0);
        this.wheelView.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.wheelView.beginScroll();
        this.wheelView.applyScrollDelta((int) (-distanceY));
        return true;
    }
}
