/*
 * Click handler that passes the clicked view to the setup activity's option handler as a Button.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;
import android.widget.Button;

class RfSetButtonClickListener implements View.OnClickListener {
    final RFSetActivity activity;

    RfSetButtonClickListener(RFSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Expects only Button views; any other view fails the cast.
        activity.onOptionClick((Button) view);
    }
}
