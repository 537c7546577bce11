/*
 * When the guide view is dismissed it posts ScrollToEndRunnable2 on the activity's scrollView with
 * a 200 ms delay; showing the guide does nothing.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class SkinConditionDismissListener implements GuideViewBuilder.GuideCallback {

    final DetectionSkinConditionActivity activity;

    SkinConditionDismissListener(DetectionSkinConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        activity.scrollView.postDelayed(new ScrollToEndRunnable2(this),200);
    }
}
