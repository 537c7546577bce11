/*
 * Click handler that steps to the next record, then updates the time label and binds that record
 * from the activity's list.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class NextRecordClickListener implements View.OnClickListener {
    private final BaseRecordActivity activity;
    NextRecordClickListener(BaseRecordActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        int recordIndex = activity.recordIndex;
        // Stops at the last index: with recordCount 5, index 4 stays put while index 3 moves to 4.
        if (recordIndex >= activity.recordCount - 1) {
            return;
        }
        ++recordIndex;
        activity.recordIndex = recordIndex;
        activity.updateTimeLabel(activity.recordIndex);
        activity.bindRecord(activity.records, activity.recordIndex);
    }
}
