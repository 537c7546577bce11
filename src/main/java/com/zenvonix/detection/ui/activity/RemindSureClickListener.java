package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.data.DetectionApi;
import com.zenvonix.detection.util.WeekdayConverter;

/**
 * Listener for the sure button click in DetectionRemindActivity.
 */
class RemindSureClickListener implements View.OnClickListener {
    final DetectionRemindActivity activity;

    RemindSureClickListener(DetectionRemindActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        // The sure click is tracked before the network check, so it counts even when offline and
        // nothing is sent.
        Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_remind_sure_click");
        if (!activity.isNetworkAvailable()) {
            activity.showNetworkErrorToast();
            return;
        }

        String weekdayStr = activity.timePicker.getWeekday();
        String hourStr = activity.timePicker.getHour();
        String minStr = activity.timePicker.getMin();
        // Picker strings are compared with the activity's stored hour and minute. A difference
        // adds a change-time event.
        if (!weekdayStr.equals(weekdayStr) || !hourStr.equals(activity.hour) || !minStr.equals(activity.minute)) {
            Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_remind_ChangeRemindTime_click");
        }

        DetectionApi detectionApi = new DetectionApi();
        // The weekday is sent as a number, and the time as hour and minute joined by a colon after
        // extractDigits. Local preferences change only in RemindSaveCallback.onSuccess.
        detectionApi.updateRemindSettings(activity.remindFlag, WeekdayConverter.toWeekdayNumber(weekdayStr), activity.extractDigits(hourStr) + ":" + activity.extractDigits(minStr), new RemindSaveCallback(this));
    }
}
