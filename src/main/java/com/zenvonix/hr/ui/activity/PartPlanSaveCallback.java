package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;

import org.json.JSONObject;

/**
 * A successful delete of the plan starts its set-up again. A failure only shows a network toast, whatever the cause.
 */
class PartPlanSaveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final IplMyPartPlanActivity activity;

    PartPlanSaveCallback(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.startSkinColor();
    }

    @Override
    public void onFailure(Throwable e, boolean networkUnavailable) {
        this.activity.showNetworkErrorToast();
    }


}
