/*
 * Forwards any click on its view to the plan screen's dismissPopup.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class MyPartPlanClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;
    MyPartPlanClickListener(IplMyPartPlanActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
        activity.dismissPopup();
    }
}
