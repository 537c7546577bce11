/*
 * Wraps an XTableView that fills this frame, and routes two triggers to one OnRefreshListener: an
 * explicit setRefreshing(true) and the table's load-more request. The refreshing flag is only a
 * record. setRefreshing sets it, and setRefreshing(false) or onRefreshComplete clears it. A
 * load-more request calls the listener without changing it.
 */
package com.zenvonix.skintouch.ui.common.widget.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvonix.skintouch.ui.common.widget.PullToRefresh.TableView.XTableView;
import com.zenvonix.skintouch.ui.common.widget.StaggeredGridView.StaggeredGridView;

/**
 * A product table that refreshes: setRefreshing(true), or the table's load-more footer, asks the
 * refresh listener for data; onRefreshComplete ends the refreshing state.
 */
public class PullToRefreshTableView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshTableView view);
    }

    private final XTableView tableView;
    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public PullToRefreshTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The table is created with null attributes, so XML attributes given to this frame are not
        // passed on to it.
        tableView = new XTableView(context, null);
        addView(tableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tableView.setOnLoadMoreListener(new StaggeredGridView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(PullToRefreshTableView.this);
                }
            }
        });
    }

    public XTableView getRefreshableView() {
        return tableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // The flag is stored before the listener runs, so isRefreshing already returns true inside
        // onRefresh. Passing false only clears the flag and calls nothing.
        this.refreshing = refreshing;
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
