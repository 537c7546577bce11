/*
 * Models one of several packets that together carry a frame. Parser reads a 12-byte little-endian
 * header at off and copies every byte after it, up to the end of buf, as the payload. Builder
 * fills one Packet in place. Packets compare by packNo alone, so sorting the packets of one frame
 * puts them in ascending packet order. clone copies the header fields but leaves payload unset.
 */
package com.zenvonix.cblib.mirror.packet.frame;

import com.zenvonix.cblib.mirror.packet.Parseable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 描述：帧数据包。<br>
 * 功能：用于封装的帧数据包。
 */
public class Packet implements Comparable<Packet> {

    /** 可变参数 */
    private byte extension;

    /** 帧号 */
    private int frameNo;

    /** 包的总数量 */
    private short packNum;

    /** 包号 */
    private short packNo;

    /** 数据包大小 */
    private short packSize;

    /**
     * Parser fills this from the header's second byte.
     */
    private byte ackFlag;

    /**
     * Parser fills this from the low two bits of the header's first byte.
     */
    private byte flags;

    private byte[] payload;

    public static class Parser implements Parseable<Packet> {

        public Packet parse(byte[] buf, int off, int len) {

            int buf_nums;
            // len is the header length, and the header takes 12 bytes (1+1+2+4+2+2); a len under
            // 12 makes ByteBuffer throw BufferUnderflowException.
            ByteBuffer buffer = ByteBuffer.wrap(buf, off, len);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            byte ver_time = buffer.get();
            byte extension_ = buffer.get();
            short packNum_ = buffer.getShort();
            int frameNo_ = buffer.getInt();
            short packNo_ = buffer.getShort();
            short packSize_ = buffer.getShort();

            // This count is the number of bytes in buf after the header at off. For example, a
            // 1012-byte buf with off 0 and len 12 gives 1000.
            buf_nums = buf.length - off - len;

            Builder builder = new Builder();
            // The first byte is split: flags gets the low two bits and extension the upper six,
            // unshifted; for 0x0D, flags is 1 and extension is 12.
            builder.setFlags(ver_time & 0x03);
            builder.setExtension(ver_time & 0xFC);

            // The second byte goes to ackFlag, not to extension.
            builder.setAckFlag(extension_);
            builder.setPackNum(packNum_);
            builder.setFrameNo(frameNo_);
            builder.setPackNo(packNo_);
            builder.setPackSize(packSize_);

            // payload is a copy of the bytes that follow the header.
            builder.setPayload(Arrays.copyOfRange(buf, off + len, off + len + buf_nums));

            return builder.build();
        }
    }

    /**
     * 获取数据包大小<br>
     *
     * @return 数据包大小
     */
    public short getPackSize() {
        return packSize;
    }

    @Override
    public String toString() {
        return "AVPacket{" +
                   "packNum=" + packNum +
                   ", packNo=" + packNo +
                   ", packSize=" + packSize +
                   ", frameNo=" + frameNo +
                   ", bytes=" + ((payload == null) ? -1 : payload.length) +
                   '}';
    }

    /**
     * Copies only the header fields; payload stays null, so the clone's toString shows bytes=-1.
     */
    @Override
    public Packet clone() {
        Builder builder = new Builder();

        builder.setFlags(this.flags);
        builder.setAckFlag(this.ackFlag);
        builder.setExtension(this.extension);
        builder.setFrameNo(this.frameNo);
        builder.setPackNo(this.packNo);
        builder.setPackNum(this.packNum);
        builder.setPackSize(this.packSize);

        return builder.build();
    }

    /** 获取包编号。<br> */
    public short getPackNo() {
        return packNo;
    }

    /**
     * 获取总包数量。<br>
     *
     * @return 总包数量
     */
    public short getPackNum() {
        return packNum;
    }

    /**
     * 获取帧编号。<br>
     *
     * @return 帧编号
     */
    public int getFrameNo() {
        return frameNo;
    }

    /**
     * Compares packNo only, so packets of different frames with the same packNo compare as 0.
     * packNo is a signed short, so a value set as 40000 is stored as -25536 and sorts before 1.
     */
    @Override
    public int compareTo(Packet o) {
        if(this.packNo < o.packNo) {
            return -1;
        } else if(this.packNo > o.packNo) {
            return 1;
        }
        return 0;
    }

    public Packet() {
    }

    /**
     * Fills one Packet in place and build returns that object; setters that store a short or byte
     * keep only the low bits, so setPackNum(70000) stores 4464.
     */
    public static class Builder {

        private Packet packet;

        public Builder() {
            packet = new Packet();
        }

        public Builder setExtension(int extension_) {
            packet.extension = (byte) extension_;
            return this;
        }

        public Builder setPackNo(int packNo_) {
            packet.packNo = (short) packNo_;
            return this;
        }

        public Builder setFrameNo(int frameNo_) {
            packet.frameNo = frameNo_;
            return this;
        }

        public Builder setPackNum(int packNum_) {
            packet.packNum = (short) packNum_;
            return this;
        }

        public Builder setPackSize(int packSize_) {
            packet.packSize = (short) packSize_;
            return this;
        }

        public Builder setAckFlag(int ackFlag_) {
            packet.ackFlag = (byte) ackFlag_;
            return this;
        }

        public Builder setFlags(int flags_) {
            packet.flags = (byte) flags_;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            packet.payload = payload;
            return this;
        }

        public Packet build() {
            return packet;
        }
    }
}
