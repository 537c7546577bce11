/*
 * Result callback for a feedback request, set up with the action text that was sent. The two
 * special actions "--turnonwater" and "--turnoffwater" always show their own demo toast and close
 * the screen, whether the request succeeds or fails. For any other action, the result depends on
 * the response's "status" flag.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.me.R;

import org.json.JSONObject;

class FeedBackResultCallback implements ApiCallbacks.ResultCallback<JSONObject>{
    final FeedBackActivity activity;
    final String action;

    FeedBackResultCallback(FeedBackActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.hideProgress();
        // The action is matched case-insensitively. These branches return before the response is
        // read, so its content has no effect on them.
        if (action.equalsIgnoreCase("--turnonwater")) {
            AppUtils.showToastByResId(R.string.feedback_ble_demo_close);
            activity.finish();
            return;
        }
        if (action.equalsIgnoreCase("--turnoffwater")) {
            AppUtils.showToastByResId(R.string.feedback_ble_demo_open);
            activity.finish();
            return;
        }
        // optBoolean gives false when "status" is missing or cannot be read as a boolean. A
        // missing field therefore counts as failure, and the screen stays open.
        boolean success = response.optBoolean("status");
        if (success) {
            AppUtils.showToastByResId(R.string.feedback_success);
            activity.finish();
        } else {
            AppUtils.showToastAsync(activity.getResources().getString(R.string.feedback_failed));
        }
    }

    @Override
    public void onError(int statusCode) {
        // Progress is hidden before any branch, so every error path clears it.
        activity.hideProgress();
        if (action.equalsIgnoreCase("--turnonwater")) {
            AppUtils.showToastByResId(R.string.feedback_ble_demo_close);
            activity.finish();
        } else if (action.equalsIgnoreCase("--turnoffwater")) {
            AppUtils.showToastByResId(R.string.feedback_ble_demo_open);
            activity.finish();
        } else {
            AppUtils.showToastAsync(activity.getResources().getString(R.string.feedback_failed));
        }
    }
}
