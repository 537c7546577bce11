package com.zenvonix.hr.ui.activity;

import android.view.View;

/**
 * Any click opens the activity's menu through openMenu.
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
