/*
 * Click handler whose only effect is hiding the activity's menu.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

class RfStartNurseRefreshClickListener implements View.OnClickListener {
    final RfStartNurseActivity activity;

    RfStartNurseRefreshClickListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideMenu();
    }
}
