/*
 * Request packet with an 8-byte body of two little-endian ints, first then second, written after
 * the common head. The order of setter calls does not change the order in the output.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PairPacket extends PacketHead {
    private int first,second;

    @Override
    public int getHeadSize() {
        // Two ints of 4 bytes each.
        return 8;
    }

    public static class Builder extends PacketHead.Builder{
        private PairPacket pairPacket = new PairPacket();

        public Builder setSecond(int second){
            pairPacket.second = second;
            return this;
        }

        public Builder setFirst(int first){
            pairPacket.first = first;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = pairPacket.getHeadSize();
            // Set before super.toBytes so the head already carries the 8-byte body length.
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(pairPacket.first);
            buffer.putInt(pairPacket.second);
            return buffer.array();
        }
    }
}
