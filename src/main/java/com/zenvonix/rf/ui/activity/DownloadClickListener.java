/*
 * Drives the plan download button's state on click, after recording analytics and checking the
 * network. State 0 becomes 1 and starts the download. State 1 returns to 0 with the
 * continue-download text, and state 3 returns to 0. Any other state is left alone.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.R;

class DownloadClickListener implements View.OnClickListener {
    final Rf2MyCurePlanActivity activity;

    DownloadClickListener(Rf2MyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_TailorMade_download_click");
        // Without a network, only a toast is shown and the button state stays unchanged.
        if (!this.activity.isNetworkAvailable()) {
            this.activity.showToast(R.string.network_no_available);
            return;
        }
        int btnState = this.activity.downloadButton.getState();
        if (btnState == 0) {
            this.activity.downloadButton.setState(1);
            this.activity.startDownload();
        } else if (btnState != 1) {
            if (btnState == 3) {
                this.activity.downloadButton.setState(0);
            }
        } else {
            this.activity.downloadButton.setState(0);
            this.activity.downloadButton.setCurrentText(this.activity.getString(R.string.rf_download_continue));
        }
    }
}
