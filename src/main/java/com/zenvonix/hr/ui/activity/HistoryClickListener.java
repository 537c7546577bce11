/*
 * Opens the record history screen from the start activity and logs a region-tagged analytics event
 * for the click.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class HistoryClickListener implements View.OnClickListener {

    final IplSetStartActivity activity;

    HistoryClickListener(IplSetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Intent's Context is the activity's activity field, which is also passed to the
        // analytics call.
        Intent intent = new Intent(activity.activity, IplRecordActivity.class);
        activity.startActivity(intent);
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_Program_MyHistory_click");
    }
}
