/*
 * Runnable that ends the article detail screen's refresh indicator when posted.
 */
package com.zenvonix.dsc.ui.activity;

class PgcPostLoadTask implements Runnable {

    final PgcPostDetailActivity activity;

    PgcPostLoadTask(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRefreshing();
    }
}
