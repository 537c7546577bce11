/*
 * Guide-view state listener for SkinDetailTrendTraceActivity that ignores both the show and the
 * dismiss events.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class TrendTraceGuideNoopListener implements GuideViewBuilder.OnGuideStateListener {
    final SkinDetailTrendTraceActivity activity;

    TrendTraceGuideNoopListener(SkinDetailTrendTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }
}
