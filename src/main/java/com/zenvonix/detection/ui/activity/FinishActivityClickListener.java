/*
 * Click handler that closes the result analysis activity by calling finish, whatever view was
 * clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    private final DetectionResultAnalysisActivity activity;
    FinishActivityClickListener(DetectionResultAnalysisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
