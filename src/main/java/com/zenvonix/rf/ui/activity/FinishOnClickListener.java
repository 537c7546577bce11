/*
 * Click listener that closes the RfNoticeActivity passed to its constructor by calling its
 * finish().
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final RfNoticeActivity activity;

    FinishOnClickListener(RfNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
