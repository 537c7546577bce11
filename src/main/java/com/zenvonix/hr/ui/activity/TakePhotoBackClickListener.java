/*
 * Forwards any click to the activity's onTakePhoto.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class TakePhotoBackClickListener implements View.OnClickListener {
    final IplTakePhotoActivity activity;

    TakePhotoBackClickListener(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onTakePhoto();
    }
}
