package com.zenvonix.rf.ui.activity;

import com.scwang.smartrefresh.layout.kernel.h;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MainLoadMoreListener implements OnLoadmoreListener {
    final RfMainActivity activity;

    MainLoadMoreListener(RfMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards each call to loadDetailContent and keeps no paging state of its own.
     */
    @Override
    public void onLoadmore(h refreshLayout) {
        this.activity.loadDetailContent();
    }
}
