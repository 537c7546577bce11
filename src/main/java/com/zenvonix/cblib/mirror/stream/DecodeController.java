/*
 * Runs decoding on a background thread. start creates or reuses a CodecController, configures it
 * only when the decoder reports itself released, installs the playback listener, and launches a
 * DecodeWorker that drains the FrameBuffer singleton and hands frames to the codec. stop clears
 * the worker's running flag and releases and drops the codec while holding the controller's
 * monitor. The worker renders inside a block synchronized on that same monitor and checks running
 * and codec again there, so no render is issued once stopWorker has finished.
 */
package com.zenvonix.cblib.mirror.stream;

import android.view.Surface;

import com.zenvonix.cblib.mirror.callback2.PlaybackListener;
import com.zenvonix.cblib.mirror.codec.impl.CodecController;
import com.zenvonix.cblib.mirror.packet.frame.Frame;

public class DecodeController {

  private CodecController codec;
  private DecodeWorker worker;
  private PlaybackListener listener;

  /**
   * An existing worker is stopped and replaced by a new worker object, and a new thread is started
   * on it.
   */
  private synchronized void startWorker() {

    if (worker != null) {
      worker.stopRunning();
      worker = null;
    }

    if (worker == null) {

      synchronized (lock) {

        if (worker == null) {
          worker = new DecodeWorker();
        }
      }
    }

    worker.startRunning();
    new Thread(worker).start();
  }

  private static final Object lock = new Object();

  /**
   * Clearing the flag makes run exit at its next check. The codec is released and dropped, so
   * start creates a new one.
   */
  private synchronized void stopWorker() {

    if (worker != null) {
      worker.stopRunning();
    }

    if (codec != null) {
      codec.release();
      codec = null;
    }
  }

  public void stop() {
    stopWorker();
  }

  public void start(PlaybackListener playbackListener, Surface surface) {
    if (codec == null) {
      codec = new CodecController();
    }
    if (codec.isReady()) {
      codec.configure(surface);
    }
    listener = playbackListener;
    codec.setCallback(playbackListener);
    startWorker();
  }

  public boolean isRunning() {
    return worker != null && worker.isRunning();
  }

  private class DecodeWorker implements Runnable {

    private volatile boolean running;

    /**
     * Polls for a key frame every 5 ms until one with data arrives. If running is cleared first,
     * the result may be null.
     */
    private Frame nextFrame() {

      Frame frame = null;

      while (running) {
        frame = FrameBuffer.getInstance().pollKeyFrame();
        if (frame == null) {
          try {
            Thread.sleep(5);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        } else {
          if (frame.getData() != null) {
            break;
          }
        }
      }

      return frame;
    }

    boolean isRunning() {
      return this.running;
    }

    void stopRunning() {
      this.running = false;
    }

    void startRunning() {
      this.running = true;
    }

    @Override
    public void run() {

      // Starting at -15 makes frames that arrive before any key frame trigger a wait. For example,
      // non-key frame 0 is greater than -15 + 14 = -1, so it goes to nextFrame.
      int frameNo = -15;
      Frame frame;

      while (running) {

        frame = FrameBuffer.getInstance().poll();

        if (frame != null) {

          if (frame.getData() != null) {

            int _frameNo = frame.getFrameNo();

            if (frame.isKeyFrame()) {
              frameNo = _frameNo;
            } else {
              // too far past the last key frame: skip ahead to the next key frame
              if (_frameNo > frameNo + 14) {
                // The non-key frame is discarded and replaced by the key frame, which becomes the
                // new reference number.
                frame = nextFrame();
                if (frame != null) {
                  frameNo = frame.getFrameNo();
                }
              }
            }

            // This uses the same monitor as stopWorker, so the check on running and codec cannot
            // interleave with the codec being released and nulled.
            synchronized (DecodeController.this) {
              if (running && codec != null) {
                codec.render(frame);
              }
            }
          }
        }
      }
    }
  }
}
