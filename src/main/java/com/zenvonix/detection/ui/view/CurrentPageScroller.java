/*
 * Runnable that smooth-scrolls the pager to its current page, reading currentPage only when run
 * executes and multiplying it by the child width.
 */
package com.zenvonix.detection.ui.view;

class CurrentPageScroller implements Runnable {
    
    final ScrollPager pager;
    
    CurrentPageScroller(ScrollPager pager) {
        this.pager = pager;
    }
    
    @Override  
    public void run() {
        pager.smoothScrollTo(pager.getChildWidth() * pager.currentPage, 0);
    }
}
