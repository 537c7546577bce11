/*
 * Closes the questionnaire on a tap by calling finish; the activity sets this listener on its
 * title bar's navigation icon.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

    final SensivityTestActivity activity;

    FinishClickListener2(SensivityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
