/*
 * Recomputes where the head parts view places its parts and requests a redraw. postInvalidate lets
 * this run off the UI thread.
 */
package com.zenvonix.rf.ui.activity;

class InvalidatePlanRunnable implements Runnable {
    final RfMyCurePlanActivity activity;

    InvalidatePlanRunnable(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.headPartsView.updateViewPosition();
        this.activity.headPartsView.postInvalidate();
    }
}
