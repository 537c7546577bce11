/*
 * On a tap, disables the take-photo button before capturing, so repeated taps cannot start another
 * capture until the button is enabled again, then logs the click event with the activity's
 * context.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class TakePhotoClickListener2 implements View.OnClickListener {

    final DetectionFollowPreviewActivity activity;

    TakePhotoClickListener2(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhotoButton.setEnabled(false);
        activity.takePhoto();
        Analytics.trackEventByRegion(activity.context, "Detection_Preview_TakePhoto_click");
    }
}
