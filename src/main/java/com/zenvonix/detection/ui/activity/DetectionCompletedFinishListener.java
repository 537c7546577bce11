/*
 * Click handler that closes the completed-detection screen by calling finish on the activity it
 * was built with, for any clicked view.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class DetectionCompletedFinishListener implements View.OnClickListener {

    final DetectionCompletedActivity activity;

    DetectionCompletedFinishListener(DetectionCompletedActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
