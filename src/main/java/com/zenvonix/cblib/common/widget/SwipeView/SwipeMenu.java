/*
 * Holds the context and an ordered list of SwipeMenuItem objects that a MenuCreator adds to;
 * getMenuItems returns that same list, so changing it changes the menu.
 */
package com.zenvonix.cblib.common.widget.SwipeView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The buttons a MenuCreator puts in one row's swipe menu. */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
