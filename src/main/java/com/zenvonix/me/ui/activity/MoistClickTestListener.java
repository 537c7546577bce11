/*
 * Click handler that starts the activity's click2Test only when the current deviceId is 4.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

class MoistClickTestListener implements View.OnClickListener {
    final MeDeviceMoistActivity activity;

    MoistClickTestListener(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void onClick(View v) {
        new Intent();
        // Any other deviceId makes the click do nothing.
        if (this.activity.deviceId == 4) {
            this.activity.click2Test();
        }
    }
}
