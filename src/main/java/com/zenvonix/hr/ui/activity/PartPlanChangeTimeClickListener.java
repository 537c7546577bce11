/*
 * Closes the plan menu and opens the plan date screen, then logs the change-time event.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class PartPlanChangeTimeClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanChangeTimeClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissPopup();
        Intent intent = new Intent(this.activity.activity, IplMyPlanDateActivity.class);
        // The date screen receives from_type set to 1.
        intent.putExtra("from_type", 1);
        this.activity.startActivity(intent);
        Analytics.trackEventByRegion(this.activity.activity, "IPLDeviceService_Program_ChangeTime_click");
    }
}
