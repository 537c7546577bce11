/*
 * Request packet whose body is a single little-endian int, so each message is the head plus 4
 * bytes.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SinglePacket extends PacketHead {
    private int value;

    @Override
    public int getHeadSize() {
        return 4;
    }

    public static class Builder extends PacketHead.Builder{
        private SinglePacket  singlePacket = new SinglePacket ();

        public Builder setValue(int value){
            singlePacket.value = value;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = singlePacket.getHeadSize();
            // setMsgSize has to run before super.toBytes so the serialized head carries the 4-byte
            // body length.
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(singlePacket.value);
            return buffer.array();
        }
    }
}
