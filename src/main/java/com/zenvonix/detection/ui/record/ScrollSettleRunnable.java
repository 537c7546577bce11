/*
 * Runs the same settle check as ScrollEndRunnable, reporting pendingIndex and cancelling
 * flingRunnable when scrollX is unchanged. The differences are that a match also sets
 * scrollEndPending, and a mismatch posts scrollEndRunnable after 300 ms.
 */
package com.zenvonix.detection.ui.record;

class ScrollSettleRunnable implements Runnable {

    final IndexHorizontalScrollView scrollView;

    ScrollSettleRunnable(IndexHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView.getScrollX() == scrollView.pendingIndex) {
            scrollView.flingListener.onPageSelected(scrollView.pendingIndex);
            scrollView.removeCallbacks(scrollView.flingRunnable);
            scrollView.scrollEndPending = true;
        } else {
            scrollView.pendingIndex = scrollView.getScrollX();
            scrollView.postDelayed(scrollView.scrollEndRunnable, 300);
        }
    }
}
