/*
 * Builds 8-byte command packets in which only the byte at index 1 changes. For example,
 * buildCommand6 and buildCommand7 differ only there, holding 6 and 7.
 */
package com.zenvonix.cblib.ble;

import java.nio.ByteBuffer;

/**
 *<pre>
 * Class:   com.zenvonix.cblib.ble
 *
 * Comment: Creates command packets for the BLE device
 *
 *</pre>
 */
public class PacketBuilder {

    public static byte[] buildCommand6() {
        return buildPacket((byte)6);
    }

    public static byte[] buildCommand7() {
        return buildPacket((byte)7);
    }

    public static byte[] buildPacket(byte command) {
        // A fixed capacity of 8 matches the eight puts below, so array() returns exactly the
        // packet.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put((byte) -91);
        buffer.put(command);
        buffer.put((byte) 1);
        buffer.put((byte) 0);
        buffer.put((byte) 0x11);
        buffer.put((byte) 0x11);
        buffer.put((byte) 0x11);
        buffer.put((byte) 0x11);
        return buffer.array();
    }


}
