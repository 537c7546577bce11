/*
 * A guide callback whose show and dismiss handlers both do nothing; the activity reference is only
 * stored.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class SkinConditionGuideCallback implements GuideViewBuilder.GuideCallback {
    final DetectionSkinConditionActivity activity;

    SkinConditionGuideCallback(DetectionSkinConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }
}
