/*
 * Grid span lookup for the mirror device screen: the item at position 0 spans two columns and
 * every other item spans one, so in a two-span grid the first row holds only item 0.
 */
package com.zenvonix.me.ui.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * 网格Span大小，首项占两列
 */
class MirrorSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MeDeviceMirrorActivity outer;

    MirrorSpanSizeLookup(MeDeviceMirrorActivity activity) {
        this.outer = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
