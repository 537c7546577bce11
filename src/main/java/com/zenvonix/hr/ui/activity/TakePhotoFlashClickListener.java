/*
 * Forwards any click to the activity's onSkip.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class TakePhotoFlashClickListener implements View.OnClickListener {
    final IplTakePhotoActivity activity;

    TakePhotoFlashClickListener(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSkip();
    }
}
