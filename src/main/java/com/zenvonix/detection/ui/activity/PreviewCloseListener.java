/*
 * Click listener that closes DetectionPreviewActivity by calling finish, whichever view was
 * clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {
    final DetectionPreviewActivity activity;

    PreviewCloseListener(DetectionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
