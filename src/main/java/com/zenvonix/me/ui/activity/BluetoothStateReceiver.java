/*
 * Broadcast receiver that turns connection-related intents into numeric messages for the
 * moist-device screen. The codes it posts, 8199 and 8596, are among those
 * MoistDeviceMessageHandler switches on. Actions are matched case-insensitively, first match wins,
 * and actions it does not recognize are only logged. Connect and discover also store the device
 * address in AppPrefs.
 */
package com.zenvonix.me.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonix.cblib.ble.BleManager;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;

class BluetoothStateReceiver extends BroadcastReceiver {
    final MeDeviceMoistActivity activity;

    BluetoothStateReceiver(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    // Message 8199 reports a connected device, 8596 a lost connection.
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored without logging.
        if (intent != null) {
            String action = intent.getAction();
            // equalsIgnoreCase also means a null action matches no branch and falls through to the
            // final log line.
            if ("connect".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action Connect");
                // The address comes from the "device_address" extra; it is stored before the
                // connect call so the saved address matches the device being connected.
                String mac = intent.getStringExtra("device_address");
                AppPrefs.saveBleAddress(context, mac);
                // Connection goes through the shared BleManager instance for this context, and
                // 8199 is posted right after without waiting for the connection to finish.
                BleManager.getInstance(context).connect(mac);
                this.activity.postMessage(8199);
            } else if ("discover111".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action Discover");
                this.activity.postMessage(8199);
                AppPrefs.saveBleAddress(context, intent.getStringExtra("device_address"));
            } else if ("disconnect".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action Disconnect");
                this.activity.postMessage(8596);
            } else if ("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action ACTION_CONNECTION_STATE_CHANGED!");
            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action ACTION_STATE_CHANGED!");
            } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equalsIgnoreCase(action)) {
                Logger.error(((CommonActivity) this.activity).TAG, "Action ACTION_ACL_DISCONNECTED!");
                // A low-level ACL disconnect is treated like the app's own "disconnect" action and
                // posts the same code.
                this.activity.postMessage(8596);
            } else if ("android.bluetooth.device.action.ACL_CONNECTED".equalsIgnoreCase(action)) {
                // ACL_CONNECTED posts nothing; only "connect" and "discover111" post the connected
                // code.
                Logger.error(((CommonActivity) this.activity).TAG, "Action ACTION_ACL_CONNECTED!");
            } else {
                Logger.error(((CommonActivity) this.activity).TAG, "Action:" + action);
            }
        }
    }
}
