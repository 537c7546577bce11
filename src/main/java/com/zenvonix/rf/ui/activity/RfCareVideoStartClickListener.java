/*
 * Start-button handler that begins the ready stage, only while the activity is in phase 257 and
 * the click passes the app-wide click check.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;

class RfCareVideoStartClickListener implements View.OnClickListener {
    final RfBaseCareVideoActivity activity;

    RfCareVideoStartClickListener(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isClickAllowed is checked first, so rapid repeat taps that it rejects do nothing.
        if (AppUtils.isClickAllowed()) {
            if (activity.phase == 257) {
                activity.startReadyStage();
            }
        }
    }
}
