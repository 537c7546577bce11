/*
 * Click handler that sends every click on its view to the care activity's showLessTimeDialog, with
 * no state check first.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

/**
 * 护理动作点击处理
 */
class CareActionClickListener implements View.OnClickListener {

    final Rf2BaseCareActivity activity;

    CareActionClickListener(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showLessTimeDialog();
    }
}
