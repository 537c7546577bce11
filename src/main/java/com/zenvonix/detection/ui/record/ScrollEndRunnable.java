/*
 * Checks whether horizontal scrolling has stopped. When scrollX still equals the value saved in
 * pendingIndex, it reports that value to flingListener and cancels flingRunnable. Otherwise it
 * saves the new scrollX and posts flingRunnable again after 300 ms.
 */
package com.zenvonix.detection.ui.record;

class ScrollEndRunnable implements Runnable {

    final IndexHorizontalScrollView scrollView;

    ScrollEndRunnable(IndexHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView.getScrollX() == scrollView.pendingIndex) {
            scrollView.flingListener.onPageSelected(scrollView.pendingIndex);
            scrollView.removeCallbacks(scrollView.flingRunnable);
        } else {
            scrollView.pendingIndex = scrollView.getScrollX();
            scrollView.postDelayed(scrollView.flingRunnable, 300);
        }
    }
}
