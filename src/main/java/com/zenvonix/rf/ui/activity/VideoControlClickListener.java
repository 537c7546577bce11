/*
 * Throttled click handler for the care video screen: when UiUtils.canClick allows the click, phase
 * 257 starts the ready stage, phase 259 toggles pause, and any other phase does nothing.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * 视频控制点击事件监听器
 */
class VideoControlClickListener implements View.OnClickListener {

    final RfBaseCareVideoActivity activity;

    VideoControlClickListener(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.canClick()) {
            if (this.activity.phase == 257) {
                this.activity.startReadyStage();
            } else if (this.activity.phase == 259) {
                this.activity.togglePause();
            }
        }
    }
}
