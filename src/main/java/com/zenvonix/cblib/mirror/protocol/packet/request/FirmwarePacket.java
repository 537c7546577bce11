/*
 * Request packet carrying a firmware header. The 212-byte body is an int version, the 204 bytes
 * from FirmwareHeader.toBytes and 4 zero reserved bytes, written little-endian after the common
 * head. This version int is separate from the header's own version field.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.Holder;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareHeader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FirmwarePacket extends PacketHead {
    private FirmwareHeader firmwareHeader;
    private int version;
    private byte[] reserved = new byte[4];

    @Override
    public int getHeadSize() {
        // 4 + 204 + 4; if FirmwareHeader.getSize changes, this must change with it or the puts in
        // toBytes overflow the buffer.
        return 212;
    }

    public static class Builder extends PacketHead.Builder implements Holder<Builder> {
        private FirmwarePacket packet = new FirmwarePacket();
        public Builder setFirmwareHeader(FirmwareHeader firmwareHeader) {
            packet.firmwareHeader = firmwareHeader;
            return this;
        }

        /**
         * The value is stored in this packet's own version field and written as the first int of the body.
         */
        public Builder setVersion2(int version2) {
            packet.version = version2;
            return this;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = packet.getHeadSize();
            // The body size is set before super.toBytes so the serialized head already carries
            // 212.
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(packet.version);
            // setFirmwareHeader must be called before toBytes, because the header is dereferenced here.
            buffer.put(packet.firmwareHeader.toBytes());
            buffer.put(packet.reserved);
            return buffer.array();
        }
    }
}
