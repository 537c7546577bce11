/*
 * Handles the re-tailor confirmation dialog, where only the left button acts. It clears the
 * current nurse plan locally and, when the plan has an id, on the server. It then reopens plan
 * set-up and closes this screen.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.nurse.NursePlanApi;

class CurePlanDialogListener implements TwoButtonDialog.ButtonCallback {
    final RfMyCurePlanActivity activity;

    CurePlanDialogListener(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        // Ids of 0 or below mark a plan never stored on the server, so no count clearing or delete
        // request is made.
        if (this.activity.nursePlan.getNursePlanId() > 0) {
            AppPrefs.clearNurseCount(this.activity.nursePlan.getNursePlanId());
            // The null callback discards the server's response, and the local cleanup below runs
            // without waiting for it.
            new NursePlanApi().deleteNursePlan(this.activity.nursePlan.getNursePlanId(), null);
        }
        // The plan's finish flag is saved before the plan is disabled and its file deleted.
        AppPrefs.setFinish(this.activity.nursePlan.isFinish());
        this.activity.nursePlan.setEnable(false);
        RfCacheManager.getInstance().deletePlanFile(this.activity.activity);
        AppUtils.startActivity(this.activity, RFWrinkleFaceSetActivity.class);
        this.activity.finish();
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
    }
}
