/*
 * Click listener that forwards each tap to the setup activity's confirmQuit, whichever view was
 * tapped.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class BaseSetPageClickListener implements View.OnClickListener {

    final IplBaseSetActivity activity;

    BaseSetPageClickListener(IplBaseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmQuit();
    }
}
