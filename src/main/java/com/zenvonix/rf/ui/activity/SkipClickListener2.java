/*
 * Click handler that skips the current step on the care video activity and then logs the skip
 * click analytics event; unlike the play handlers, it has no click throttle.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AnalyticsUtils;

/**
 * 跳过按钮点击处理
 */
class SkipClickListener2 implements View.OnClickListener {

    final RfBaseCareVideoActivity activity;

    SkipClickListener2(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.skipStep();
        AnalyticsUtils.onEvent(this.activity.activity, "RFDeviceService_Program_skip_click");
    }
}
