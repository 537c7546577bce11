/*
 * Runs on the UI thread after a failed download. It re-enables NursePlanFragment's download button
 * and shows the no-network toast.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;

class NetworkErrorRunnable implements Runnable {
    final DownloadCallback owner;

    NetworkErrorRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.downloadButton.setEnabled(true);
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
