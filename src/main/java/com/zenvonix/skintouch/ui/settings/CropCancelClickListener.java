/*
 * Cancels the crop screen: the activity finishes with a canceled result, so the caller gets no
 * output path and no file is written.
 */
package com.zenvonix.skintouch.ui.settings;

import android.app.Activity;
import android.view.View;

/**
 * Cancel: nothing is cropped.
 */
class CropCancelClickListener implements View.OnClickListener {
    final CropPhotoActivity activity;

    CropCancelClickListener(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
