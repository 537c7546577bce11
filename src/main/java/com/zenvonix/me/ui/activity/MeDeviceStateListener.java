/*
 * Lifecycle hooks for the device screen. On start the device controller is stopped and the
 * connection reset, and on finish the controller is started again.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.LifecycleCallback;

class MeDeviceStateListener implements LifecycleCallback {

    final MeDeviceMiziActivity activity;

    MeDeviceStateListener(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.deviceController.stop();
        activity.resetConnection();
    }

    @Override
    public void onFinish() {
        activity.deviceController.start();
    }
}
