/*
 * Makes a clicked view act like the back key by forwarding each click to the activity's
 * onBackPressed.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final IplBaseActivity activity;

    BackClickListener(IplBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
