/*
 * Builds the fixed 204-byte little-endian header for a firmware image: three ints (version, entry
 * count, reserved) followed by eight 24-byte entries. Seven entries are created and reset to zero.
 * Only the meta entry is filled in, with the image name forced to exactly 16 characters and the
 * length of the image's data as its size. The meta entry goes into the fourth slot, after first,
 * second and third. Callers set version and entry count through the chained setters before calling
 * toBytes.
 */
package com.zenvonix.cblib.mirror.protocol.packet.firmware;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FirmwareHeader{
    private int version,entryCount,reserved;
    private HeaderEntry first = new HeaderEntry(),
            second,third,fourth,fifth,sixth,seventh;
    private HeaderEntry metaEntry;

    public FirmwareHeader(FirmwareImage firmwareImage){
        first.reset();

        second = new HeaderEntry();
        second.reset();

        third = new HeaderEntry();
        third.reset();

        fourth = new HeaderEntry();
        fourth.reset();

        fifth = new HeaderEntry();
        fifth.reset();

        sixth = new HeaderEntry();
        sixth.reset();

        seventh = new HeaderEntry();
        seventh.reset();

        // the name field is fixed at 16 characters, padded with "9"
        String metaName = firmwareImage.getName();
        // For example, a 10-character name such as "V1.2.3-abc" gets six characters appended,
        // while a 20-character name keeps only its first 16.
        if(metaName.length() > 16 ){
            metaName = metaName.substring(0,16);
        }else if(metaName.length() < 16){
            while(metaName.length() < 16){
                metaName += "9";
            }
        }
        metaEntry = new HeaderEntry();
        metaEntry.setText(metaName);
        metaEntry.setFlag(0);
        // getData returns the whole backing array, so this is the full length allocated for the
        // image, which is the file length when loaded from a file.
        int headerSize = firmwareImage.getData().length;
        metaEntry.setSize(headerSize);
    }

    public FirmwareHeader setEntryCount(int entryCount){
        this.entryCount = entryCount;
        return this;
    }

    public FirmwareHeader setVersion(int version){
        this.version = version;
        return this;
    }

    public byte[] toBytes(){
        ByteBuffer buffer = ByteBuffer.allocate(getSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(version);
        buffer.putInt(entryCount);
        buffer.putInt(reserved);
        buffer.put(first.toBytes());
        buffer.put(second.toBytes());
        buffer.put(third.toBytes());
        // Written after the three reset entries and before the other four, which fixes the meta
        // entry at byte offset 12 + 3*24 = 84.
        buffer.put(metaEntry.toBytes());
        buffer.put(fourth.toBytes());
        buffer.put(fifth.toBytes());
        buffer.put(sixth.toBytes());
        buffer.put(seventh.toBytes());
        return buffer.array();
    }

    /**
     * 204 = 3 ints (12 bytes) + 8 entries of 24 bytes; toBytes allocates exactly this, so an added
     * field without a matching change here overflows the buffer on put.
     */
    public int getSize(){
        return 204;
    }
}
