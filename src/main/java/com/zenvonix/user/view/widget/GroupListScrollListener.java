/*
 * Wraps scroll events for GroupListView: it records the first visible row, refreshes the header
 * view when one exists, and passes both callbacks on to any outer scroll listener the view holds.
 */
package com.zenvonix.user.view.widget;

import android.widget.AbsListView;

class GroupListScrollListener implements AbsListView.OnScrollListener {

    final GroupListView listView;

    GroupListScrollListener(GroupListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored first so the value is current by the time updateHeaderView runs.
        listView.firstVisibleItem = firstVisibleItem;
        if (listView.headerView != null) {
            listView.updateHeaderView();
        }
        if (listView.onScrollListener != null) {
            listView.onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.onScrollListener != null) {
            listView.onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
