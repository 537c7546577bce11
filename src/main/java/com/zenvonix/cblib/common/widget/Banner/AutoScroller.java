/*
 * Turns pages of a BannerController on a timer. startAt reads the item count, does nothing when it
 * is already running or there are fewer than two items, jumps to the start item and posts an
 * AutoScrollTask on the calling thread's looper. That task calls advance every interval and
 * reposts itself while running is true. pause, resume and skipNext change only what advance does.
 * stop only clears the flag, so the chain ends at the task's next run.
 */
package com.zenvonix.cblib.common.widget.Banner;

import android.os.Handler;
import android.os.Looper;

import com.zenvonix.cblib.common.widget.Banner.scroll.BannerController;
import com.zenvonix.cblib.common.widget.Banner.scroll.ScrollCallback;

public class AutoScroller implements ScrollCallback {

    /**
     * Replaced on each start; a task that is no longer this one stops when it runs.
     */
    Runnable scrollTask;

    private int itemCount;

    private int cycleLength;

    private BannerController pager;

    private AutoScrollMode mode = AutoScrollMode.LEFT_TO_RIGHT;

    private AutoScrollDirection direction = AutoScrollDirection.DIRECTION_LEFT_TO_RIGHT;

    int interval = 5000;

    private boolean skipNextStep = false;

    boolean running = false;

    boolean paused = false;

    public AutoScroller(BannerController pager) {
        this.pager = pager;
    }

    final void advance() {
        // skipNext cancels exactly one step, whichever mode is active.
        if (skipNextStep) {
            skipNextStep = false;
            return;
        }
        int currentItem = pager.getCurrentItem();

        if (mode == AutoScrollMode.LEFT_TO_RIGHT) {
            if (currentItem == itemCount - 1) {
                pager.setCurrentItem(0);
            } else {
                pager.showNext();
            }
        } else if (mode == AutoScrollMode.RIGHT_TO_LEFT) {
            if (currentItem == 0) {
                pager.setCurrentItem(itemCount - 1);
            } else {
                pager.showPrevious();
            }
        } else if (mode == AutoScrollMode.BACK_AND_FORTH) {
            // Requires a positive cycle length from setCycleLength, because the default of 0 makes
            // this modulo throw. E.g. with a cycle of 4, item 4 turns forward and item 7 turns
            // back; items in between keep the current direction.
            if (currentItem % cycleLength == 0) {
                direction = AutoScrollDirection.DIRECTION_LEFT_TO_RIGHT;
            } else if (currentItem % cycleLength == cycleLength - 1) {
                direction = AutoScrollDirection.DIRECTION_RIGHT_TO_LEFT;
            }

            if (direction == AutoScrollDirection.DIRECTION_LEFT_TO_RIGHT) {
                pager.showNext();
            } else if (direction == AutoScrollDirection.DIRECTION_RIGHT_TO_LEFT) {
                pager.showPrevious();
            }
        }
    }

    public void stop() {
        if(!running) {
            return;
        }

        // The task that is already posted still runs once more, advancing unless paused, and then
        // does not repost.
        running = false;
    }

    public void start(int from) {
        startAt(from, mode);
    }

    public AutoScrollMode getMode() {
        return mode;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void skipNext() {
        skipNextStep = true;
    }

    @Override
    public void startAt(int from, AutoScrollMode autoScrollMode) {
        if (running) {
            return;
        }

        // Read only here, so a later change in the item count is seen only after the next start.
        itemCount = pager.getItemCount();

        if(itemCount <= 1) {
            return;
        }

        running = true;

        mode = autoScrollMode;

        pager.setCurrentItem(from);

        Handler handler = new Handler(Looper.myLooper());

        scrollTask = new AutoScrollTask(this, handler);

        // The first page change comes one interval after the start.
        handler.postDelayed(scrollTask, interval);
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    @Override
    public AutoScroller setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public int getCycleLength() {
        return cycleLength;
    }

}
