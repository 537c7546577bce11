/*
 * Callback that parses a reminder-settings JSON response into DetectionRemindMode with Gson and
 * copies the weekday name, remind flag, hour and minute onto the activity's fields; a null
 * response leaves them unchanged and failures are ignored.
 */
package com.zenvonix.detection.ui.activity;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.model.DetectionRemindMode;
import com.zenvonix.detection.util.WeekdayConverter;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

class RemindModeResponseCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    private final DetectionRemindActivity activity;
    RemindModeResponseCallback(DetectionRemindActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(JSONObject result) {
        if (result == null) {
            return;
        }
        if (TextUtils.isEmpty(result.toString())) {
            return;
        }
        Gson gson = new Gson();
        Type type = new RemindModeTypeToken(this).getType();
        DetectionRemindMode remindMode = gson.fromJson(result.toString(), type);
        // Weekday and flag are set before the time checks, so they change even when the time is
        // missing or has no colon.
        activity.weekday = WeekdayConverter.toWeekdayName(remindMode.getRemindDayOfWeek());
        activity.remindFlag = remindMode.getIsRemind();
        if (TextUtils.isEmpty(remindMode.getRemindTime())) {
            return;
        }
        String[] times = remindMode.getRemindTime().split(":");
        if (times == null || times.length <= 1) {
            return;
        }
        // Split on colons: "08:30" gives hour "08时" and minute "30分"; a time without a colon
        // leaves both unchanged.
        activity.hour = times[0] + "时";
        activity.minute = times[1] + "分";
    }

    @Override
    public void onFailure(Throwable throwable, boolean b) {
        // ignore
    }
}
