/*
 * Click handler on the trend screen that opens DetectionRemindActivity and logs the remind click
 * event.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

/**
 * Opens the reminder settings from SkinDetailTrendTraceActivity.
 */
class RemindClickListener implements View.OnClickListener {
    final SkinDetailTrendTraceActivity activity;

    RemindClickListener(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The trend activity itself serves as the Context for this explicit intent.
        intent.setClass(activity, DetectionRemindActivity.class);
        activity.startActivity(intent);
        Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_remind_click");
    }
}
