/*
 * Request packet whose 8-byte body is a little-endian int value followed by four bytes, written
 * after the common head. The layout matches IntPayloadPacket, but this Builder does not implement
 * Holder.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ValuePacket extends PacketHead {
    private int value;
    /**
     * No setter writes this array, so the second word of the body is zero.
     */
    private byte[] data = new byte[4];

    @Override
    public int getHeadSize() {
        return 8;
    }

    public static class Builder extends PacketHead.Builder{
        private ValuePacket valuePacket = new ValuePacket();

        public Builder setValue(int value){
            valuePacket.value = value;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = valuePacket.getHeadSize();
            // Set before super.toBytes so the head already carries the 8-byte body length.
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(valuePacket.value);
            buffer.put(valuePacket.data);
            return buffer.array();
        }
    }
}
