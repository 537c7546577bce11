package com.zenvonix.cblib.common.widget.Banner.scroll;

/** The pager an AutoScroller moves. */
public interface BannerController {
    int getItemCount();

    int getCurrentItem();

    void setCurrentItem(int item);

    void showNext();

    void showPrevious();
}
