package com.zenvonix.cblib.ui.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final BaseListFragment fragment;

    RefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls setLoadmoreFinished(false) on the layout first, then resets paging through onRefreshSuccess.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        fragment.refreshLayout.setLoadmoreFinished(false);
        fragment.onRefreshSuccess();
    }

}
