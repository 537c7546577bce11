/*
 * Click handler that toggles the expanded state of the adapter's selected row; with no adapter or
 * no selected row the click does nothing.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class ShowAnalysisClickListener implements View.OnClickListener {
    private final DetectionResultAnalysisActivity activity;
    ShowAnalysisClickListener(DetectionResultAnalysisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.adapter != null && activity.adapter.getSelectedRow() != null) {
            activity.adapter.getSelectedRow().toggleExpanded();
        }
    }
}
