/*
 * Click handler that closes the device screen by finishing the activity it was given.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MeDeviceCloseListener implements View.OnClickListener {

    final MeDeviceMiziActivity activity;

    MeDeviceCloseListener(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
