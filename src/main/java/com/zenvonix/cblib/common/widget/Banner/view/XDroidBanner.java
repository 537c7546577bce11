/*
 * Advances a ViewPager by one page every 3000 ms through a Runnable that posts itself again on a
 * Handler, wrapping from the last page to the first. resume starts the cycle and pause stops it,
 * while release stops it and also drops the adapter.
 */
package com.zenvonix.cblib.common.widget.Banner.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager that turns to its next page every few seconds while resumed.
 */
public class XDroidBanner extends ViewPager {
    private final Handler handler = new Handler();
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                // With 4 pages, page 3 moves on to page 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // The Runnable reposts itself even when there is no adapter, so only pause ends the
            // cycle.
            handler.postDelayed(this, 3000);
        }
    };

    public XDroidBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        // Removing any pending turn first keeps repeated resume calls from stacking several
        // cycles.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, 3000);
    }

    public void pause() {
        handler.removeCallbacks(turn);
    }

    public void release() {
        pause();
        setAdapter(null);
    }
}
