/*
 * Load-more listener for the main screen's refresh layout that hands each pull-up to the
 * activity's loadMore, ignoring the RefreshLayout passed in.
 */
package com.zenvonix.hr.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MainLoadMoreListener implements OnLoadmoreListener {

    final IplMainActivity activity;

    MainLoadMoreListener(IplMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        activity.loadMore();
    }
}
