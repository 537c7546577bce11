/*
 * Finishes DetectionFollowLeftEnsureActivity when the view it is attached to is clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class FollowLeftEnsureCloseListener implements View.OnClickListener {
    final DetectionFollowLeftEnsureActivity activity;

    FollowLeftEnsureCloseListener(DetectionFollowLeftEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
