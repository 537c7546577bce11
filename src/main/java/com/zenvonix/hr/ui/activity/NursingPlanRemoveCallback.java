/*
 * Handles the reply to removing one plan. The list index is fixed when the callback is created.
 * The plan is dropped locally only on a confirmed server status.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;

import org.json.JSONObject;

class NursingPlanRemoveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final IplMyNursingPlanActivity activity;
    final int position;

    NursingPlanRemoveCallback(IplMyNursingPlanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The transport can succeed while the body's status is not 200; in that case nothing
        // happens and no message is shown.
        if (response.optInt("status") == 200) {
            this.activity.deletePlan(this.position);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean networkUnavailable) {
        Logger.error("removePlan:", e.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
