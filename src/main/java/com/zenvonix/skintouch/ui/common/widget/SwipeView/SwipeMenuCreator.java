package com.zenvonix.skintouch.ui.common.widget.SwipeView;

/**
 * Fills the swipe menu of each row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
