/*
 * Polls a ViewPager until it has an adapter, then wraps that adapter in a RefreshContentWrapper.d
 * and attaches the wrapper to the pager. It retries every 500 ms, for at most 10 runs. If the
 * adapter is still the initial wrapper c, it keeps polling to catch a replacement.
 */
package com.scwang.smartrefresh.layout.impl;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

class b_2 implements Runnable {
    final RefreshContentWrapper e;
    final RefreshContentWrapper.d c;
    final ViewPager d;
    /**
     * Counts runs; each retry happens only while a < 10.
     */
    int a;
    RefreshContentWrapper.d b;

    b_2(RefreshContentWrapper owner, RefreshContentWrapper.d pagerAdapter, ViewPager pager) {
        e = owner;
        c = pagerAdapter;
        d = pager;
        a = 0;
        b = c;
    }

    @Override
    public void run() {
        a++;
        PagerAdapter adapter = d.getAdapter();
        if (adapter != null) {
            if (adapter instanceof RefreshContentWrapper.d) {
                // already wrapped: keep polling while it is still the initial wrapper, up to 10 tries
                if (adapter == c && a < 10) {
                    d.postDelayed(this, 500L);
                }
            } else {
                RefreshContentWrapper.d wrapper = b;
                if (wrapper == null) {
                    // A new wrapper is built only when no initial one was given; otherwise the
                    // existing wrapper is retargeted.
                    b = e.new d(adapter);
                } else {
                    wrapper.a(adapter);
                }
                b.attachViewPager(d);
            }
        } else if (a < 10) {
            // no adapter yet: retry later, up to 10 tries
            d.postDelayed(this, 500L);
        }
    }
}
