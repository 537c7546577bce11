/*
 * Ticks the guide dialog's countdown once a second. It shows remainingSeconds on the progress bar
 * and then decrements it; at zero it resets it to 60 and dismisses the dialog, and every run
 * reposts itself.
 */
package com.zenvonix.rf.careplan;

class CountdownRunnable implements Runnable {
    final RfPrepareGuideDialog owner;

    CountdownRunnable(RfPrepareGuideDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        this.owner.progressBar.setProgress(this.owner.remainingSeconds--);
        if (this.owner.remainingSeconds <= 0) {
            this.owner.remainingSeconds = 60;
            this.owner.dismissAllowingStateLoss();
        }
        RfPrepareGuideDialog.uiHandler.postDelayed(this, 1000);
    }
}
