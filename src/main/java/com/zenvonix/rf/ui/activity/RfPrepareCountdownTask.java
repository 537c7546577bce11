/*
 * Sixty-second guide countdown: each tick lowers maxTime, shows the time counted so far as
 * progress and the remaining seconds as text, and at zero resets to 60 and finishes the guide.
 */
package com.zenvonix.rf.ui.activity;

class RfPrepareCountdownTask implements Runnable {
    final RfPrepareCareVideoActivity activity;

    RfPrepareCountdownTask(RfPrepareCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.maxTime--;
        // Example: maxTime 45 becomes 44, giving progress 16 and text "44".
        activity.progressBar.setProgress(60 - activity.maxTime);
        activity.progressBar.setProgressText("" + activity.maxTime);
        if (activity.maxTime <= 0) {
            activity.maxTime = 60;
            activity.finishGuide();
        }
        // Posts on the shared static handler after every tick, including the one that finished the
        // guide.
        RfBaseActivity.mHandler.postDelayed(this, 1000);
    }
}
