/*
 * Smooth-scrolls its ScrollPager to the current page's left edge, childWidth × currentPage. Both
 * values are read when the runnable runs, not when it is posted.
 */
package com.zenvonix.cblib.common.widget.pager;

class PageScrollRunnable implements Runnable {
	final ScrollPager scrollPager;

	PageScrollRunnable(ScrollPager scrollPager) {
		this.scrollPager = scrollPager;
	}

	public void run() {
		scrollPager.smoothScrollTo(scrollPager.getChildWidth()
				* scrollPager.currentPage, 0);
	}
}
