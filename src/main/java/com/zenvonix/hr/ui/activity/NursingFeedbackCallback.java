/*
 * Handles the response to the nursing feedback request. On success it shows a confirmation toast
 * and returns through finishToStart. On failure it logs under the activity's TAG and shows the
 * no-network toast.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;

import org.json.JSONObject;

class NursingFeedbackCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final NursingFinishClickListener parent;
    NursingFeedbackCallback(NursingFinishClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject data) {
        AppUtils.showToastByResId(R.string.hr_nursing_feedback_ok);
        // Only runs after the server accepts the feedback, so the user stays on the screen, where
        // they can retry, when the request fails.
        parent.activity.finishToStart();
    }

    @Override
    public void onFailure(Throwable errorInfo, boolean isSystemError) {
        // The same toast is shown whether isSystemError is true or false; that flag is not read.
        Logger.error(parent.activity.TAG, errorInfo.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
