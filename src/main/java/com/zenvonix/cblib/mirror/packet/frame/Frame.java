/*
 * Pairs a FrameHead with the frame's data buffer and a size set separately. setHead copies the
 * frame number and the key-frame flag out of the head at the time of the call, so later changes to
 * that head do not reach them.
 */
package com.zenvonix.cblib.mirror.packet.frame;

/**
 * 描述：帧数据单元。<br>
 * 功能：持有帧头和图像数据。
 */
public class Frame {

    /** 帧头 */
    private FrameHead frameHead;

    /** 判断是不是关键帧 */
    private boolean keyFrame;

    /** 帧号 */
    private int frameNo;

    /** 数据区 */
    private byte[] data;

    private int size;

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public FrameHead getHead() {
        return frameHead;
    }

    public int getFrameNo() {
        return frameNo;
    }

    /**
     * 判断是不是关键帧。<br>
     *
     * @return true：关键帧；false：增量帧。
     */
    public boolean isKeyFrame() {
        return keyFrame;
    }

    @Override
    public String toString() {
        return "AVFrame{" +
                   "frameHead=" + frameHead +
                   '}';
    }

    public void setHead(FrameHead frameHead) {
        this.frameHead = frameHead;
        // A null head leaves keyFrame and frameNo as they were.
        if(null != frameHead) {
            this.keyFrame = (frameHead.getFrameType() == 73); // 73 即 'I' 帧
            this.frameNo = frameHead.getFrameNo();
        }
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
