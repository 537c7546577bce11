/*
 * Click listener for the preview's shutter: it asks DetectionPreviewActivity to take a photo, then
 * logs an analytics event, so the event follows the capture call.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class PreviewTakePhotoListener implements View.OnClickListener {
    final DetectionPreviewActivity activity;

    PreviewTakePhotoListener(DetectionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        Analytics.trackEventByRegion(activity.context, "Detection_Preview_TakePhoto_click");
    }
}
