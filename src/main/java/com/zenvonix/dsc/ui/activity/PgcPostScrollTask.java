/*
 * Runnable that smoothly scrolls the article detail list back to its first item.
 */
package com.zenvonix.dsc.ui.activity;

class PgcPostScrollTask implements Runnable {

    final PgcPostDetailActivity activity;

    PgcPostScrollTask(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.smoothScrollToPosition(0);
    }
}
