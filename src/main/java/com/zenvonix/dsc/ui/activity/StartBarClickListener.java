/*
 * Click handler that forwards a tap to the detail activity's menu handling and keeps no state of
 * its own.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

class StartBarClickListener implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    StartBarClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMenuClicked();
    }
}
