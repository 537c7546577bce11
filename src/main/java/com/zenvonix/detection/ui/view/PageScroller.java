/*
 * Runnable that smooth-scrolls the pager to a page index fixed at construction; the x offset is
 * pageIndex times child width and y stays 0.
 */
package com.zenvonix.detection.ui.view;

class PageScroller implements Runnable {
    
    final ScrollPager pager;
    final int pageIndex;
    
    PageScroller(ScrollPager pager, int pageIndex) {
        this.pager = pager;
        this.pageIndex = pageIndex;
    }
    
    @Override  
    public void run() {
        pager.smoothScrollTo(pageIndex * pager.getChildWidth(), 0);
    }
}
