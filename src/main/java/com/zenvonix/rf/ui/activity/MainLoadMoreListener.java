package com.zenvonix.rf.ui.activity;

import com.scwang.smartrefresh.layout.kernel.h;
import com.scwang.smartrefresh.layout.d.a_2;

class MainLoadMoreListener implements a_2 {
    final RfMainActivity activity;

    MainLoadMoreListener(RfMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards each call to loadDetailContent and keeps no paging state of its own.
     */
    @Override
    public void b(h refreshLayout) {
        this.activity.loadDetailContent();
    }
}
