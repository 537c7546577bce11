/*
 * On tap, disables the take-photo button before starting the analysis, so the disabled button does
 * not deliver a second click for the same capture, then records an analytics event.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

/**
 * Disables the take-photo button, starts the capture and reports the click.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final DetectionFollowLeftPreviewActivity activity;

    TakePhotoClickListener(DetectionFollowLeftPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.takePhotoButton.setEnabled(false);
        activity.startAnalysis();
        Analytics.trackEventByRegion(activity.activity, "Detection_Preview_TakePhoto_click");
    }
}
