/*
 * Click listener that runs the start activity's checkCameraStatusTask on each tap, ignoring which
 * view was tapped.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class CameraStatusClickListener implements View.OnClickListener {

    final IplSetStartActivity activity;

    CameraStatusClickListener(IplSetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkCameraStatusTask();
    }
}
