package com.zenvonix.cblib.device.connection;

import android.content.Context;
import android.media.AudioManager;

import com.zenvonix.cblib.common.listener.DeviceCallback;
import com.zenvonix.cblib.common.utils.AppUtils;

/**
 * The Mizi tester's connection through the headset jack (the device itself is not here). start
 * reports at once whether the tester is plugged in; stop ends listening; reset drops the
 * connection so the next start checks again.
 */
public class DeviceConnection {
    private DeviceCallback callback;
    private boolean connected;

    public void start(DeviceCallback callback) {
        this.callback = callback;
        AudioManager audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
        connected = audioManager != null && audioManager.isWiredHeadsetOn();
        if (connected) {
            callback.onConnectSuccess();
        } else {
            callback.onConnectFail();
        }
    }

    public void stop() {
        callback = null;
        connected = false;
    }

    public void reset() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
