package com.zenvonix.dsc.ui.activity;

/**
 * Pulling up the article loads the next page of comments.
 */
class FooterLoadMoreListener implements com.scwang.smartrefresh.layout.d.a_2 {
    final PgcPostDetailActivity activity;

    FooterLoadMoreListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        activity.onLoadMore();
    }
}
