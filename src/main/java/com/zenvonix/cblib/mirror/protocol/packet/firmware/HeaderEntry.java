package com.zenvonix.cblib.mirror.protocol.packet.firmware;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * A 24-byte little-endian record: 16 text bytes, then flag, then size.
 */
public class HeaderEntry {
    private byte[] data = new byte[16];
    private int flag,size;

    /**
     * The encoded bytes replace data, zero-padded or cut to exactly 16 bytes so flag and size
     * keep their offsets in the 24-byte record. A null or empty value keeps the
     * previous text.
     */
    public HeaderEntry setText(String v){
        if(v != null && v.length() > 0){
            data = Arrays.copyOf(v.getBytes(), 16);
        }

        return this;
    }

    public HeaderEntry setFlag(int flag){
        this.flag = flag;
        return this;
    }

    public void reset(){
        data = new byte[16];
        size = 0;
        flag = 0;
    }

    public HeaderEntry setSize(int size){
        this.size = size;
        return this;
    }

    public byte[] toBytes(){
        ByteBuffer buffer = ByteBuffer.allocate(getSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(data);
        buffer.putInt(flag);
        buffer.putInt(size);
        return buffer.array();
    }

    public int getSize(){
        return 24;
    }
}
