/*
 * Click listener for the photo screen's retake control; a retake picks an image from the gallery
 * instead of using the shutter.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class RetakePhotoClickListener implements View.OnClickListener {

    final IplTakePhotoActivity activity;

    RetakePhotoClickListener(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the retake click to openGallery.
        activity.openGallery();
    }
}
