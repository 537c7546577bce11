/*
 * Receives show and dismiss events from the guide overlay on the group detail screen. Both
 * callbacks do nothing, so showing or closing the guide changes no state.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.guideview.GuideViewBuilder;

class GuideDismissListener implements GuideViewBuilder.GuideListener {

    final StudyGroupDetailActivity activity;

    GuideDismissListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {

    }
}
