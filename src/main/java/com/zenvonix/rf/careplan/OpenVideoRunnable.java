/*
 * Runs on the UI thread after a successful download. It resets the fragment's download button with
 * 0, then opens RfBaseCareVideoActivity only when the fragment's isNursingDay flag is set.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.rf.ui.activity.RfBaseCareVideoActivity;

class OpenVideoRunnable implements Runnable {
    final DownloadCallback owner;

    OpenVideoRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.resetDownloadButton(0);
        if(owner.owner.isNursingDay) {
            owner.owner.navigateTo(RfBaseCareVideoActivity.class);
        }
    }
}
