/*
 * Throttled click handler that starts the ready stage only when UiUtils.canClick allows the click
 * and the activity's phase is 257; otherwise the click does nothing.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * 视频播放点击处理
 */
class VideoPlayClickListener implements View.OnClickListener {

    final RfBaseCareVideoActivity activity;

    VideoPlayClickListener(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.canClick()) {
            if (this.activity.phase == 257) {
                this.activity.startReadyStage();
            }
        }
    }
}
