/*
 * Runnable that sets the reminder time selector to 20:30.
 */
package com.zenvonix.rf.ui.activity;

class RfDateTimeDefaultTask implements Runnable {
    final RFDateTimeSetActivity activity;

    RfDateTimeDefaultTask(RFDateTimeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeSelector.setHour(20);
        activity.timeSelector.setMinute(30);
    }
}
