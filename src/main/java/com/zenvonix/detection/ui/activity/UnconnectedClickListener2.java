/*
 * On click, reports an unconnected click to DetectionFollowPreviewActivity only while its SDK is
 * not connected. The analytics event is sent on every click.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class UnconnectedClickListener2 implements View.OnClickListener{
    final DetectionFollowPreviewActivity activity;

    UnconnectedClickListener2(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isSdkConnected()){
            activity.reportUnconnectedClick();
        }
        Analytics.trackEventByRegion(activity.activity, "unconnected_cliclk");
    }
}
