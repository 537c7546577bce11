/*
 * Click handler on the circular progress bar that pauses or resumes the care video, but only while
 * the bar reports it is running.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

class RfCareVideoProgressClickListener implements View.OnClickListener {
    final RfBaseCareVideoActivity activity;

    RfCareVideoProgressClickListener(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks before the bar starts or after it stops are ignored, so they cannot flip the
        // pause state.
        if (activity.progressBar.isRunning()) {
            Logger.info("mCircleProgressBar", "mCircleProgressBar");
            activity.togglePause();
        }
    }
}
