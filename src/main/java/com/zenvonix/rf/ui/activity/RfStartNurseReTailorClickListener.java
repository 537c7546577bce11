/*
 * Menu handler that hides the menu, shows the reset dialog and logs an analytics event.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class RfStartNurseReTailorClickListener implements View.OnClickListener {
    final RfStartNurseActivity activity;

    RfStartNurseReTailorClickListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideMenu();
        activity.showResetDialog();

        Analytics.trackEventByRegion(activity.mContext, "RFDeviceService_Program_ReTailorMade_click");
    }
}
