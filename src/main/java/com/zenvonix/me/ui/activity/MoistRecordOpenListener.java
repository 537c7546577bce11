/*
 * Click handler that opens MoistRecordActivity for device types 2 and 4.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.ui.activity.MoistRecordActivity;

class MoistRecordOpenListener implements View.OnClickListener {
    final MeDeviceMoistActivity activity;

    MoistRecordOpenListener(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both recognized device ids open the same record screen; any other deviceId makes the
        // click do nothing.
        if (this.activity.deviceId == 2) {
            intent.setClass(this.activity, MoistRecordActivity.class);
            this.activity.startActivity(intent);
        } else if (this.activity.deviceId == 4) {
            intent.setClass(this.activity, MoistRecordActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
