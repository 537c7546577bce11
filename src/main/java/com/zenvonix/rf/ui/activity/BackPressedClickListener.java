/*
 * Click listener that makes any view act as a back button by forwarding the click to the
 * activity's onBackPressed.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {
    final RfBaseActivity activity;

    BackPressedClickListener(RfBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
