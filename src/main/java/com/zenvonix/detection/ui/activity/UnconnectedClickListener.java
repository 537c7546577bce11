/*
 * Click handler for the unconnected view: it reports the click to the activity only while the SDK
 * is not connected, and it records the analytics event on every tap regardless of connection
 * state.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

/**
 * Handles taps on the "unconnected" view of [DetectionFollowLeftPreviewActivity]
 * and reports the click.
 */
class UnconnectedClickListener implements View.OnClickListener {
    final DetectionFollowLeftPreviewActivity activity;

    UnconnectedClickListener(DetectionFollowLeftPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isSdkConnected()) {
            activity.reportUnconnectedClick();
        }
        Analytics.trackEventByRegion(activity.activity, "unconnected_cliclk");
    }
}
