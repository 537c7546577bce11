/*
 * Base class for a link to one BLE device: it keeps the device address, the Android context and
 * the connection flags, and leaves sending, disconnecting and closing to subclasses. Its broadcast
 * helpers turn link events into Intents limited to the app's own package, with the payload under
 * "data" or "device_address". DEFAULT and RESET are built once, when the class loads.
 */
package com.zenvonix.cblib.ble;

import android.content.Context;
import android.content.Intent;

public abstract class BleCommand {
    protected String address;
    protected Context context;

    protected int connectionState;
    protected boolean connected;
    protected boolean servicesDiscovered;
    public static int STATE_DISCONNECTED = -1;
    public static int STATE_CONNECTING = 1;
    public static int STATE_CONNECTED = 2;
    /** The device's start command (command 7). */
    public static final byte[] DEFAULT = PacketBuilder.buildCommand7();
    /** The device's reset command (command 6). */
    public static final byte[] RESET = PacketBuilder.buildCommand6();

    public BleCommand(Context context) {
        // A new link starts disconnected. Without this line the int would default to 0, which
        // matches none of the three states.
        this.connectionState = STATE_DISCONNECTED;
        this.context = context;
    }

    public abstract void close();
    public abstract void disconnect();

    /** Writes a command packet to the device. */
    public abstract void sendCommand(byte[] bytes);

    /**
     * Passes straight to the subclass's sendCommand, so callers need no knowledge of the concrete
     * link.
     */
    public void send(byte[] bytes) {
        sendCommand(bytes);
    }

    /** STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED. */
    public int getState() {
        return connectionState;
    }

    public void broadcastAction(final String action) {
        Intent intent = new Intent(action);
        // Setting the package sends the Intent only to receivers inside this app.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void broadcastData(final String action, final byte[] value) {
        Intent intent = new Intent(action);
        intent.putExtra("data", value);
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }


    public void broadcastAddress(String action, String address) {
        Intent intent = new Intent(action);
        intent.putExtra("device_address", address);
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }


    /**
     * Only stores the value; it sends no broadcast.
     */
    public void setConnectionState(int state) {
        connectionState = state;
    }



}
