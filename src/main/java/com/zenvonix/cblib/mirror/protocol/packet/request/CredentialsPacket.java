/*
 * Request packet with an 80-byte body after the common head: two 36-byte text fields, an int code
 * and one packed flag word. The builder copies strings into the fixed arrays and serializes them
 * little-endian with the head sized to 80.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CredentialsPacket extends PacketHead {
    private byte[] name = new byte[36];
    private byte[] password = new byte[36];
    private int code;
    private int flags = 1,options = 0,extra = 1;

    /**
     * Protected so instances are made through the Builder.
     */
    protected CredentialsPacket(){

    }

    public static class Builder extends PacketHead.Builder{
        private CredentialsPacket packet = new CredentialsPacket();

        public Builder setPassword(String password){
            if(password != null && password.length() > 0){
                // The deprecated String.getBytes(int, int, byte[], int) stores the low byte of
                // each char. Text longer than 36 chars throws IndexOutOfBoundsException. Shorter
                // text leaves the remaining bytes as they were, zero unless an earlier call wrote
                // them.
                password.getBytes(0,password.length(),packet.password,0);
            }
            return this;
        }

        public Builder setName(String name){
            if(name != null && name.length() > 0){
                name.getBytes(0,name.length(),packet.name,0);
            }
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
            buffer.put(packet.name);
            buffer.put(packet.password);
            buffer.putInt(packet.code);

            // flags, options and extra packed into one word
            buffer.putInt((packet.flags & 0x00000001)|((packet.options & 0x7fffff00) << 1)|((packet.extra & (0xff << 24)) << 24));
            return buffer.array();
        }
    }

    @Override
    public int getHeadSize(){
        // 36 + 36 + 4 + 4 = 80.
        return 80;
    }
}
