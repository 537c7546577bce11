/*
 * Click listener that hands any click on its view to DetectionPreviewActivity.performAction
 * without inspecting the clicked view.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class PreviewActionClickListener implements View.OnClickListener {
    final DetectionPreviewActivity activity;

    PreviewActionClickListener(DetectionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performAction();
    }
}
