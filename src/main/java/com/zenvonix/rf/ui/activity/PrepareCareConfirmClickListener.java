/*
 * Ends the prepare-care guide as soon as the confirm view is clicked.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class PrepareCareConfirmClickListener implements View.OnClickListener {
    final Rf2PrepareCareActivity activity;

    PrepareCareConfirmClickListener(Rf2PrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishGuide();
    }
}
