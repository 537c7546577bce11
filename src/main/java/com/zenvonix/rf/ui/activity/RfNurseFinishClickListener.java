/*
 * Completion-button handler: it stores the plan's finish flag in preferences, disables and saves
 * the plan, then opens the wrinkle and face setup screen and closes this one.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.cache.RfCacheManager;

 class RfNurseFinishClickListener implements View.OnClickListener {
    final RFNurseFinishActivity activity;

    RfNurseFinishClickListener(RFNurseFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.setFinish(activity.nursePlan.isFinish());
        // Disabled before saving, so the stored plan is already inactive.
        activity.nursePlan.setEnable(false);
        RfCacheManager.getInstance().saveNursePlan(activity.nursePlan);
        AppUtils.startActivity(activity, RFWrinkleFaceSetActivity.class);
        activity.finish();
    }
}
