/*
 * Adapter that passes a device type chosen through the library's DeviceTypeCallback straight to
 * HomeActivity.useSelectedDeviceType.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.TestDeviceType;

class DeviceTypeListener implements ApiCallbacks.DeviceTypeCallback{
    final HomeActivity activity;

    DeviceTypeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceTypeSelected(TestDeviceType deviceType) {
        activity.useSelectedDeviceType(deviceType);
    }
}
