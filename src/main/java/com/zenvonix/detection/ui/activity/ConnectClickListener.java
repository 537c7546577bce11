/*
 * Click handler for the unconnected state. When the SDK is not connected, it lets the preview
 * activity report the click through reportUnconnectedClick.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

/**
 * Click listener for the unconnected state in DetectionPreviewActivity.
 */
class ConnectClickListener implements View.OnClickListener {
    final DetectionPreviewActivity activity;

    ConnectClickListener(DetectionPreviewActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isSdkConnected()) {
            activity.reportUnconnectedClick();
        }
        // The event is tracked on every click, whether or not the SDK is connected.
        Analytics.trackEventByRegion(activity.activity, "unconnected_cliclk");
    }
}
