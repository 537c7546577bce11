/*
 * Close button handler that calls finishGuide, so closing ends the preparation guide exactly as
 * back and finish do.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareCloseClickListener implements View.OnClickListener {
    final RfPrepareCareActivity activity;

    PrepareCloseClickListener(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
