/*
 * On click, starts the ready stage of the care video screen, but only if AppUtils allows the click
 * and the activity's phase equals 257; any other tap is ignored.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;

class CareVideoStartClickListener implements View.OnClickListener {
    final RfBaseCareVideoActivity activity;

    CareVideoStartClickListener(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isClickAllowed() || activity.phase != 257) {
            return;
        }
        activity.startReadyStage();
    }
}
