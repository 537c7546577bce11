/*
 * Click handler that calls the setup activity's back action.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class RfSetClickListener implements View.OnClickListener {
    final RFSetActivity activity;

    RfSetClickListener(RFSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBack();
    }
}
