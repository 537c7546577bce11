/*
 * HTTP callback that logs, under the application's tag, whether a moisture upload for the given
 * user id succeeded, with the response included on success. It changes no state, so nothing is
 * retried from here.
 */
package com.zenvonix.skintouch.ui.common;

import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

/**
 * Reply to a moisture result posted right after a test; the outcome is only logged.
 */
class MoistUploadCallback implements HttpCallback<JSONObject> {
    final BaseApplication application;
    /**
     * Used only in the log lines.
     */
    final long userId;

    MoistUploadCallback(BaseApplication application, long userId) {
        this.application = application;
        this.userId = userId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug(application.tag, "moist data uploaded for " + userId + ": " + response);
    }

    @Override
    public void onFailure(HttpError error) {
        Logger.debug(application.tag, "moist data upload failed for " + userId);
    }
}
