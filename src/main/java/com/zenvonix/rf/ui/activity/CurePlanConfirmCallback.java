/*
 * Confirm dialog callback for the plan screen. Only the left button acts: it drops the current
 * plan and opens RFWrinkleFaceSetActivity. The right button and cancel do nothing.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.dialog.TwoButtonDialog.ButtonCallback;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.nurse.NursePlanApi;

// 护理方案确认对话框按钮回调
class CurePlanConfirmCallback implements ButtonCallback {

    final Rf2MyCurePlanActivity activity;

    CurePlanConfirmCallback(Rf2MyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        // 护理方案ID大于0时删除该方案
        if (this.activity.nursePlan.getNursePlanId() > 0) {
            // The id is saved to prefs before the delete request is sent. The request gets null as
            // its callback, so its result is not handled here.
            AppPrefs.saveNursePlanId(this.activity.nursePlan.getNursePlanId());
            new NursePlanApi().deleteNursePlan(this.activity.nursePlan.getNursePlanId(), null);
        }
        // Finish state is read before the plan is disabled; the plan file is then deleted.
        AppPrefs.setPlanFinished(this.activity.nursePlan.isFinish());
        this.activity.nursePlan.setEnable(false);
        RfCacheManager.getInstance().deletePlanFile(this.activity.activity);
        // The next screen is started before this one finishes.
        UiUtils.startActivity(this.activity, RFWrinkleFaceSetActivity.class);
        this.activity.finish();
    }

    @Override
    public void onRight() {
        // 无处理
    }

    @Override
    public void onCancel() {
        // 无处理
    }
}
