/*
 * Click handler that moves the setup activity to its next step.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class RfSetRefreshClickListener implements View.OnClickListener {
    final RFSetActivity activity;

    RfSetRefreshClickListener(RFSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNext();
    }
}
