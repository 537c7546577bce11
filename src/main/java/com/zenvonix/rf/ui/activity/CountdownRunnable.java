/*
 * Ticks a 20-second guide countdown on the activity once per second through
 * RfBaseActivity.mHandler. Each tick may turn the guide page, then updates the progress bar, and
 * at zero finishes the guide. Values seen at the check run from 20 down to 1, so pages advance at
 * 18, 15, 12, 9, 6 and 3.
 */
package com.zenvonix.rf.ui.activity;

import android.util.Log;

class CountdownRunnable implements Runnable {
    final Rf2PrepareCareActivity activity;

    CountdownRunnable(Rf2PrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Advance the guide page every third second of the 20 second countdown
        if (this.activity.progressValue % 3 == 0 && this.activity.progressValue < 20) {
            Log.d("RfPrepareCareActivity", "run: go2NextFragment");
            this.activity.nextPage();
        }
        Rf2PrepareCareActivity rf2PrepareCareActivity = this.activity;
        rf2PrepareCareActivity.progressValue--;
        // Progress counts up as the value counts down. For example, value 17 shows progress 3.
        this.activity.progressBar.setProgress(20 - this.activity.progressValue);
        this.activity.progressBar.setProgressText("" + this.activity.progressValue);
        if (this.activity.progressValue <= 0) {
            // Reset to 20 before finishGuide, so a later tick starts a fresh countdown.
            this.activity.progressValue = 20;
            this.activity.finishGuide();
        }
        // Reposts in every case, including after finishGuide, so ticking continues until this
        // runnable is removed from mHandler.
        RfBaseActivity.mHandler.postDelayed(this, 1000);
    }
}
