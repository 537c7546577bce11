/*
 * Sets the finish screen's date picker to today using the default Calendar.
 */
package com.zenvonix.hr.ui.activity;

import java.util.Calendar;

class UpdateDateRunnable implements Runnable {

    final IplSetFinishActivity activity;

    UpdateDateRunnable(IplSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        activity.datePicker.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based and DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday;
        // both are passed on unchanged.
        activity.datePicker.setMonth(calendar.get(Calendar.MONTH));
        activity.datePicker.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        activity.datePicker.setWeek(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
