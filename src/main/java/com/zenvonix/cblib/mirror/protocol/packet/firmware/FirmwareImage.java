/*
 * Holds one firmware file in memory: a name, a version value, a state and a buffer sized once from
 * the file length in the constructor. write appends at the buffer's current position, and getData
 * returns the whole backing array no matter how much has been written.
 */
package com.zenvonix.cblib.mirror.protocol.packet.firmware;

import com.zenvonix.cblib.mirror.common.enums.CBFirmwareState;

import java.nio.ByteBuffer;

public class FirmwareImage {
    private CBFirmwareState state;
    private int version;
    private String name;
    private ByteBuffer buffer;

    public FirmwareImage(String name, long fileLength){
        this.name = name;
        buffer = ByteBuffer.allocate((int)fileLength);
    }

    public void setVersion(int version){ this.version = version; }
    public int getVersion(){ return version; }

    public String getName(){ return name; }

    public void write(byte[] buffer) {
        // Appends after any earlier writes; writing more bytes than remain throws
        // BufferOverflowException.
        this.buffer.put(buffer);
    }

    public byte[] getData(){
        if(buffer != null){
            // The returned array is the live backing array, so changes to it show up in the image.
            return buffer.array();
        }else {
            return null;
        }
    }

    public void setState(CBFirmwareState state){
        this.state = state;
    }
}
