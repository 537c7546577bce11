/*
 * Handler callback for the device screen. Message 1 carries a Boolean: true calls connectSuccess
 * and false calls resetConnection.
 */
package com.zenvonix.me.ui.activity;

import android.os.Handler;
import android.os.Message;

class MeDeviceHandlerCallback implements Handler.Callback {

    final MeDeviceMiziActivity activity;

    MeDeviceHandlerCallback(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // obj must be a Boolean; null would fail on unboxing.
            if ((boolean) msg.obj) {
                activity.connectSuccess();
            } else {
                activity.resetConnection();
            }
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }
}
