package com.zenvonix.detection.ui.activity;

import android.view.View;

class SkinConditionToggleListener implements View.OnClickListener {
    final DetectionSkinConditionActivity activity;

    SkinConditionToggleListener(DetectionSkinConditionActivity detectionSkinConditionActivity) {
        this.activity = detectionSkinConditionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Once trackOpened is set, clicks are ignored, so the label area cannot be expanded again.
        if (this.activity.trackOpened) {
            return;
        }
        // This shows the expandable view, hides the label layout, then refreshes the flow
        // selection.
        this.activity.expandableView.setVisibility(View.VISIBLE);
        this.activity.labelLayout.setVisibility(View.GONE);
        this.activity.refreshFlowLayoutSelection();
    }
}
