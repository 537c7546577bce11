/*
 * Click listener bound to one setup activity; every tap runs that activity's onNext, with no check
 * of which view was clicked.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class BaseSetSecondClickListener implements View.OnClickListener {

    final IplBaseSetActivity activity;

    BaseSetSecondClickListener(IplBaseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the step's onNext.
        activity.onNext();
    }
}
