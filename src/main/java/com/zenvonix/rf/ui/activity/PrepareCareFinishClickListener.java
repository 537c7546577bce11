/*
 * Ends the prepare-care guide as soon as the finish view is clicked.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareCareFinishClickListener implements View.OnClickListener {
    final Rf2PrepareCareActivity activity;

    PrepareCareFinishClickListener(Rf2PrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishGuide();
    }
}
