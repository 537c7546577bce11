package com.zenvonix.hr.ui.activity;

import com.scwang.smartrefresh.layout.kernel.h;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MainLoadMoreListener implements OnLoadmoreListener {

    final IplMainActivity activity;

    MainLoadMoreListener(IplMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(h refreshLayout) {
        // Each load-more request loads further detail content from the activity.
        activity.loadMore();
    }
}
