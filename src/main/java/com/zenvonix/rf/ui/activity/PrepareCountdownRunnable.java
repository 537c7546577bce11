/*
 * One-second tick of the 30-second preparation countdown. Every tick lowers totalSeconds and shows
 * it on the bar with a progress of 30 minus that value. At zero it resets to 30 and ends the
 * guide.
 */
package com.zenvonix.rf.ui.activity;

import android.util.Log;

class PrepareCountdownRunnable implements Runnable {
    final RfPrepareCareActivity activity;

    PrepareCountdownRunnable(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Turns the page on multiples of 3 below 30, checked before the decrement: at 27, 24, down
        // to 3.
        if (activity.totalSeconds % 3 == 0 && activity.totalSeconds < 30) {
            Log.d("RfPrepareCareActivity", "run: go2NextFragment");
            activity.nextPage();
        }

        activity.totalSeconds--;
        activity.progressBar.setProgress(30 - activity.totalSeconds);
        activity.progressBar.setProgressText("" + activity.totalSeconds);
        if (activity.totalSeconds <= 0) {
            activity.totalSeconds = 30;
            activity.finishGuide();
        }
        RfBaseActivity.mHandler.postDelayed(this, 1000L);
    }
}
