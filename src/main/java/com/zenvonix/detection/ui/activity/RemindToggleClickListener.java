/*
 * Click handler that flips the reminder flag on the remind screen and updates the switch view and
 * analytics to match.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

/**
 * Listener for the remind toggle in DetectionRemindActivity.
 */
class RemindToggleClickListener implements View.OnClickListener {

    final DetectionRemindActivity activity;

    RemindToggleClickListener(DetectionRemindActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        // A flag of 1 becomes 0, and any other value becomes 1. The flag is only sent when the
        // user confirms, and it is stored after the save succeeds.
        activity.remindFlag = activity.remindFlag == 1 ? 0 : 1;
        // The switch view gets state 4 when the reminder is on and state 1 when it is off.
        activity.switchView.setState(activity.remindFlag == 1 ? 4 : 1);
        if (activity.remindFlag == 1) {
            Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_remind_open_click");
        } else {
            Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_remind_close_click");
        }
    }
}
