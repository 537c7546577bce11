/*
 * Click handler that hides the expandable view, shows the label layout and then refreshes which
 * group is selected in the layout.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class ShowSkinConditionResultClickListener implements View.OnClickListener {
    private final DetectionSkinConditionActivity activity;
    ShowSkinConditionResultClickListener(DetectionSkinConditionActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.expandableView.setVisibility(View.GONE);
        activity.labelLayout.setVisibility(View.VISIBLE);
        activity.refreshGroupLayoutSelection();
    }
}
