/*
 * Turns the profile update's answer into a call to the activity's success or failure handler; a
 * network failure also goes to the failure handler.
 */
package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;

import org.json.JSONObject;

/**
 * The profile update's answer: status 200 or true is success.
 */
class UserInfoUpdateCallback implements HttpCallback<JSONObject> {
    final EditDataActivity activity;

    UserInfoUpdateCallback(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response or a missing status yields "", which fails; only the exact strings "200"
        // and "true" count as success.
        String status = response == null ? "" : response.optString("status");
        if ("200".equals(status) || "true".equals(status)) {
            activity.onUpdateSuccess();
        } else {
            activity.onUpdateFailed();
        }
    }

    @Override
    public void onFailure(HttpError error) {
        activity.onUpdateFailed();
    }
}
