/*
 * Receives connection broadcasts for the device screen and logs each action. For connect, discover
 * and disconnect events it saves the device address or posts a message code to the activity.
 */
package com.zenvonix.me.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonix.cblib.ble.BleManager;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;

class MeDeviceBroadcastReceiver extends BroadcastReceiver {

    final MeDeviceMiziActivity activity;

    MeDeviceBroadcastReceiver(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent bleIntent) {
        // A null intent is ignored, and a null action matches no branch, so it is only logged.
        if (bleIntent != null) {
            String action = bleIntent.getAction();

            // Action names are compared ignoring case.
            if ("connect".equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action Connect");
                String address = bleIntent.getStringExtra("device_address");
                // The address is stored before connecting, so it is kept even if the connect call
                // fails.
                AppPrefs.saveBleAddress(context, address);
                BleManager.getInstance(context).connect(address);
                activity.sendMessage(8199);

            } else if ("discover111".equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action Discover");
                activity.sendMessage(8199);
                String address = bleIntent.getStringExtra("device_address");
                AppPrefs.saveBleAddress(context, address);

            } else if ("disconnect".equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action Disconnect");
                // Explicit disconnect and the system ACL disconnect both post 8596.
                activity.sendMessage(8596);

            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action ACTION_CONNECTION_STATE_CHANGED!");
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action ACTION_STATE_CHANGED!");

            } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action ACTION_ACL_DISCONNECTED!");
                activity.sendMessage(8596);

            } else if ("android.bluetooth.device.action.ACL_CONNECTED".equalsIgnoreCase(action)) {
                Logger.error(activity.TAG, "Action ACTION_ACL_CONNECTED!");

            } else {
                Logger.error(activity.TAG, "Action:" + action);
            }
        }
    }
}
