/*
 * Handles the server's answer to sending feedback. The waiting indicator is dismissed on every
 * path. An accepted status shows a success toast and closes the screen. Anything else shows a
 * failure toast, and the screen and its typed text stay.
 */
package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import org.json.JSONObject;

/**
 * The feedback's answer: accepted closes the screen, anything else keeps the text to send again.
 */
class FeedbackSendCallback implements HttpCallback<JSONObject> {
    final FeedBackActivity activity;
    final String content;

    FeedbackSendCallback(FeedBackActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissWaiting();
        // A null response becomes an empty status, which counts as failure; optString also gives
        // "" when the key is absent.
        String status = response == null ? "" : response.optString("status");
        if ("true".equals(status) || "200".equals(status)) {
            UiUtils.showToast(R.string.feedback_success);
            activity.finish();
        } else {
            UiUtils.showToast(R.string.feedback_failed);
        }
    }

    @Override
    public void onFailure(HttpError error) {
        activity.dismissWaiting();
        UiUtils.showToast(R.string.feedback_failed);
    }
}
