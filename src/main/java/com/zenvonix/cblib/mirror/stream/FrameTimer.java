/*
 * Holds a Timer with start bookkeeping. reset cancels the timer, sets it to null, and clears
 * started and startCount.
 */
package com.zenvonix.cblib.mirror.stream;

import java.util.Timer;

public class FrameTimer {

  private final String tag = FrameTimer.class.getSimpleName();

  private Timer timer = new Timer();

  private boolean started;
  private int startCount;

  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  public void reset() {
    cancelTimer();
    started = false;
    startCount = 0;
  }
}
