/*
 * Click handler that closes the preview activity it was built with by calling finish on it.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

/**
 * Closes [DetectionFollowLeftPreviewActivity] when clicked.
 */
class FinishClickListener implements View.OnClickListener {
    final DetectionFollowLeftPreviewActivity activity;

    FinishClickListener(DetectionFollowLeftPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
