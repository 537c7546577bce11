/*
 * Runnable that pushes the activity's stored weekday, hour and minute strings into its time picker
 * in a single setTimes call.
 */
package com.zenvonix.detection.ui.activity;

class ApplyRemindTimeTask implements Runnable {
    private final DetectionRemindActivity activity;
    ApplyRemindTimeTask(DetectionRemindActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.timePicker.setTimes(activity.weekday, activity.hour, activity.minute);
    }
}
