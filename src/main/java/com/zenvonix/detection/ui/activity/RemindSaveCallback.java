/*
 * Result handler for the remind settings request that RemindSureClickListener sends. On success it
 * shows a confirmation and stores the settings in the remind activity's preferences. On failure it
 * shows a network error toast.
 */
package com.zenvonix.detection.ui.activity;

import android.content.SharedPreferences;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.R;

import org.json.JSONObject;

/**
 * Callback for saving the remind settings.
 */
class RemindSaveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final RemindSureClickListener parent;

    RemindSaveCallback(RemindSureClickListener ac) {
        this.parent = ac;
    }

    @Override
    public void onSuccess(JSONObject result) {
        parent.activity.showToast(parent.activity.getString(R.string.modify_success));
        // Preferences change only after the request succeeds, so a failed request leaves the
        // stored settings as they were. The picker is read again at this point, so its values at
        // response time are what get saved.
        SharedPreferences.Editor editor = parent.activity.preferences.edit();
        editor.putString("spf_remind_weekday", parent.activity.timePicker.getWeekday());
        editor.putString("spf_remind_hour", parent.activity.timePicker.getHour());
        editor.putString("spf_remind_min", parent.activity.timePicker.getMin());
        editor.putInt("spf_remind_isremind", parent.activity.remindFlag);
        // apply writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public void onFailure(Throwable tr, boolean isNetworkError) {
        parent.activity.showNetworkErrorToast();
    }
}
