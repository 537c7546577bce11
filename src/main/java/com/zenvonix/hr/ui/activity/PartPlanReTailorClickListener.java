package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class PartPlanReTailorClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanReTailorClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the menu before the reset dialog shows; the analytics event is logged afterwards.
        this.activity.dismissPopup();
        this.activity.showResetDialog();
        Analytics.trackEventByRegion(this.activity.activity, "IPLDeviceService_mine_ReTailorMade_click");
    }
}
