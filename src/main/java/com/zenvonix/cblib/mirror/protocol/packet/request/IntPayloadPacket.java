/*
 * Request packet whose 8-byte body is one little-endian int followed by four bytes, written after
 * the common head with its size field set to 8.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.Holder;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPayloadPacket extends PacketHead {
    private int value;
    /**
     * No setter writes this array, so the body's second word is zero.
     */
    private byte[] data = new byte[4];

    @Override
    public int getHeadSize() {
        return 8;
    }

    public static class Builder extends PacketHead.Builder implements Holder<Builder> {
        private IntPayloadPacket packet = new IntPayloadPacket();

        public Builder setValue(int value){
            packet.value = value;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = packet.getHeadSize();
            // The size must be set before super.toBytes, or the head is serialized without the
            // body length.
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(packet.value);
            buffer.put(packet.data);
            return buffer.array();
        }
    }
}
