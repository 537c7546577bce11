package com.zenvonix.hr.ui.activity;

import android.widget.PopupWindow;

/**
 * Routes popup dismissal to the same dismissPopup call that the click listener uses.
 */
class MyPartPlanDismissListener implements PopupWindow.OnDismissListener {
    final IplMyPartPlanActivity activity;
    MyPartPlanDismissListener(IplMyPartPlanActivity parent) {
        activity = parent;
    }

    @Override
    public void onDismiss() {
        activity.dismissPopup();
    }
}
