/*
 * Answers the main list's load-more gesture by asking the activity to load further detail content.
 */
package com.zenvonix.rf.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MainLoadMoreListener implements OnLoadmoreListener {
    final RfMainActivity activity;

    MainLoadMoreListener(RfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.activity.loadDetailContent();
    }
}
