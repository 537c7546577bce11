package com.zenvonix.cblib.common.widget.SwipeView;

/**
 * Fills the swipe menu of a list row.
 */
public interface MenuCreator {

    void createMenu(SwipeMenu menu);
}
