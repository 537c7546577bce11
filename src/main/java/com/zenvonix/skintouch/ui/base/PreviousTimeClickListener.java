package com.zenvonix.skintouch.ui.base;

import android.view.View;

/**
 * Header's previous button: shows the record before the current one, if any.
 */
class PreviousTimeClickListener implements View.OnClickListener {
    final BaseRecordActivity activity;

    PreviousTimeClickListener(BaseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex > 0) {
            activity.currentIndex--;
            activity.bindRecords(activity.records, activity.currentIndex);
            activity.updateCountText(activity.currentIndex);
        }
    }
}
