package com.zenvonix.skintouch.ui.common.widget.SwipeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a row is swiped, in order; index i is reported on a tap of item i.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
