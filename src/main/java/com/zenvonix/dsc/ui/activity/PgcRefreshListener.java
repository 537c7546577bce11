package com.zenvonix.dsc.ui.activity;

class PgcRefreshListener implements com.scwang.smartrefresh.layout.d.c_2 {

    final PgcPostDetailActivity activity;

    PgcRefreshListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        activity.refreshLayout.c(false);
        activity.onRefreshData();
    }
}
