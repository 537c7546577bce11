/*
 * Shows a snapshot of download progress on the download button as a whole percentage. It switches
 * the button to start-care at completion.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.rf.R;

class PlanProgressRunnable implements Runnable {
    final long current;
    final CurePlanDownloadCallback owner;
    final long total;

    PlanProgressRunnable(CurePlanDownloadCallback owner, long current, long total) {
        this.owner = owner;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // The cast truncates, so 999 of 1000 bytes shows 99; 100 appears only when current equals
        // total.
        int downloadPercent = (int) ((((float) this.current) * 100.0f) / ((float) this.total));
        this.owner.activity.downloadButton.setState(1);
        this.owner.activity.downloadButton.updateProgress(this.owner.activity.downloadingText, downloadPercent);
        if (downloadPercent == 100) {
            this.owner.activity.downloadButton.setCurrentText(this.owner.activity.getString(R.string.start_care));
            this.owner.activity.downloadButton.setState(0);
            // State 0 with the start-care text marks the button as ready before the activity is
            // told the download finished.
            this.owner.activity.onDownloadFinished();
        }
    }
}
