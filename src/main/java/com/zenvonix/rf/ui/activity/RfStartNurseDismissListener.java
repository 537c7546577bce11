/*
 * Popup dismiss listener that hides the activity's menu when the popup closes.
 */
package com.zenvonix.rf.ui.activity;

import android.widget.PopupWindow;

class RfStartNurseDismissListener implements PopupWindow.OnDismissListener {
    final RfStartNurseActivity activity;

    RfStartNurseDismissListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hideMenu();
    }
}
