package com.zenvonix.detection.ui.activity;

class AllRecordLoadMoreListener implements com.scwang.smartrefresh.layout.d.a_2 {
    final AllRecordActivity activity;

    AllRecordLoadMoreListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the layout argument and asks the activity for the next page.
     */
    @Override
    public void b(com.scwang.smartrefresh.layout.a.h layout) {
        activity.loadNextPage();
    }
}
