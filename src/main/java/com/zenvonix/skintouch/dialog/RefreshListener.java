/*
 * Forwards each pull-to-refresh from a SmartRefreshLayout to the fragment's refresh method,
 * without passing the layout along.
 */
package com.zenvonix.skintouch.dialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final TabMainFragment fragment;

    RefreshListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout kernel) {
        fragment.refresh();
    }

}
