/*
 * Holds one BleCommand link per process and hands the same object back to all callers.
 * getConnection, getCommandChannel and getCommandSender all return that one field. connect and
 * setAddress act only when the held link is a BleConnector.
 */
package com.zenvonix.cblib.ble;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

/**
 *<pre>
 * Class:   com.zenvonix.cblib.ble
 *
 * Comment: Holds the current BleCommand and disconnects it
 *
 *</pre>
 */
@TargetApi(18)
public class BleManager {

    private Context context;
    private BleCommand connection;

    private static BleManager instance;

    private static final String TAG = "c";

    private BleManager(Context context) {
        this.context = context;
    }

    public static BleManager getInstance(Context context) {
        // Created on the first call, using that call's context. Later calls return the same
        // instance and ignore the context they pass.
        if (instance == null) {
            instance = new BleManager(context);
        }
        return instance;
    }

    public BleCommand getConnection() {
        return connection;
    }

    public void disconnect() {
        if (connection != null) {
            // Disconnect comes first, then close. For a BleConnector, close releases the GATT
            // handle and sets the state to STATE_DISCONNECTED at once, without waiting for the
            // asynchronous callback.
            connection.disconnect();
            connection.close();
        } else {
            Log.e(TAG, "disconnectBleDevice null Ble mService");
        }
    }


    public void setConnection(BleCommand connection) {
        this.connection = connection;
    }

    public void setAddress(String address) {
        // The address is stored only when the held link is a BleConnector; in any other case it is
        // dropped without a log.
        if (connection != null && connection instanceof BleConnector) {
            connection.setAddress(address);
        }
    }

    public void setConnector(BleConnector connector) {
        setConnection(connector);
    }

    /** Connects the held connector to the device at this address. */
    public boolean connect(String address) {
        // This is false for a null link as well, so that case also logs and returns false.
        if (connection instanceof BleConnector) {
            return ((BleConnector) connection).connect(address);
        }
        Log.e(TAG, "connect: no BLE connector");
        return false;
    }

    /** The link that commands are sent on. */
    public BleCommand getCommandChannel() {
        return connection;
    }

    public BleCommand getCommandSender() {
        return connection;
    }
}
