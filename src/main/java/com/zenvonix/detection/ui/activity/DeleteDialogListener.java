/*
 * Handles the delete confirmation dialog on the trend screen. Only the right button acts: it asks
 * the activity to load the current record and logs an analytics event.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.dialog.TwoButtonDialog;

/**
 * Callback for delete button clicking in TwoButtonDialog.
 */
class DeleteDialogListener implements TwoButtonDialog.ButtonCallback {
    final SkinDetailTrendTraceActivity activity;

    DeleteDialogListener(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onRight() {
        activity.loadCurrentRecord();
        // The event name depends on where the screen was opened from. fromType 0 and 1 each have
        // their own event, and any other value logs nothing.
        if (activity.fromType == 0) {
            Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_delete_click");
        } else if (activity.fromType == 1) {
            Analytics.trackEventByRegion(activity.activity, "mine_MyHistory_Edit_delete");
        }
    }

    @Override
    public void onLeft() {
        // Leave it empty
    }

    @Override
    public void onCancel() {
        // Leave it empty
    }
}
