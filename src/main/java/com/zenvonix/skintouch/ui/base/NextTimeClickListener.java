package com.zenvonix.skintouch.ui.base;

import android.view.View;

/**
 * Header's next button: shows the record after the current one, if any.
 */
class NextTimeClickListener implements View.OnClickListener {
    final BaseRecordActivity activity;

    NextTimeClickListener(BaseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex < activity.records.size() - 1) {
            activity.currentIndex++;
            activity.bindRecords(activity.records, activity.currentIndex);
            activity.updateCountText(activity.currentIndex);
        }
    }
}
