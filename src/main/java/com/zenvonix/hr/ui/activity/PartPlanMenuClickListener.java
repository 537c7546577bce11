package com.zenvonix.hr.ui.activity;

import android.view.View;

/**
 * Any click opens the plan menu under the title bar's menu view.
 */
class PartPlanMenuClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanMenuClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPopupMenu(this.activity.titleBar.getMenuView());
    }
}
