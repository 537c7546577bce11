/*
 * Copies a list row's visibility flag into the checked state of the device at the same position,
 * so the activity's devices list tracks the user's selection. The position must be a valid index
 * into that list.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.user.callback.ViewStateCallback;

class DeviceItemCheckListener implements ViewStateCallback {
    final UserLoginBindDeviceActivity activity;

    DeviceItemCheckListener(UserLoginBindDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(View parentView, boolean visibility, int position) {
        activity.devices.get(position).setChecked(visibility);
    }
}
