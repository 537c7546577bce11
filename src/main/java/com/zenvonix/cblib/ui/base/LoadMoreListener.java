/*
 * Load-more gesture handler for a BaseListFragment: it sets the footer's bottom text when the
 * footer is a CosLogoFooter, then advances the fragment's page. It reads the fragment's
 * refreshLayout rather than the layout argument.
 */
package com.zenvonix.cblib.ui.base;

import com.zenvonix.cblib.common.widget.refresh.CosLogoFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadmoreListener {

    final BaseListFragment fragment;

    LoadMoreListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        com.scwang.smartrefresh.layout.api.RefreshFooter footer = fragment.refreshLayout.getRefreshFooter();
        if(footer instanceof CosLogoFooter) {
            ((CosLogoFooter) footer).setBottomText(fragment.getBottomTextRes());
        }
        fragment.onLoadMoreSuccess();
    }
}
