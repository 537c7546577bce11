/*
 * Finish button handler; a tap calls finishGuide, which the back and close buttons also use to end
 * the guide.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareFinishClickListener implements View.OnClickListener {
    final RfPrepareCareActivity activity;

    PrepareFinishClickListener(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
