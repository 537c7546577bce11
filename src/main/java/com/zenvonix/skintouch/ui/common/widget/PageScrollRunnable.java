package com.zenvonix.skintouch.ui.common.widget;

/**
 * Scrolls the pager to a given page, page width × index.
 */
class PageScrollRunnable implements Runnable {
    final ScrollPager scrollPager;
    final int index;

    PageScrollRunnable(ScrollPager scrollPager, int index) {
        this.scrollPager = scrollPager;
        this.index = index;
    }

    @Override
    public void run() {
        scrollPager.smoothScrollTo(scrollPager.getChildWidth() * index, 0);
    }
}
