/*
 * Posted by SnapScrollListener with a zero or negative offset; it flags the layout as
 * mid-correction and scrolls the view back by that many pixels.
 */
package com.zenvonix.detection.ui.record;

class ScrollBackRunnable implements Runnable {

    final SnapScrollListener owner;
    final int offset;

    ScrollBackRunnable(SnapScrollListener owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        owner.layout.pendingUpdate = true;
        owner.layout.scrollView.scrollBy(offset, 0);
    }
}
