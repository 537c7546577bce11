/*
 * Process-wide singleton queue of up to 10 assembled frames. addFrame copies a payload into one of
 * ten preallocated 300000-byte buffers, chosen in rotation, and queues a Frame pointing at it.
 * poll and pollKeyFrame take frames for the decode thread. addFrame and poll synchronize on the
 * same static lock that guards creation of the instance.
 */
package com.zenvonix.cblib.mirror.stream;

import com.zenvonix.cblib.mirror.packet.frame.Frame;
import com.zenvonix.cblib.mirror.packet.frame.FrameHead;
import com.zenvonix.cblib.mirror.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class FrameBuffer {

  private ArrayBlockingQueue<Frame> frameQueue = new ArrayBlockingQueue<>(10);

  private int writeSlot;
  private static final Object lock = new Object();
  private List<byte[]> buffers;
  private static volatile FrameBuffer instance;


  private FrameBuffer() {

    buffers = new ArrayList<>();
    writeSlot = 0;

    for (int i = 0; i < 10; i++) {
      buffers.add(new byte[300000]);
    }
  }

  public static FrameBuffer getInstance() {

    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new FrameBuffer();
        }
      }
    }
    return instance;
  }

  void addFrame(FrameHead frameHead, byte[] buffersBytes, int writeIndex) {

    synchronized (lock) {

      // A writeIndex of exactly 300000 still fits, since it fills a slot buffer completely.
      if (frameHead == null || buffersBytes == null || writeIndex > 300000) {
        LogUtils.logError("FrameBufferH264", "addFrame,illegal parameter format exception ! ");
         return;
      }

      Frame frame = new Frame();
      byte[] buffer = buffers.get(writeSlot);

      System.arraycopy(buffersBytes, 0, buffer, 0, writeIndex);

      frame.setData(buffer);
      frame.setHead(frameHead);
      frame.setSize(writeIndex);

      boolean result = frameQueue.offer(frame);

      // The slot advances even when the offer fails, giving 0 to 9 and then 0 again.
      writeSlot = ++writeSlot % 10;

      // On a full queue the new frame is lost and every queued frame is dropped, so decoding
      // resumes from later frames.
      if (!result) {
        LogUtils.logError("FrameBufferH264", "frameBufferQueue offer failed, size:" + frameQueue.size());
        frameQueue.clear();
      }
    }
  }

  /**
   * Discards polled frames until one whose head frame type is 0x49. Returns null once the queue
   * runs dry.
   */
  Frame pollKeyFrame() {

    Frame frame;

    while (true) {
      frame = poll();
      if (frame == null) {
        return null;
      }
      if (frame.getHead() != null) {
        if (frame.getHead().getFrameType() == 0x49) {
          break;
        }
      }
    }

    return frame;
  }

  Frame poll() {

    synchronized (lock) {
      return frameQueue.poll();
    }
  }

  void clear() {
    frameQueue.clear();
  }
}
