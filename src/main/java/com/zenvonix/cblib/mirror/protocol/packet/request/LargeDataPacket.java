/*
 * Request packet that carries a caller-supplied byte chunk as its body. Unlike the fixed-size
 * packets, the head's size field comes from the payload length, not from getHeadSize.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.Holder;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LargeDataPacket extends PacketHead{
    /**
     * With the default empty array, toBytes produces only the head, with size 0.
     */
    byte[] payload = new byte[0];

    @Override
    public int getHeadSize() {
        // toBytes ignores this and sizes the message from payload.length.
        return 128 * 1024;
    }

    public static class Builder extends PacketHead.Builder implements Holder<Builder> {
        private LargeDataPacket packet = new LargeDataPacket();
        public Builder setPayload(byte[] chunkBuffer) {
            // The array is stored without copying, so changes made before toBytes appear in the
            // output; a null chunk makes toBytes throw NullPointerException.
            packet.payload = chunkBuffer;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = packet.payload.length;
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.put(packet.payload);
            return buffer.array();
        }
    }
}
