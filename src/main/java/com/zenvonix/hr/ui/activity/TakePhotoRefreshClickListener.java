/*
 * Forwards any click to the activity's goConfirm.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class TakePhotoRefreshClickListener implements View.OnClickListener {
    final IplTakePhotoActivity activity;

    TakePhotoRefreshClickListener(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goConfirm();
    }
}
