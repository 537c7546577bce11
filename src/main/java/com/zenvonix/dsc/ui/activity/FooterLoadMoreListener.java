package com.zenvonix.dsc.ui.activity;

/**
 * Pulling up the article loads the next page of comments.
 */
class FooterLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadmoreListener {
    final PgcPostDetailActivity activity;

    FooterLoadMoreListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        activity.onLoadMore();
    }
}
