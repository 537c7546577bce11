/*
 * Receives the result of the reminder update. On success it shows a confirmation toast and stores
 * the reminder time and on/off state in preferences, under keys suffixed with the activity's
 * partId. On failure it shows the no-network toast and logs the error.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;

import org.json.JSONObject;

class RemindSaveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final RemindClickListener outer;
    final String time;

    RemindSaveCallback(RemindClickListener parent, String times) {
        outer = parent;
        time = times;
    }
    @Override
    public void onSuccess(JSONObject data) {
        AppUtils.showToastByResId(R.string.ipl_md_ok);
        // Each part gets its own keys. For example, partId 3 stores under "key_ipl_remin_time3"
        // and "key_ipl_is_remin3".
        AppPrefs.getPrefs().edit().putString("key_ipl_remin_time" + outer.activity.partId, time).apply();
        // The flag is read from the selector when the response arrives, not copied at send time
        // like the time string. A toggle made while the request is in flight would be the value
        // saved.
        AppPrefs.getPrefs().edit().putBoolean("key_ipl_is_remin" + outer.activity.partId, outer.activity.timeSelector.isOpened()).apply();
    }

    @Override
    public void onFailure(Throwable errorInfo, boolean isSystemError) {
        AppUtils.showToastByResId(R.string.network_no_available);
        Logger.error(outer.activity.TAG, errorInfo.toString());
    }
}
