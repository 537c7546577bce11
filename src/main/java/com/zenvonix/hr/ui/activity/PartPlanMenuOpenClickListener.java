/*
 * Any click opens the plan popup menu anchored to the title bar's menu view.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class PartPlanMenuOpenClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanMenuOpenClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPopupMenu(this.activity.titleBar.getMenuView());
    }
}
