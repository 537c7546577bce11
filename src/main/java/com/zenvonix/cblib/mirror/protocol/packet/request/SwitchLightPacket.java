/*
 * Packet that can be both built and parsed: the 8-byte body is a little-endian light-mode int and
 * 4 reserved bytes. The Builder serializes head plus body. The Parser reads the same layout back
 * from a byte range and returns the packet held by a new Builder. Parsing fills only the body
 * fields.
 */
package com.zenvonix.cblib.mirror.protocol.packet.request;

import android.util.Log;

import com.zenvonix.cblib.mirror.packet.Holder;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.packet.Parseable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

public class SwitchLightPacket extends PacketHead {
    private int lightMode;
    private byte[] reserved = new byte[4];

    public int getLightMode() {
        return lightMode;
    }

    @Override
    public String toString(){
        return "ReqSwitchLightPacket{" +
                "lightMode=" + lightMode +
                ", reserved=" + Arrays.toString(reserved) + "\n"+
                "packet=" + header + "}";
    }

    @Override
    public int getHeadSize() {
        return 8;
    }

    public static class Parser implements Parseable<SwitchLightPacket> {
        @Override
        public SwitchLightPacket parse(byte[] data, int offset, int limit) {
            // An empty range (offset at the array's end, or limit 0) yields a packet with
            // lightMode 0 and zero reserved bytes.
            if(data.length != offset && limit != 0) {
                int lightMode;
                byte[] reserved = new byte[4];
                Log.i(TAG,"bytes = "+data.length +",offset = "+offset+",len = "+limit);
                // wrap takes offset and a length, so limit is a byte count; a range shorter than 8
                // bytes makes the reads throw BufferUnderflowException.
                ByteBuffer buffer = ByteBuffer.wrap(data, offset, limit);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                lightMode = buffer.getInt();
                buffer.get(reserved);
                Builder builder = new Builder();
                // The setters return this, so builder1 and builder are the same object.
                Builder builder1 = builder.setLightMode(lightMode);
                // ISO-8859-1 maps each byte to a char with the same code, and setReserved copies
                // each char's low byte back, so the 4 bytes come through unchanged.
                builder1.setReserved(new String(reserved, Charset.forName("ISO-8859-1")));
                return builder.build();
            }else{
                return new Builder().build();
            }
        }
    }

    public static class Builder extends PacketHead.Builder implements Holder<Builder> {
        private SwitchLightPacket switchLightPacket;

        public Builder(){
            switchLightPacket = new SwitchLightPacket();
        }

        public Builder setLightMode(int lightMode){
            switchLightPacket.lightMode = lightMode;
            return this;
        }

        public Builder setReserved(String reserved){
            if(reserved != null && reserved.length() > 0){
                // Only the first reserved.length bytes are overwritten; more than 4 chars throws
                // IndexOutOfBoundsException.
                reserved.getBytes(0,reserved.length(),switchLightPacket.reserved,0);
            }
            return this;
        }

        @Override
        public SwitchLightPacket build() {
            // Returns the Builder's single instance, so setter calls after build still change the
            // returned packet.
            return switchLightPacket;
        }

        @Override
        public byte[] toBytes() {
            int packetSize = switchLightPacket.getHeadSize();
            setMsgSize(packetSize);
            byte[] headBytes = super.toBytes();
            int totalOutputSize = headBytes.length + packetSize;
            ByteBuffer buffer = ByteBuffer.allocate(totalOutputSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(headBytes);
            buffer.putInt(switchLightPacket.lightMode);
            buffer.put(switchLightPacket.reserved);
            return buffer.array();
        }
    }

    /**
     * Used as the log tag by Parser.parse.
     */
    private static final String TAG = "ContentValues";
}
