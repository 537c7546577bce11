/*
 * Pull-to-refresh hook for AllRecordActivity that re-enables load-more before reloading, so paging
 * that had reached its end can run again after the refresh.
 */
package com.zenvonix.detection.ui.activity;

class AllRecordRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final AllRecordActivity activity;

    AllRecordRefreshListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the layout argument. Calls refreshLayout.setLoadmoreFinished(false), then onRefreshData, in that
     * order.
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        activity.refreshLayout.setLoadmoreFinished(false);
        activity.onRefreshData();
    }
}
