/*
 * Handles pull-to-refresh on the article detail screen.
 */
package com.zenvonix.dsc.ui.activity;

class PgcRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final PgcPostDetailActivity activity;

    PgcRefreshListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The load-more "finished" state is reset first, so paging can start again after the
        // reload instead of staying marked as exhausted.
        activity.refreshLayout.setLoadmoreFinished(false);
        activity.onRefreshData();
    }
}
