/*
 * Runnable that copies the plan's reminder flag and reminder time into the time selector, and does
 * nothing when no plan is loaded.
 */
package com.zenvonix.rf.ui.activity;

import java.util.Date;

 class RfDateTimeRefreshTask implements Runnable {
    final RFDateTimeSetActivity activity;

    RfDateTimeRefreshTask(RFDateTimeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.nursePlan != null) {
            activity.timeSelector.setChecked(activity.nursePlan.isRemind());
            Date nextDate = activity.nursePlan.getRemindTime();
            activity.timeSelector.setDateTime(nextDate);
        }
    }
}
