/*
 * Routes a tap to the activity's onBackPressed, so the view takes the same path as a back press.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DetectionFollowPreviewActivity activity;

    BackClickListener(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
