package com.zenvonix.skintouch.ui.base;

/**
 * Starts the test screen afresh once its result has been handed on: no parts, no readings.
 */
class ResetTask implements Runnable {
    final WaterOilActivity activity;

    ResetTask(WaterOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
