/*
 * Forwards each Bluetooth LE scan result (device, signal strength and raw record) unchanged to the
 * activity's onDeviceFound.
 */
package com.zenvonix.me.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class BleScanCallback2 implements BluetoothAdapter.LeScanCallback {
    final MeDeviceMoistActivity activity;

    BleScanCallback2(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // No filtering happens here, so every advertisement the scan reports reaches the activity,
        // repeats included.
        this.activity.onDeviceFound(device, rssi, scanRecord);
    }
}
