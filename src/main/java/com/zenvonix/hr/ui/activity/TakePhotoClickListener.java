/*
 * Click listener for the shutter control that runs the photo activity's onShutterClick on each
 * tap.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

    final IplTakePhotoActivity activity;

    TakePhotoClickListener(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShutterClick();
    }
}
