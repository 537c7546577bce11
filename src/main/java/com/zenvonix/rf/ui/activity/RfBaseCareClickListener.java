/*
 * Click handler for RfBaseCareActivity that acts only while the activity's circleProgress reports
 * running; it then logs the click and calls togglePause, and clicks at other times do nothing.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

class RfBaseCareClickListener implements View.OnClickListener {
    final RfBaseCareActivity activity;

    RfBaseCareClickListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.circleProgress.isRunning()) {
            Logger.info("mCircleProgressBar", "mCircleProgressBar");
            activity.togglePause();
        }
    }
}
