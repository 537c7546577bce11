/*
 * Forwards each Bluetooth LE scan result unchanged to the owning activity's handleBleDevices: the
 * found device, its signal strength and the raw advertisement record.
 */
package com.zenvonix.me.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    final MeDeviceMiziActivity activity;

    BleScanCallback(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        activity.handleBleDevices(bluetoothDevice,rssi,scanRecord);
    }
}
