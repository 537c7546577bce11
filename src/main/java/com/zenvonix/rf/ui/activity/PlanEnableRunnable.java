/*
 * Re-enables the owning callback's download button. It is posted as a separate runnable so the
 * change can be run on the UI thread.
 */
package com.zenvonix.rf.ui.activity;

class PlanEnableRunnable implements Runnable {
    final CurePlanDownloadCallback owner;

    PlanEnableRunnable(CurePlanDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.downloadButton.setEnabled(true);
    }
}
