package com.zenvonix.me.ui.activity;

class PollRunnable implements Runnable {

    final MeDeviceMiziActivity activity;

    PollRunnable(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once scanRequested is false, the run neither acts nor reposts, and the loop ends.
        if (activity.scanRequested) {
            // reschedule itself every 5 seconds while scanning is requested
            activity.uiHandler.postDelayed(this, 5000L);
            if (activity.scanning) {
                activity.stopScanProcess();
            } else {
                activity.startScanDevice();
            }
        }
    }
}
