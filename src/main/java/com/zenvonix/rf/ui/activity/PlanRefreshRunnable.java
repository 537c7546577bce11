/*
 * Tells the owning callback's activity that its download finished, as a runnable so it can be run
 * on the UI thread.
 */
package com.zenvonix.rf.ui.activity;

class PlanRefreshRunnable implements Runnable {
    final CurePlanDownloadCallback owner;

    PlanRefreshRunnable(CurePlanDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.onDownloadFinished();
    }
}
