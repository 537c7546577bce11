/*
 * Handler for the video guide's bottom area; a tap calls finishGuide, which releases playback and
 * returns RESULT_OK.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareVideoBottomClickListener implements View.OnClickListener {
    final RfPrepareCareVideoActivity activity;

    PrepareVideoBottomClickListener(RfPrepareCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
