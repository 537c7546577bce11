// Stand-in for SlideAndDragListView (Menu, obfuscated as com.yydcdut.sdlv.f): the buttons behind the rows of one
// adapter view type.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    final boolean wannaOver;
    final boolean wannaTransparent;
    final int viewType;
    final List<MenuItem> items = new ArrayList<>();

    public Menu(boolean wannaOver, boolean wannaTransparent, int viewType) {
        this.wannaOver = wannaOver;
        this.wannaTransparent = wannaTransparent;
        this.viewType = viewType;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
