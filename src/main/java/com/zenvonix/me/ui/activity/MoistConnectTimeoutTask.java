/*
 * Timer task that checks the shared BleManager and, if it is not connected, posts the same code
 * the receiver uses for a lost connection.
 */
package com.zenvonix.me.ui.activity;

import java.util.TimerTask;

class MoistConnectTimeoutTask extends TimerTask {
    final MeDeviceMoistActivity activity;

    MoistConnectTimeoutTask(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void run() {
        // It runs on the Timer's thread and only posts a message, so all UI work stays with the
        // activity's message handler.
        if (!this.activity.bleManager.isConnected()) {
            this.activity.postMessage(8596);
        }
    }
}
