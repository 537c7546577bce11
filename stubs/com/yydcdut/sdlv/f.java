// Stand-in for SlideAndDragListView (obfuscated Menu, com.yydcdut.sdlv.f): the buttons behind the rows of one
// adapter view type.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class f {
    final boolean wannaOver;
    final boolean wannaTransparent;
    final int viewType;
    final List<g> items = new ArrayList<>();

    public f(boolean wannaOver, boolean wannaTransparent, int viewType) {
        this.wannaOver = wannaOver;
        this.wannaTransparent = wannaTransparent;
        this.viewType = viewType;
    }

    /** addItem */
    public void a(g item) {
        items.add(item);
    }
}
