/*
 * Connects the refresh layout's pull gestures to the group activity. Pulling down reloads, and
 * loading more requests the next page unless the activity's noMoreData flag is set.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;

class StudyGroupRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final StudyGroupDetailActivity activity;

    StudyGroupRefreshDelegate(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.noMoreData) {
            // With no more data, the layout is only told so and no request is made.
            activity.refreshLayout.setNoMoreData(true);
        } else {
            activity.refreshLayout.setNoMoreData(false);
            activity.requestNextPage();
        }
        return true;
    }
}
