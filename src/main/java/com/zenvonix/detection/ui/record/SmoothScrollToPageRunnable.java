/*
 * Flags the layout as mid-correction and smoothly scrolls to the centre of cell lastOffset, e.g.
 * lastOffset 3 with lineSpacing 100 targets x 350.
 */
package com.zenvonix.detection.ui.record;

class SmoothScrollToPageRunnable implements Runnable {

    final SnapScrollListener owner;

    SmoothScrollToPageRunnable(SnapScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Set before scrolling so that the next onPageSelected call checks the result instead of
        // posting another correction straight away.
        owner.layout.pendingUpdate = true;
        owner.layout.scrollView.smoothScrollTo(owner.layout.lastOffset * owner.layout.lineSpacing + owner.layout.lineSpacing / 2, 0);
    }
}
