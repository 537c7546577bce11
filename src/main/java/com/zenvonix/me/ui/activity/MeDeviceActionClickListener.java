/*
 * Click handler for the device screen's action button: device id 2 calls goNext, id 4 calls
 * initEmpty, and any other id does nothing.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

class MeDeviceActionClickListener implements View.OnClickListener {

    final MeDeviceMiziActivity activity;

    MeDeviceActionClickListener(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (activity.deviceId == 2) {
            activity.goNext();
        } else if (activity.deviceId == 4) {
            activity.initEmpty();
        }
    }
}
