/*
 * Loads more comments when the user-post detail list stops scrolling near its end. onScrolled
 * remembers the last visible row, and onScrollStateChanged checks it once scrolling goes idle.
 */
package com.zenvonix.dsc.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class UgcDetailScrollListener extends RecyclerView.OnScrollListener {

    final UgcPostDetailActivity0 activity;
    /**
     * Stays at 0 until the first scroll event, so an idle state before any scrolling compares
     * against 0.
     */
    private int lastVisiblePosition;

    UgcDetailScrollListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the activity's list uses a LinearLayoutManager. Any other manager type
        // throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int totalItemCount = activity.adapter.getItemCount();
        // The check runs only when scrolling settles, not on every frame, so one fling asks for
        // more at most once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断是否滚动到底部
            if (!activity.loadingMore) {
                // More is requested when either of the last two rows is visible. For example, with
                // 20 items this triggers when the last visible index is 18 or 19, and only while
                // no load is already running.
                if (lastVisiblePosition >= activity.adapter.getItemCount() - 2) {
                    activity.loadMoreComments();
                }
            }
        }
    }
}
