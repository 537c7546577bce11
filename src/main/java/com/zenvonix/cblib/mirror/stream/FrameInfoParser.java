/*
 * Reads a 32-byte little-endian frame header from source, starting at pos, into a FrameHead.
 */
package com.zenvonix.cblib.mirror.stream;

import com.zenvonix.cblib.mirror.packet.frame.FrameHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameInfoParser {

  public static FrameHead parse(byte[] source, int pos, int length) {

    ByteBuffer byteBuffer = ByteBuffer.wrap(source, pos, length);
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

    FrameHead frameHead = new FrameHead();

    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // The field sizes are 4+1+1+2+4+4+8+2+2+1+1+2 = 32 bytes. If fewer than 32 bytes are in range,
    // a BufferUnderflowException is thrown.
    frameHead.setChannel(byteBuffer.getInt());
    frameHead.setFrameType(byteBuffer.get());
    frameHead.setFlags(byteBuffer.get());
    byte[] data = new byte[2];
    byteBuffer.get(data);
    frameHead.setData(data);

    frameHead.setFrameNo(byteBuffer.getInt());
    frameHead.setFrameSize(byteBuffer.getInt());
    frameHead.setPts(byteBuffer.getLong());
    frameHead.setWidth(byteBuffer.getShort());
    frameHead.setHeight(byteBuffer.getShort());
    frameHead.setCodecId(byteBuffer.get());
    frameHead.setColorSpace(byteBuffer.get());
    frameHead.setReserved(byteBuffer.getShort());

    return frameHead;
  }
}
