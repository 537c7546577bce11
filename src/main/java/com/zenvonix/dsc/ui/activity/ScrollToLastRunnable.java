package com.zenvonix.dsc.ui.activity;

class ScrollToLastRunnable implements Runnable{

    final UgcPostDetailActivity activity;

    ScrollToLastRunnable(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Last comment index; an empty list gives -1.
        activity.listView.smoothScrollToPosition(activity.commentList.size()-1);
    }
}
