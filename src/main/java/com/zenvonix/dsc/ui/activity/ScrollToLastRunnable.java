package com.zenvonix.dsc.ui.activity;

class ScrollToLastRunnable implements Runnable{

    final UgcPostDetailActivity activity;

    ScrollToLastRunnable(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The new comment is put first, so the list goes to its top.
        activity.listView.smoothScrollToPosition(0);
    }
}
