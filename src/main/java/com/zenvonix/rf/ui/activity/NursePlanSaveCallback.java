/*
 * Result callback held by RfDateTimeFinishClickListener for saving a nurse plan. Success shows the
 * modify-success toast, and any failure, whether a network or a parse error, shows the network
 * error toast through the listener's activity.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.rf.R;
import com.zenvonix.rf.model.RfNursePlan;

class NursePlanSaveCallback implements ApiCallbacks.ErrorResultCallback<RfNursePlan> {
    final RfDateTimeFinishClickListener listener;

    NursePlanSaveCallback(RfDateTimeFinishClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(RfNursePlan result) {
        AppUtils.showToastByResId(R.string.rf_modify_success);
    }

    @Override
    public void onFailure(Throwable e, boolean isParse) {
        listener.activity.showNetworkErrorToast();
    }
}
