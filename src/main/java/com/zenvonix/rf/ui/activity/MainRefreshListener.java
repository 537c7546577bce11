/*
 * Answers the main list's pull-to-refresh by ending the refresh animation after 500 ms through the
 * activity. No content is reloaded here.
 */
package com.zenvonix.rf.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MainRefreshListener implements OnRefreshListener {
    final RfMainActivity activity;

    MainRefreshListener(RfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finishRefresh();
            }
        }, 500);
    }
}
