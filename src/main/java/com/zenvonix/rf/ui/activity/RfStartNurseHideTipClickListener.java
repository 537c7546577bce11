/*
 * Click handler that hides the tip mask view by setting it to GONE.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class RfStartNurseHideTipClickListener implements View.OnClickListener {
    final RfStartNurseActivity activity;

    RfStartNurseHideTipClickListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.maskView.setVisibility(View.GONE);
    }
}
