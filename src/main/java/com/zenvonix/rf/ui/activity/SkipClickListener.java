/*
 * Each tap on the skip control calls the care activity's showSkipDialog, with no click-rate check.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final RfBaseCareActivity activity;

    SkipClickListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSkipDialog();
    }
}
