package com.zenvonix.detection.ui.activity;

class AllRecordRefreshListener implements com.scwang.smartrefresh.layout.d.c_2 {
    final AllRecordActivity activity;

    AllRecordRefreshListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the layout argument. Calls refreshLayout.c(false), then onRefreshData, in that
     * order.
     */
    @Override
    public void a(com.scwang.smartrefresh.layout.a.h layout) {
        activity.refreshLayout.c(false);
        activity.onRefreshData();
    }
}
