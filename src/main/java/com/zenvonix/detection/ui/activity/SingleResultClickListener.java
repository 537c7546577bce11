/*
 * Click listener holding a SingleResultActivity; its onClick takes no action.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class SingleResultClickListener implements View.OnClickListener {
    final SingleResultActivity activity;

    SingleResultClickListener(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
