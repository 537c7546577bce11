/*
 * Handles a touch on the preview mask of DetectionFollowPreviewActivity. When clicks are allowed
 * and the SDK is connected, it switches the light; otherwise it only logs a debug line. An
 * analytics event is recorded in both cases.
 */
package com.zenvonix.detection.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.ui.widget.PreviewMaskView;

class PreviewTouchListener2 implements PreviewMaskView.OnMaskTouchListener {
    final DetectionFollowPreviewActivity activity;

    PreviewTouchListener2(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMaskTouch(View view, MotionEvent event) {
        if (AppUtils.isClickAllowed() && activity.isSdkConnected()) {
            activity.switchLight();
        } else {
            Logger.debug(activity.TAG, "do not change so fast!");
        }
        Analytics.trackEventByRegion(activity.activity, "Detection_Preview_PreviewImage_click");
        // The result is false whichever branch ran.
        return false;
    }
}
