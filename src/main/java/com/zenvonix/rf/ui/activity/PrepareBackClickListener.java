/*
 * Ends the preparation guide through finishGuide on tap, like the close and finish buttons do.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareBackClickListener implements View.OnClickListener {
    final RfPrepareCareActivity activity;

    PrepareBackClickListener(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
