/*
 * Request packet whose builder writes the common head followed by a 16-byte little-endian body:
 * mode and level ints, version and timeout shorts, and four extra bytes that stay zero. The body
 * size goes to setMsgSize before the head is serialized, so the head carries the body length.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConfigPacket extends PacketHead {
    private int mode,level;
    /**
     * version starts at 1 and no setter changes it, so it is written as 1.
     */
    private short version = 1,timeout;
    private byte[] extra = new byte[4];

    @Override
    public int getHeadSize() {
        // 4 (mode) + 4 (level) + 2 (version) + 2 (timeout) + 4 (extra) = 16, matching what toBytes
        // writes.
        return 16;
    }

    public static class Builder extends PacketHead.Builder{
        private ConfigPacket packet = new ConfigPacket();

        public Builder setLevel(int level){
            packet.level = level;
            return this;
        }

        public Builder setTimeout(int timeout){
            // Only the low 16 bits are kept; 70000 becomes 70000 - 65536 = 4464.
            packet.timeout = (short)timeout;
            return this;
        }

        public Builder setMode(int mode){
            packet.mode = mode;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = packet.getHeadSize();
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(packet.mode);
            buffer.putInt(packet.level);
            buffer.putShort(packet.version);
            buffer.putShort(packet.timeout);
            buffer.put(packet.extra);
            return buffer.array();
        }
    }
}
