package com.zenvonix.skintouch.ui.common.widget;

/**
 * Scrolls the pager to the page it has just announced.
 */
class PageNotifyRunnable implements Runnable {
    final ScrollPager scrollPager;

    PageNotifyRunnable(ScrollPager scrollPager) {
        this.scrollPager = scrollPager;
    }

    @Override
    public void run() {
        scrollPager.smoothScrollTo(scrollPager.getChildWidth() * scrollPager.currentPage, 0);
    }
}
