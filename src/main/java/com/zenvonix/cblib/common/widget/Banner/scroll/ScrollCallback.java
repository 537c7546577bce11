/*
 * Sets a banner's auto-scroll interval, chainable because it returns the callback, then starts
 * scrolling from a given page in an AutoScrollMode.
 */
package com.zenvonix.cblib.common.widget.Banner.scroll;

import com.zenvonix.cblib.common.widget.Banner.AutoScrollMode;

/** Starts a banner's automatic scrolling. */
public interface ScrollCallback {
    ScrollCallback setInterval(int interval);

    void startAt(int from, AutoScrollMode mode);
}
