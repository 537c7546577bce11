/*
 * Button handler for the reset-plan dialog: the right button deletes the plan and returns to
 * wrinkle and face setup, while the other buttons leave everything unchanged.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.nurse.NursePlanApi;

class RfStartNurseDialogCallback implements TwoButtonDialog.ButtonCallback {
    final RfStartNurseActivity activity;

    RfStartNurseDialogCallback(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
    }

    @Override
    public void onRight() {
        // Only a positive plan id is cleared from preferences and deleted on the server, the
        // latter with no callback.
        if (activity.nursePlan.getNursePlanId() > 0) {
            AppPrefs.clearNurseCount(activity.nursePlan.getNursePlanId());
            NursePlanApi nursePlanApi = new NursePlanApi();
            nursePlanApi.deleteNursePlan(activity.nursePlan.getNursePlanId(), null);
        }
        // Records the finish flag and disables the plan before its cached file is removed.
        AppPrefs.setFinish(activity.nursePlan.isFinish());
        activity.nursePlan.setEnable(false);
        RfCacheManager.getInstance().deletePlanFile(activity.mContext);
        AppUtils.startActivity(activity.mContext, RFWrinkleFaceSetActivity.class);

        // Posts the same IntValue 402 event that the time screen posts when it creates a plan,
        // then closes this screen.
        RxBus.getDefault().post(new IntValue(402));
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
