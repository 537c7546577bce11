/*
 * Menu handler that hides the menu and opens the time-setting screen with from_type 1, which that
 * screen's finish handler treats as editing the reminder of an existing plan.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class RfStartNurseChangeTimeClickListener implements View.OnClickListener {
    final RfStartNurseActivity activity;

    RfStartNurseChangeTimeClickListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideMenu();
        Intent intent = new Intent(activity.mContext, RFDateTimeSetActivity.class);
        intent.putExtra("from_type", 1);//1.修改提醒时间
        activity.startActivity(intent);
        // Tracked after the new screen is started.
        Analytics.trackEventByRegion(activity.mContext, "RFDeviceService_Program_ChangeTime_click");
    }
}
