package com.zenvonix.cblib.common.widget.dateView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Drives the wheel's scroller: message 0 follows a fling or scroll and then snaps to an item,
 * message 1 follows the snap and then finishes the scrolling.
 */
class WheelHandler extends Handler {
    private static final int MIN_DELTA = 1;
    final WheelView wheelView;

    WheelHandler(WheelView wheelView) {
        super(Looper.getMainLooper());
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        WheelView wheel = wheelView;
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        int delta = wheel.scrollStart - currY;
        wheel.scrollStart = currY;
        if (delta != 0) {
            wheel.applyScrollDelta(delta);
        }
        if (Math.abs(currY - wheel.scroller.getFinalY()) < MIN_DELTA) {
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.snapToItem();
        } else {
            wheel.finishScrolling();
        }
    }
}
