package com.zenvonix.cblib.common.widget.Banner;

import android.os.Handler;

class AutoScrollTask implements Runnable {

    final AutoScroller banner;

    final Handler handler;

    AutoScrollTask(AutoScroller banner, Handler handler) {
        this.banner = banner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Pausing skips only the step. Rescheduling continues until running is false or this task
        // is no longer the banner's current task, which ends the chain.
        if (banner.scrollTask != this) {
            return;
        }
        if (!banner.paused) {
            banner.advance();
        }
        if (banner.running) {
            handler.postDelayed(banner.scrollTask, banner.interval);
        }
    }
}
