/*
 * Click handler for the plan action button that dispatches on the plan activity's planState,
 * comparing it by value with that activity's state fields. It only reads the state and never
 * changes planState itself, so the button's effect depends entirely on what the activity last set.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AnalyticsUtils;
import com.zenvonix.cblib.activity.ActivityStack;

/**
 * 护理方案按钮点击处理，按方案状态执行对应操作
 */
class CurePlanActionClickListener implements View.OnClickListener {

    final Rf2MyCurePlanActivity activity;

    CurePlanActionClickListener(Rf2MyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // stateCustomize, stateStartCare and stateDownloading open a dialog or screen; stateFinish
        // and stateDownload log and close; any other state does nothing.
        if (this.activity.planState == this.activity.stateCustomize) {
            this.activity.showRetailorDialog();
        } else if (this.activity.planState == this.activity.stateStartCare) {
            this.activity.openCareVideoActivity();
        } else if (this.activity.planState == this.activity.stateDownloading) {
            this.activity.openCareActivity();
        } else if ((this.activity.planState == this.activity.stateFinish) || (this.activity.planState == this.activity.stateDownload)) {
            AnalyticsUtils.onEvent(this.activity.activity, "RFDeviceService_TailorMade_NotDownloadNo_click");
            // The activity is finished first and then removed from ActivityStack, so the stack no
            // longer holds it once it closes.
            this.activity.finish();
            ActivityStack.getInstance().removeActivity(this.activity);
        }
    }
}
