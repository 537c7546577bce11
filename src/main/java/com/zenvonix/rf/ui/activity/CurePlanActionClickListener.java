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
        // States 1, 2 and 5 open a dialog or screen; 3 and 4 log and close; any other state does
        // nothing.
        if (this.activity.planState == 1) {
            this.activity.showRetailorDialog();
        } else if (this.activity.planState == 2) {
            this.activity.openCareVideoActivity();
        } else if (this.activity.planState == 5) {
            this.activity.openCareActivity();
        } else if ((this.activity.planState == 3) || (this.activity.planState == 4)) {
            AnalyticsUtils.onEvent(this.activity.activity, "RFDeviceService_TailorMade_NotDownloadNo_click");
            this.activity.finish();
            // After finishing, the activity is also removed from ActivityStack.
            ActivityStack.getInstance().removeActivity(this.activity);
        }
    }
}
