/*
 * Handler for the video guide's circular progress bar; tapping it ends the guide early through
 * finishGuide, as the bottom area does.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareVideoProgressClickListener implements View.OnClickListener {
    final RfPrepareCareVideoActivity activity;

    PrepareVideoProgressClickListener(RfPrepareCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
