/*
 * Runnable that, if the preview activity is still analyzing when it runs, shows the take-photo
 * error toast and clears the analyzing flag.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.detection.R;

/**
 * Runnable for handling take photo error.
 */
class TakePhotoErrorRunnable implements Runnable {
    final BaseMirrorPreviewActivityV3 activity;

    TakePhotoErrorRunnable(BaseMirrorPreviewActivityV3 ac) {
        this.activity = ac;
    }

    @Override
    public void run() {
        // If analysis has already ended by the time this runs, it does nothing.
        if (activity.analyzing) {
            activity.showToast(R.string.det_t_take_photo_error);
            activity.analyzing = false;
        }
    }
}
