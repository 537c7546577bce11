/*
 * Click handler for the care progress ring. It logs a debug line and toggles the timer through
 * toggleRunning only while the ring reports it is running; clicks at any other time do nothing.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

/**
 * 护理进度环点击处理
 */
class CircleProgressClickListener implements View.OnClickListener {

    final Rf2BaseCareActivity activity;

    CircleProgressClickListener(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.progressBar.isRunning()) {
            Logger.debug("mCircleProgressBar", "mCircleProgressBar");
            this.activity.toggleRunning();
        }
    }
}
