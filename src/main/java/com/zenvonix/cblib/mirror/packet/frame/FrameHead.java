/*
 * Holds the fields of a video frame header, each filled through its own setter; only frameType,
 * frameNo and frameSize can be read back. Frame.setHead reads frameType and frameNo from it to set
 * the frame number and mark key frames.
 */
package com.zenvonix.cblib.mirror.packet.frame;

/**
 * 描述：帧数据头。<br>
 * 功能：用于数据帧的头部信息。
 */
public class FrameHead {

    /** 解码器类型 */
    private byte codecId;

    /**  类型 'I' 'P' */
    private byte frameType;

    /** 通道编号 */
    private int channel;
    /**
     * Copied into Frame by Frame.setHead.
     */
    private int frameNo;
    private int frameSize;

    /** 时间戳 */
    private long pts;

    /** 色彩空间 */
    private byte colorSpace;
    private byte flags;

    /** 视频宽度 */
    private short width;
    private short height;
    private short reserved;
    private byte[] data;

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setColorSpace(byte colorSpace) {
        this.colorSpace = colorSpace;
    }

    @Override
    public String toString() {
        return "AVFrameHead{" +
                   "frameType=" + frameType+","+((char)frameType) +
                   ", frameNo=" + frameNo +
                   ", frameSize=" + frameSize +
                   ", pts=" + pts +
                   '}';
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCodecId(byte codecId) {
        this.codecId = codecId;
    }

    public void setFrameType(byte frameType) {
        this.frameType = frameType;
    }

    public void setFrameNo(int frameNo) {
        this.frameNo = frameNo;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public void setPts(long pts) {
        this.pts = pts;
    }

    public int getFrameSize() {
        return frameSize;
    }

    /**
     * Frame.setHead compares this with 73 to decide whether the frame is a key frame.
     */
    public byte getFrameType() {
        return frameType;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public int getFrameNo() {
        return frameNo;
    }
}
