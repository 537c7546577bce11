package com.zenvonix.skintouch.ui.devices.result;

import com.zenvonix.skintouch.ui.common.widget.PullToRefresh.PullToRefreshTableView;

/**
 * A refresh or load-more asks the server for the recommendations.
 */
class PullRefreshListener implements PullToRefreshTableView.OnRefreshListener {
    final RecommendResultActivity activity;

    PullRefreshListener(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshTableView view) {
        activity.getData();
    }
}
