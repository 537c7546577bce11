package com.zenvonix.detection.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.ui.widget.PreviewMaskView;

/**
 * On tap: switches the light when clicks are allowed and the SDK is connected,
 * otherwise logs a hint; always reports the click.
 */
class PreviewTouchListener implements PreviewMaskView.OnMaskTouchListener {
    final DetectionFollowLeftPreviewActivity activity;

    PreviewTouchListener(DetectionFollowLeftPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false so the mask does not consume the touch. The event is reported even when the
     * light is not switched.
     */
    @Override
    public boolean onMaskTouch(View view, MotionEvent motionEvent) {
        if (AppUtils.isClickAllowed() && activity.isSdkConnected()) {
            activity.switchLight();
        } else {
            // TAG belongs to CommonActivity, hence the cast.
            Logger.debug(((CommonActivity) activity).TAG, "do not change so fast!");
        }
        Analytics.trackEventByRegion(activity.activity, "Detection_Preview_PreviewImage_click");
        return false;
    }
}
