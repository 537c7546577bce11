/*
 * Posted by SnapScrollListener with a positive offset; it flags the layout as mid-correction and
 * scrolls the view forward by that many pixels.
 */
package com.zenvonix.detection.ui.record;

class ScrollForwardRunnable implements Runnable {

    final SnapScrollListener owner;
    final int offset;

    ScrollForwardRunnable(SnapScrollListener owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        owner.layout.pendingUpdate = true;
        owner.layout.scrollView.scrollBy(offset, 0);
    }
}
