/*
 * Touch handler on the preview mask. It switches the light when clicks are allowed and the SDK is
 * connected; otherwise it only logs a debug message.
 */
package com.zenvonix.detection.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.ui.widget.PreviewMaskView;

/**
 * Touch listener for the preview mask view in DetectionPreviewActivity.
 */
class PreviewTouchListener3 implements PreviewMaskView.OnMaskTouchListener {
    final DetectionPreviewActivity activity;

    PreviewTouchListener3(DetectionPreviewActivity ac) {
        this.activity = ac;
    }

    @Override
    public boolean onMaskTouch(View view, MotionEvent event) {
        // isClickAllowed is evaluated first, so it runs on every touch. The debug message is
        // logged for a disconnected SDK as well as for a click that came too fast.
        if (AppUtils.isClickAllowed() && activity.isSdkConnected()) {
            activity.switchLight();
        } else {
            Logger.debug(((CommonActivity) activity).TAG, "do not change so fast!");
        }
        Analytics.trackEventByRegion(activity.activity, "Detection_Preview_PreviewImage_click");
        // Every touch logs the analytics event and returns false, whichever branch ran.
        return false;
    }
}
