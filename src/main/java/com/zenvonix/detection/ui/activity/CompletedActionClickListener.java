/*
 * Click handler that sends any click to the completed-detection activity's navigateToAnalysis,
 * whichever view was clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class CompletedActionClickListener implements View.OnClickListener {

    final DetectionCompletedActivity activity;

    CompletedActionClickListener(DetectionCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateToAnalysis();
    }
}
