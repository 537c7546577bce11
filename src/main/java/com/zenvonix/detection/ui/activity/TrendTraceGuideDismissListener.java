/*
 * Guide-view state listener that calls SkinDetailTrendTraceActivity.showGuideView when its guide
 * is dismissed; the show event is ignored.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class TrendTraceGuideDismissListener implements GuideViewBuilder.OnGuideStateListener {
    final SkinDetailTrendTraceActivity activity;

    TrendTraceGuideDismissListener(SkinDetailTrendTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showGuideView();
    }

    @Override
    public void onShow() {

    }
}
