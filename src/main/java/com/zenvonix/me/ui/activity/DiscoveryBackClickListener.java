/*
 * Click handler that sends a tap to the discovery screen's back-press handling, so the view
 * behaves like the system back key.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class DiscoveryBackClickListener implements View.OnClickListener{
    final DiscoveryActivity activity;

    DiscoveryBackClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
