/*
 * Calls shareResult on the given MirrorAnalysisResultActivity each time the view it is attached to
 * is clicked.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class MirrorResultNextClickListener implements View.OnClickListener {

    final MirrorAnalysisResultActivity activity;

    MirrorResultNextClickListener(MirrorAnalysisResultActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareResult();
    }
}
