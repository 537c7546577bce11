/*
 * Forwards each tap to the care activity's togglePause, the same call the countdown makes at zero.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final RfBaseCareActivity activity;

    PauseClickListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePause();
    }
}
