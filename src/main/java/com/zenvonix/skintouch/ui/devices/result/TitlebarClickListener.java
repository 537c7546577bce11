package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;

import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.record.MirrorRecordActivity;

/**
 * Result title bar: left closes the result (the title bar does it), right opens the records.
 */
class TitlebarClickListener implements ItemTitlebar.ClickCallback {
    final MirrorAnalysisResultActivity activity;

    TitlebarClickListener(MirrorAnalysisResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick2(int position) {
        if (position == 5) {
            activity.startActivity(new Intent(activity, MirrorRecordActivity.class));
        }
    }
}
