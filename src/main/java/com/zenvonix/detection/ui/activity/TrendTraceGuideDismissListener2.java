/*
 * Guide-view state listener that calls SkinDetailTrendTraceActivity.showGuideView2 when its guide
 * is dismissed; the show event is ignored.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class TrendTraceGuideDismissListener2 implements GuideViewBuilder.OnGuideStateListener {
    final SkinDetailTrendTraceActivity activity;

    TrendTraceGuideDismissListener2(SkinDetailTrendTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showGuideView2();
    }

    @Override
    public void onShow() {

    }
}
