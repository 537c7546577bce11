package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

class NoticeClickListener implements View.OnClickListener {
    final DetectionNoticeActivity activity;

    NoticeClickListener(DetectionNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the read flag first, then opens the follow preview with the activity's request code and closes
     * this screen.
     */
    @Override
    public void onClick(View v) {
        AppPrefs.saveBoolean("have_read_detection_introduce", true);
        activity.startActivityForResult(new Intent(activity, DetectionFollowPreviewActivity.class), activity.requestCode);
        activity.finish();
    }
}
