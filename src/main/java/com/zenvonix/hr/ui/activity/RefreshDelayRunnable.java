/*
 * Delayed task that ends the main screen's refresh by calling finishRefresh through its listener.
 */
package com.zenvonix.hr.ui.activity;

class RefreshDelayRunnable implements Runnable {

    final MainRefreshListener host;

    RefreshDelayRunnable(MainRefreshListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.finishRefresh();
    }
}
