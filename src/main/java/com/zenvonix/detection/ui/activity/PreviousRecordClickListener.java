/*
 * Click handler that steps back one record and refreshes the time label and bound record, the
 * reverse of the next-record listener.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class PreviousRecordClickListener implements View.OnClickListener {
    private final BaseRecordActivity activity;
    PreviousRecordClickListener(BaseRecordActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        int recordIndex = activity.recordIndex;
        // Index 0 is the first record, so a click there does nothing; from 2 it moves to 1.
        if (recordIndex <= 0) {
            return;
        }
        --recordIndex;
        activity.recordIndex = recordIndex;
        activity.updateTimeLabel(activity.recordIndex);
        activity.bindRecord(activity.records, activity.recordIndex);
    }
}
