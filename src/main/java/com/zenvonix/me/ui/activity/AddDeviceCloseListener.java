/*
 * Click handler that finishes the add-device screen without setting a result, so the caller
 * receives the platform default, RESULT_CANCELED.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class AddDeviceCloseListener implements View.OnClickListener {
    final AddDeviceActivity activity;

    AddDeviceCloseListener(AddDeviceActivity addDeviceActivity) {
        this.activity = addDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
