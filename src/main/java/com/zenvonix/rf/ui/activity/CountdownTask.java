/*
 * Self-rescheduling countdown on the care activity's handler. Each run, 1.5 seconds apart, lowers
 * countdown by one and shows the new value on the progress bar, or GO when it reaches zero.
 */
package com.zenvonix.rf.ui.activity;

/**
 * 开始倒计时定时任务
 */
class CountdownTask implements Runnable {

    final Rf2BaseCareActivity activity;

    CountdownTask(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The next run is posted before decrementing. Once countdown is already zero, the task
        // stops and starts the care timer: from 3 it shows 2, 1, GO, then toggles.
        if (this.activity.countdown > 0) {
            this.activity.mHandler.postDelayed(this, 1500L);
            this.activity.countdown--;
            if (this.activity.countdown == 0) {
                this.activity.progressBar.setProgressText("GO");
            } else {
                this.activity.progressBar.setProgressText(this.activity.countdown + "");
            }
            this.activity.progressBar.setPause(false);
        } else {
            this.activity.mHandler.removeCallbacks(this);
            this.activity.toggleRunning();
        }
    }
}
