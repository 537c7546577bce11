/*
 * A shutter callback that only logs the shutter moment and changes no state.
 */
package com.zenvonix.hr.ui.activity;

import android.hardware.Camera;

import com.zenvonix.cblib.common.utils.Logger;

class ShutterCallbackLogger implements Camera.ShutterCallback {
    final IplTakePhotoActivity activity;

    ShutterCallbackLogger(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
        Logger.info(this.activity.TAG, "myShutterCallback:onShutter...");
    }
}
