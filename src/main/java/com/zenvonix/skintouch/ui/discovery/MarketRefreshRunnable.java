package com.zenvonix.skintouch.ui.discovery;

/**
 * The pulled-down shop page reloads and the refresh spinner stops.
 */
class MarketRefreshRunnable implements Runnable {
    final MarketActivity activity;

    MarketRefreshRunnable(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.reload();
        }
        activity.refreshLayout.setRefreshing(false);
    }
}
