/*
 * Click handler that closes the trend trace screen by calling finish on it. It does nothing else
 * and keeps no state.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

/**
 * Listener for finish click in SkinDetailTrendTraceActivity.
 */
class FinishClickListener3 implements View.OnClickListener {
    final SkinDetailTrendTraceActivity activity;

    FinishClickListener3(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
