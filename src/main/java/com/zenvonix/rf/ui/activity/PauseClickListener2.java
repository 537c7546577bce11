/*
 * Click handler that toggles pause on the care video activity and then logs the pause click
 * analytics event, on every click, with no click throttle check.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AnalyticsUtils;

/**
 * 暂停按钮点击处理
 */
class PauseClickListener2 implements View.OnClickListener {

    final RfBaseCareVideoActivity activity;

    PauseClickListener2(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.togglePause();
        AnalyticsUtils.onEvent(this.activity.activity, "RFDeviceService_Program_pause_click");
    }
}
