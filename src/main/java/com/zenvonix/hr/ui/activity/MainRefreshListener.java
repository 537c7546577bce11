/*
 * On pull to refresh, waits 500 ms on the refresh layout's queue and then ends the refresh through
 * RefreshDelayRunnable, without loading any data here.
 */
package com.zenvonix.hr.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MainRefreshListener implements OnRefreshListener {

    final IplMainActivity activity;

    MainRefreshListener(IplMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refreshLayout.postDelayed(new RefreshDelayRunnable(this), 500);
    }
}
