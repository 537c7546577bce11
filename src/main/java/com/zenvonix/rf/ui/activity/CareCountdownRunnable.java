/*
 * Counts down on the care screen's circle, one step every 1.5 seconds, showing the remaining
 * number and then "GO". Once the count is already zero it stops rescheduling and calls
 * togglePause.
 */
package com.zenvonix.rf.ui.activity;

class CareCountdownRunnable implements Runnable {
    final RfBaseCareActivity activity;

    CareCountdownRunnable(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            // The repost happens before the decrement, so the run that later finds zero is the one
            // that removes itself and toggles pause.
            activity.mHandler.postDelayed(this, 1500L);
            activity.countdownSeconds--;
            if (activity.countdownSeconds == 0) {
                activity.circleProgress.setProgressText("GO");
            } else {
                activity.circleProgress.setProgressText("" + activity.countdownSeconds);
            }
        } else {
            activity.mHandler.removeCallbacks(this);
            activity.togglePause();
        }
    }
}
