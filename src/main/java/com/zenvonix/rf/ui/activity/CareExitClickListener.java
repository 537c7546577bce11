/*
 * Click handler that switches the care activity between running and paused by calling
 * toggleRunning on each click, with no other check.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

/**
 * 点击后切换护理运行状态
 */
class CareExitClickListener implements View.OnClickListener {

    final Rf2BaseCareActivity activity;

    CareExitClickListener(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleRunning();
    }
}
