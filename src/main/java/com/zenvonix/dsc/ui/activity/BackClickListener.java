/*
 * Click handler that routes a tap to the detail screen's back handling, just as the back key
 * would.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    BackClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
