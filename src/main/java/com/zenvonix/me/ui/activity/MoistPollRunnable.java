/*
 * Runnable that keeps the device search going by posting itself again on the activity's
 * delayHandler and switching between scanning and not scanning on each run.
 */
package com.zenvonix.me.ui.activity;

class MoistPollRunnable implements Runnable {
    final MeDeviceMoistActivity activity;

    MoistPollRunnable(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    // Alternates between starting and stopping a scan every five seconds while searching.
    @Override
    public void run() {
        if (this.activity.searching) {
            // It re-posts before toggling. From a start, it stops at 5 s, starts again at 10 s,
            // and so on. When searching becomes false, the next run neither re-posts nor toggles,
            // which ends the loop.
            this.activity.delayHandler.postDelayed(this, 5000L);
            if (this.activity.scanning) {
                this.activity.stopScanProcess();
            } else {
                this.activity.startScanDevice();
            }
        }
    }
}
