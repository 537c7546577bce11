/*
 * Applies the downloadState that DownloadCallback computed to NursePlanFragment's download button,
 * on the UI thread.
 */
package com.zenvonix.rf.careplan;

class ProgressUpdateRunnable implements Runnable {
    final DownloadCallback owner;

    ProgressUpdateRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 1: downloading state
        if(owner.owner.downloadButton.getState() != 1) {
            owner.owner.downloadButton.setState(1);
        }
        owner.owner.downloadButton.updateProgress(owner.owner.downloadingText, owner.owner.downloadState);
        // downloadState moves in steps of 5, so of the values that reach here only 100 passes this
        // check, and the button is then reset with 0.
        if(owner.owner.downloadState >= 98) {
            owner.owner.resetDownloadButton(0);
        }
    }
}
