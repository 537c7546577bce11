/*
 * Models the 16-byte little-endian header at the start of each mirror packet. Parser reads those
 * bytes into a new PacketHead through Builder, and Builder.toBytes writes a header back out from
 * the fields set on it. A PacketHead can also wrap another, already parsed head through setHeader;
 * its message getters then answer from that wrapped head instead of their own fields. toString
 * uses CommandCodes to print a name beside the type and subtype numbers.
 */
package com.zenvonix.cblib.mirror.packet;

import com.zenvonix.cblib.mirror.image.CommandCodes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 描述：封装的数据包头。<br>
 */
public class PacketHead {

    /** 头结构大小 */
    protected static final int HEAD_SIZE = 16;

    /**
     * When non-null, getMsgType, getSeq, getMsgSubType, getAckFlag, getExtension and getMsgSize
     * read from this head rather than from this object's own fields.
     */
    protected PacketHead header;

    protected PacketHead() {
    }

    /**
     * 设置解析后的数据包头。<br>
     *
     * @param header 解析格式化后的数据包头。
     */
    public void setHeader(PacketHead header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "CBPacketHead{" +
                   "version=" + version +
                   ", extSize=" + extSize +
                   ", extension=" + extension +
                   ", ackFlag=" + ackFlag +
                   ", msgType=" + msgType + ":" + CommandCodes.getCommandName(msgType) +
                   ", msgSubType=" + msgSubType + ":" + CommandCodes.getFlashCommandName(msgSubType) +
                   ", msgSize=" + msgSize +
                   ", seq=" + seq +
                   ", header=" + header +
                   '}';
    }

    /**
     * Returns the wrapped header's value when setHeader was given one, otherwise this object's
     * own; the getters below follow the same rule.
     */
    public short getMsgType() {
        return header == null ? msgType : header.msgType;
    }

    public int getSeq() {
        return header == null ? seq : header.seq;
    }

    public short getMsgSubType() {
        return header == null ? msgSubType : header.msgSubType;
    }
    public short getAckFlag() {
        return header == null ? ackFlag : header.ackFlag;
    }

    public byte getExtension() {
        return header == null ? extension : header.extension;
    }

    public int getMsgSize() {
        return header == null ? msgSize : header.msgSize;
    }

    /**
     * 获取头部大小。<br>
     * @return 头部大小字节数。
     */
    public int getHeadSize(){
        // The size is 16 bytes: one byte shared by version and extSize, one for extension, three
        // shorts and two ints (1+1+2+2+2+4+4).
        return HEAD_SIZE;
    }

    private byte version;

    private byte extSize;

    /** 8位的可变头参数 */
    private byte extension;

    /** ACK标志码 */
    private short ackFlag;

    /** 16位的数据包类型标记 */
    private short msgType;

    /** 16位的数据包子类型标记 */
    private short msgSubType;

    /** 32位的主数据区有效数据的大小 */
    private int msgSize;

    /** 32位的指令顺序号 */
    private int seq;

    /**
     * Reads 16 bytes starting at off, so a len below 16 makes ByteBuffer throw
     * BufferUnderflowException.
     */
    public static class Parser implements Parseable<PacketHead> {

        public PacketHead parse(byte[] buf, int off, int len) {

            ByteBuffer buffer = ByteBuffer.wrap(buf, off, len);
            // Fields are little-endian, so the bytes 0x01 0x02 read as the short 0x0201.
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            // The first byte packs version into its low two bits and extSize into the upper six,
            // which are kept unshifted; for 0x0D, version is 1 and extSize is 12.
            byte ver_time = buffer.get();
            byte extension_ = buffer.get();
            short ackFlag_ = buffer.getShort();
            short msgType_ = buffer.getShort();
            short msgSubType_ = buffer.getShort();
            int msgSize_ = buffer.getInt();
            int seq_ = buffer.getInt();

            Builder builder = new Builder();
            builder.setVersion(ver_time & 0x03);
            builder.setExtSize(ver_time & 0xFC);
            builder.setExtension(extension_);
            builder.setAckFlag(ackFlag_);
            builder.setMsgType(msgType_);
            builder.setMsgSubType(msgSubType_);
            builder.setMsgSize(msgSize_);
            builder.setSeq(seq_);
            return builder.build();
        }
    }

    /**
     * Fills one PacketHead in place; build returns that same object, so setter calls made after
     * build still change it.
     */
    public static class Builder implements Buildable<PacketHead> {

        private PacketHead head;

        public Builder() {
            head = new PacketHead();
        }

        /**
         * The int argument is narrowed by a cast, so only the low byte is kept (300 becomes 44);
         * the other setters that store a byte or short truncate the same way.
         */
        public Builder setVersion(int version_) {
            head.version = (byte) version_;
            return this;
        }

        public Builder setExtension(int extension_) {
            head.extension = (byte) extension_;
            return this;
        }

        /**
         * 设置ACK标志码。<br>
         *
         * @param ackFlag_ ACK标志码
         * @return 当前对象
         */
        public Builder setAckFlag(int ackFlag_) {
            head.ackFlag = (short) ackFlag_;
            return this;
        }

        public Builder setExtSize(int extSize_) {
            head.extSize = (byte) extSize_;
            return this;
        }

        /**
         * 设置数据包的类型。<br>
         *
         * @param msgType_ 数据包类型
         * @return 当前对象
         */
        public Builder setMsgType(int msgType_) {
            head.msgType = (short) msgType_;
            return this;
        }

        /**
         * 设置数据包的子类型。<br>
         *
         * @param msgSubType_ 数据包子类型
         * @return 当前对象
         */
        public Builder setMsgSubType(int msgSubType_) {
            head.msgSubType = (short) msgSubType_;
            return this;
        }

        /**
         * 设置主数据区有效数据的大小。<br>
         *
         * @param msgSize_ 主数据区有效数据的大小 <br>
         * @return 当前对象
         */
        public Builder setMsgSize(int msgSize_) {
            head.msgSize = msgSize_;
            return this;
        }

        /**
         * 设置指令顺序号。<br>
         *
         * @param seq_ 指令顺序号
         * @return 当前对象
         */
        public Builder setSeq(int seq_) {
            head.seq = seq_;
            return this;
        }

        /**
         * Writes the fields in the same order and byte order that Parser reads them; version and
         * extSize are not written, and the constant 1 takes the first byte instead.
         */
        public byte[] toBytes() {
            ByteBuffer byteBuffer = ByteBuffer.allocate(head.getHeadSize());
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.put((byte) 1); //首字节固定写入1
            byteBuffer.put(head.extension); // 8 位的可变头参数
            byteBuffer.putShort(head.ackFlag);
            byteBuffer.putShort(head.msgType);
            byteBuffer.putShort(head.msgSubType);
            byteBuffer.putInt(head.msgSize);
            byteBuffer.putInt(head.seq);
            return byteBuffer.array();
        }

        /**
         * Returns the builder's own head without copying it.
         */
        public PacketHead build() {
            return head;
        }
    }
}
