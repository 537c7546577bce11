/*
 * Controls the plan download button on click, after recording analytics and checking the network.
 * State 0 becomes 1 and starts the download. State 1 returns to 0 with the continue-download text,
 * and state 3 returns to 0. Other states and a missing network leave the button unchanged.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.R;

class PlanDownloadClickListener implements View.OnClickListener {
    final RfMyCurePlanActivity activity;

    PlanDownloadClickListener(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_TailorMade_download_click");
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
