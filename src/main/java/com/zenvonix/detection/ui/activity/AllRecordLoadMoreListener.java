/*
 * Load-more hook for AllRecordActivity: every load-more gesture on the refresh layout asks the
 * activity to fetch its next page of records.
 */
package com.zenvonix.detection.ui.activity;

class AllRecordLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadmoreListener {
    final AllRecordActivity activity;

    AllRecordLoadMoreListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        activity.loadNextPage();
    }
}
