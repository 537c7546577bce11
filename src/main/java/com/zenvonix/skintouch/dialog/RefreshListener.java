package com.zenvonix.skintouch.dialog;

import com.scwang.smartrefresh.layout.kernel.h;

/**
 * Forwards each refresh request from the layout to the fragment's refresh().
 */
class RefreshListener implements com.scwang.smartrefresh.layout.d.c_2 {

    final TabMainFragment fragment;

    RefreshListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h kernel) {
        fragment.refresh();
    }

}
