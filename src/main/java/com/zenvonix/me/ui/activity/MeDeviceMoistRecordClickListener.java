/*
 * Click handler that opens MoistRecordActivity when the device id is 2 or 4. The two branches
 * start the same screen, and any other id does nothing.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.ui.activity.MoistRecordActivity;

class MeDeviceMoistRecordClickListener implements View.OnClickListener {

    final MeDeviceMiziActivity activity;

    MeDeviceMoistRecordClickListener(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the target class is set; no extras are passed.
        Intent intent = new Intent();
        if (activity.deviceId == 2) {
            intent.setClass(activity, MoistRecordActivity.class);
            activity.startActivity(intent);
        } else if (activity.deviceId == 4) {
            intent.setClass(activity, MoistRecordActivity.class);
            activity.startActivity(intent);
        }
    }
}
