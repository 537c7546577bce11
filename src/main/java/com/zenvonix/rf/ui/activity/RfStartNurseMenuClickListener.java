/*
 * Click handler that shows the activity's menu anchored to the title bar's menu view.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

 class RfStartNurseMenuClickListener implements View.OnClickListener {
    final RfStartNurseActivity activity;

    RfStartNurseMenuClickListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMenu(activity.titleBar.getMenuView());
    }
}
