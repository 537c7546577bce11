package com.zenvonix.cblib.mirror.codec.impl;

import android.view.Surface;

import com.zenvonix.cblib.mirror.callback2.PlaybackListener;
import com.zenvonix.cblib.mirror.codec.Codec;
import com.zenvonix.cblib.mirror.codec2.FFmpegDecoderWrapper;
import com.zenvonix.cblib.mirror.packet.frame.Frame;
import com.zenvonix.cblib.mirror.util.LogUtils;

/**
 * Wraps the FFmpeg decoder. state is 0 after configure, 1 after render and 2 after release.
 */
public class CodecController implements Codec {

  private final String tag = CodecController.class.getSimpleName();

  private volatile Integer state = -1;

  private volatile boolean releasing = false;

  /**
   * This flag is static, so it is shared by every instance. setCallback clears it so that the next
   * render fires onStart again.
   */
  private static boolean playing = false;

  private PlaybackListener callback;


  public void setCallback(PlaybackListener callback) {
    playing = false;
    this.callback = callback;
  }

  /**
   * Sets releasing, so render calls block until configure clears it. Calls onStop before the
   * decoder is freed. A codec already released is left as it is, since no render could end a wait.
   */
  public synchronized void release() {
     if (state == 2) {
       return;
     }
     LogUtils.logDebug(tag, "releaseCodec wait start");
     this.releasing = true;
     while (state == 2) {
       try {
         LogUtils.logInfo(tag, "releaseCodec wait.....");
         this.wait();
       } catch (InterruptedException e) {
         e.printStackTrace();
       }
     }
    if (callback != null) {
      callback.onStop();
    }
    playing = false;
    FFmpegDecoderWrapper.releaseDecoder();
    state = 2;
    this.notify();
  }

  public synchronized void configure(Surface surface) {
    // The decoder size is fixed at 1280x720 whatever the stream reports.
    int ret = FFmpegDecoderWrapper.initDecoder(surface, 1280, 720);
    state = 0;
    playing = false;
    releasing = false;
    LogUtils.logInfo(tag, "ret = " + ret);
  }

  /**
   * A null frame skips decoding but still sets state to 1 and can fire onStart. onStart fires only
   * once until playing is cleared.
   */
  public synchronized void render(Frame frame) {
    while (this.releasing) {
      try {
        LogUtils.logInfo(tag, "play wait.....");
        this.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    if (frame != null) {
      FFmpegDecoderWrapper.decodeFrame(frame.getData(), frame.getSize());
    }
    state = 1;
    if (!playing) {
      playing = true;
      if (callback != null) {
        callback.onStart();
      }
    }
    this.notify();
  }

  /**
   * Returns whether the decoder is released. start configures only in that case.
   */
  public boolean isReady() {
    return FFmpegDecoderWrapper.isReleased();
  }

}
