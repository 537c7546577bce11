package com.zenvonix.cblib.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import com.zenvonix.cblib.common.utils.Logger;

import java.util.List;
import java.util.UUID;

/**
 * service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.you should connect first todo other other operation
 * such as read or write or setCharacteristicNotification
 */

@TargetApi(18)
public class BleConnector extends BleCommand {
    final static String TAG = "f";
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    BluetoothGatt bluetoothGatt;

    private BluetoothGattService service = null;
    private List<BluetoothGattService> services = null;

    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic commandCharacteristic;

    private boolean ready;

    private final BluetoothGattCallback gattCallback = new GattCallback(this);

    /**
     * A no-argument Handler uses the constructing thread's Looper, so the start-up sequence runs
     * on that thread.
     */
    Handler handler = new Handler();
    /**
     * Counter shared by every SequenceRunner posted for this connector.
     */
    int step;

    public BleConnector(Context context) {
        super(context);
    }


    // Starts sending the start-up commands after 300 ms.
    private void startInitSequence() {
        // Resetting step restarts the count. A runner already queued advances this same counter.
        step = 0;
        SequenceRunner runnable = new SequenceRunner(this);
        // The first command goes out 300 ms from now, and the rest follow 100 ms apart.
        handler.postDelayed(runnable, 300);
    }


    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public List<BluetoothGattService> fetchServices() {
        if (bluetoothGatt == null) return null;
        // The list is also cached in services. Null when no GATT exists, which handleServices
        // treats as nothing to do.
        services = bluetoothGatt.getServices();

        return services;

    }

    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {
        // The manager is looked up once and then reused, but the adapter is read again on every
        // call. This must succeed before connect(), which refuses while the adapter is null.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Logger.error(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Logger.error(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isServicesDiscovered() {
        return servicesDiscovered;
    }

    /**
     * Called by SequenceRunner as first, second, then third. The first and second send the same
     * command 7.
     */
    public void sendFirstCommand() {
        byte[] command = PacketBuilder.buildCommand7();
        sendCommand(command);
    }

    public void sendThirdCommand() {
        byte[] command = PacketBuilder.buildCommand6();
        sendCommand(command);
    }

    public void sendSecondCommand() {
        byte[] command = PacketBuilder.buildCommand7();
        sendCommand(command);
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    public void close() {
        Logger.info(TAG, "close");
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        connected = false;
        servicesDiscovered = false;
        connectionState = STATE_DISCONNECTED;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt,
     * int, int)}
     * callback.
     */
    public void disconnect() {
        Logger.info(TAG, "disconnect");
        // After close() the GATT is null, so a later disconnect only logs and returns.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Logger.warn(TAG, "disconnect BluetoothAdapter not initialized");
            if (bluetoothGatt == null) {
                Logger.warn(TAG, "mBluetoothGatt not initialized");
            } else {
                Logger.warn(TAG, "BluetoothAdapter not initialized");
            }
            return;
        }
        this.connected = false;
        this.servicesDiscovered = false;
        // The flags are cleared before the call, but connectionState becomes disconnected only in
        // the callback.
        bluetoothGatt.disconnect();
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     * @return Return true if the connection is initiated successfully. The connection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public boolean connect(final String address) {
        Logger.info(TAG, "connect mConnectState = " + connectionState);
        // A second connect while connecting or connected is refused. Only the disconnect callback
        // lets it through again.
        if (connectionState == STATE_CONNECTED || connectionState == STATE_CONNECTING) {
            return false;
        }

        if (bluetoothAdapter == null || address == null) {
            Logger.warn(TAG, "BluetoothAdapter not initialized or unspecified address.");
            if (bluetoothGatt == null) {
                Logger.warn(TAG, "mBluetoothGatt not initialized");
            } else {
                Logger.warn(TAG, "BluetoothAdapter not initialized");
            }
            return false;
        }


        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Logger.info(TAG, "Device not found.  Unable to connect.");
            return false;
        } else {
            // Marked connecting before connectGatt, so overlapping calls are rejected.
            connectionState = STATE_CONNECTING;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        Logger.info(TAG, "startConnect....");
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
        bluetoothGatt.connect();

        return true;
    }

    //disable or enable notifications
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Logger.warn(TAG, "setCharacteristicNotification BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, enable);
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Logger.warn(TAG, "writeCharacteristic BluetoothAdapter not initialized");
            if (bluetoothGatt == null) {
                Logger.warn(TAG, "mBluetoothGatt not initialized");
            } else {
                Logger.warn(TAG, "BluetoothAdapter not initialized");
            }
            return;
        }

        characteristic.getValue(); // get value
        bluetoothGatt.writeCharacteristic(characteristic);

    }


    public void handleServices(List<BluetoothGattService> services) {
        if (services == null) {
            return;
        }
        for (BluetoothGattService service : services) {
            service.getType();//get type
            String uuid = service.getUuid().toString();
            // UUID.toString() gives lowercase hex, so these lowercase literals compare correctly.
            if (uuid.equals("00005970-6d75-4753-5053-676e6f6c7553")) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    characteristic.getPermissions();
                    characteristic.getProperties();
                    if ("02005970-6d75-4753-5053-676e6f6c7553".equals(characteristic.getUuid().toString())) {
                        Logger.error(TAG, "---->read value mService = " + this);
                        readCharacteristic = characteristic; //read value
                        setNotification(characteristic, true);
                        // 0x2902 is the standard Client Characteristic Configuration descriptor.
                        // Writing it asks the device itself to send notifications, which
                        // setCharacteristicNotification alone does not do.
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        getBluetoothGatt().writeDescriptor(descriptor);
                    }
                    if ("01005970-6d75-4753-5053-676e6f6c7553".equals(characteristic.getUuid().toString())) {
                        commandCharacteristic = characteristic; // write value
                        // Runs every time this characteristic is found, so each successful
                        // discovery resends the start-up commands.
                        startInitSequence();
                        Logger.error(TAG, "---->write value");
                        if (!ready) {
                            ready = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void sendCommand(byte[] bytes) {
        // Commands sent before discovery finds the command characteristic are dropped, with only a
        // log line.
        if (commandCharacteristic != null) {
            commandCharacteristic.setValue(bytes);
            setNotification(commandCharacteristic, true);
            writeCharacteristic(commandCharacteristic);
        } else {
            if (commandCharacteristic == null) Logger.error(TAG, "sendCharact not init");
        }
    }
}
