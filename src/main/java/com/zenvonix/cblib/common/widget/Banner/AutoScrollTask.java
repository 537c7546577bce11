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
        // Pausing skips only the step. Rescheduling continues until running is false, which ends
        // the chain.
        if (!banner.paused) {
            banner.advance();
        }
        if (banner.running) {
            handler.postDelayed(banner.scrollTask, banner.interval);
        }
    }
}
