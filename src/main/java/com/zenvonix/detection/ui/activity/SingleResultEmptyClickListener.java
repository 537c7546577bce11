/*
 * A click listener bound to a SingleResultActivity whose onClick has an empty body, so clicks on
 * its view change nothing.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class SingleResultEmptyClickListener implements View.OnClickListener {
    final SingleResultActivity activity;

    SingleResultEmptyClickListener(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
