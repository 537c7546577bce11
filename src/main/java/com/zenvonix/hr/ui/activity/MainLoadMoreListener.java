package com.zenvonix.hr.ui.activity;

import com.scwang.smartrefresh.layout.kernel.h;
import com.scwang.smartrefresh.layout.d.a_2;

class MainLoadMoreListener implements a_2 {

    final IplMainActivity activity;

    MainLoadMoreListener(IplMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h refreshLayout) {
        // Each load-more request loads further detail content from the activity.
        activity.loadMore();
    }
}
