/*
 * Click handler that closes the moist-device screen by finishing the activity.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MoistCloseClickListener implements View.OnClickListener {
    final MeDeviceMoistActivity activity;

    MoistCloseClickListener(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
