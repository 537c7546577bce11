/*
 * Closes the given DetectionFollowEnsureActivity whenever the view it is attached to is clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final DetectionFollowEnsureActivity activity;

    FinishOnClickListener(DetectionFollowEnsureActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
