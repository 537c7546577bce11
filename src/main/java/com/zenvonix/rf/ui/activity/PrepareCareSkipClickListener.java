/*
 * Skips the rest of the prepare-care guide by ending it as soon as the skip view is clicked.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareCareSkipClickListener implements View.OnClickListener {
    final Rf2PrepareCareActivity activity;

    PrepareCareSkipClickListener(Rf2PrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishGuide();
    }
}
