/*
 * Adds paged pull-to-refresh and load-more handling on top of BaseFragment. Once the subclass has
 * set refreshLayout, setRefreshListeners wires gesture listeners that reset currentPage to 1 on
 * refresh and advance it on load-more. The subclass then fetches the page and reports back through
 * onLoadSuccess, onRefreshNetworkError or onNoMoreData. The show methods switch the StateView
 * between content, empty and retry and end the layout's animation.
 */
package com.zenvonix.cblib.ui.base;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseListFragment extends BaseFragment implements ApiCallbacks.MarkerCallback {

    protected SmartRefreshLayout refreshLayout;
    protected final int pageSize = 10;

    /**
     * True while the last gesture was a load-more, so a network error can undo its page step.
     */
    public boolean loadingMore = false;

    private final int startPage = 1;
    protected int currentPage = startPage;

    protected void setRefreshListeners() {
        // refreshLayout must be assigned by the subclass before this call.
        if (refreshLayout == null) {
            throw new IllegalStateException("null mRefreshLayout");
        }

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new LoadMoreListener(this));
    }

    public int getBottomTextRes() {
        return R.string.empty_str;
    }

    public void onLoadSuccess(Object object) {
        loadingMore = false;
        finishRefresh();
    }

    public void onRefreshSuccess() {
        loadingMore = false;
        currentPage = startPage;
    }

    public void onLoadMoreSuccess() {
        // Runs when the load-more gesture starts, before any data arrives: page 1 becomes 2 here
        // and returns to 1 if onRefreshNetworkError follows.
        loadingMore = true;
        currentPage++;
    }

    public void showContent(Object object) {
        if (stateView != null) {
            stateView.showContent();
        }

        if (refreshLayout != null) {
            finishLoadMore();
        }
    }

    public void showLoadingError() {
        if (stateView != null) {
            stateView.showRetry(getString(getRetryTextRes()));
        }

        if (refreshLayout != null) {
            finishLoadMore();
        }

        showNetworkUnavailable();
    }

    public void showEmpty() {
        if (stateView != null) {
            stateView.showEmpty(getString(getEmptyTextRes()));
        }

        if (refreshLayout != null) {
            finishLoadMore();
        }
    }

    public void onRefreshNetworkError() {
        // A failed load-more asks for the same page again next time.
        if (loadingMore) {
            currentPage--;
        }
        loadingMore = false;
        finishRefresh();
        showNetworkUnavailable();
    }

    public void onNoMoreData() {
        loadingMore = false;
        finishRefresh();
        if (refreshLayout != null) {
            // Only this path passes true to setLoadmoreFinished; the refresh listener passes false.
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Ends the layout's load-more state; finishLoadMore below ends the pull-to-refresh state
     * instead.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

}
