package com.zenvonix.detection.ui.activity;

import android.view.View;

/**
 * Runnable to force scroll to the end of current scroll view.
 */
class ScrollToEndRunnable implements Runnable {
    final SkinDetailTrendTraceActivity activity;

    ScrollToEndRunnable(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void run() {
        // FOCUS_RIGHT makes fullScroll jump to the right-most edge of the chart's scroll view.
        activity.recordLayout.getScrollView().fullScroll(View.FOCUS_RIGHT);
    }
}
