/*
 * Receives Android GATT events for one BleConnector, updates its package-visible fields and
 * reports each event as an in-app broadcast: "read" with data, "write", "connect" with the device
 * address, "disconnect" and "discover111". Calls flow in this order: connected, then
 * discoverServices, then onServicesDiscovered, then handleServices. That last call subscribes to
 * the read characteristic and starts the start-up command sequence.
 */
package com.zenvonix.cblib.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

import com.zenvonix.cblib.common.utils.Logger;

import java.util.Arrays;

/**
 * call back from BluetoothGattCallback
 *
 * @see BluetoothGattCallback
 */
class GattCallback extends BluetoothGattCallback {

    final BleConnector connection;

    GattCallback(BleConnector connection) {
        this.connection = connection;
    }

    @Override
    // broadcast data to "read"
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Logger.info(BleConnector.TAG, "onCharacteristicChanged = " + Arrays.toString(characteristic.getValue()));
        // Notifications use the same "read" action and "data" extra as explicit reads, so
        // receivers get both the same way.
        connection.broadcastData("read", characteristic.getValue());
    }

    @Override
    // broadcast data to "read"
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] array = characteristic.getValue();
        Logger.info(BleConnector.TAG, "onCharacteristicRead = " + Arrays.toString(array));
        connection.broadcastData("read", array);
    }

    @Override
    // broadcast data to "write"
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] array = characteristic.getValue();
        Logger.info(BleConnector.TAG, "onCharacteristicWrite = " + Arrays.toString(array));
        // Broadcasts the characteristic's current value under "write" once the write completes.
        connection.broadcastData("write", characteristic.getValue());
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only the connected and disconnected states are handled; other state changes change
        // nothing.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connection.connected = true;
            connection.connectionState = BleConnector.STATE_CONNECTED;

            connection.broadcastAddress("connect", gatt.getDevice().getAddress());

            // Service discovery starts here, and its result arrives later in onServicesDiscovered.
            Logger.info(BleConnector.TAG, "Connected to GATT server is " + connection.bluetoothGatt.discoverServices());
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connection.servicesDiscovered = false;
            // Returning to STATE_DISCONNECTED lets connect run again, because connect refuses
            // while the state is CONNECTING or CONNECTED.
            connection.connectionState = BleConnector.STATE_DISCONNECTED;
            connection.broadcastAction("disconnect");
            Logger.info(BleConnector.TAG, "Disconnected from GATT server.");
        }

    }

    @Override
    // broadcast action to "discover111"
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Logger.info(BleConnector.TAG, "onServicesDiscovered received: " + status);

        // If discovery fails, no broadcast is sent and no characteristics are looked up.
        if (status == BluetoothGatt.GATT_SUCCESS) {

            connection.connected = true;
            connection.servicesDiscovered = true;
            connection.broadcastAction("discover111");

            connection.handleServices(connection.fetchServices());
        }
    }

}
