/*
 * Timer task that, when it fires, sends message code 8596 to the activity, but only if the
 * activity's bleConnector still reports no connection.
 */
package com.zenvonix.me.ui.activity;

import java.util.TimerTask;

class DeviceTimeoutTask extends TimerTask {
    final MeDeviceMiziActivity activity;

    DeviceTimeoutTask(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.bleConnector.isConnected()) {
            activity.sendMessage(8596);
        }
    }
}
