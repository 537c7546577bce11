package com.scwang.smartrefresh.layout.impl;

import android.support.design.widget.AppBarLayout;

class a_2 implements AppBarLayout.OnOffsetChangedListener {
    final RefreshContentWrapper b;
    final com.scwang.smartrefresh.layout.api.RefreshLayout a;

    a_2(RefreshContentWrapper content, com.scwang.smartrefresh.layout.api.RefreshLayout kernel) {
        b = content;
        a = kernel;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and goes negative as it
        // collapses.
        b.h = verticalOffset >= 0;
        // This is true only when isEnableLoadmore() holds and the bar is fully collapsed: a range of 200 with an
        // offset of -200 gives 0, which is <= 0.
        b.i = a.isEnableLoadmore() && appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
    }
}
