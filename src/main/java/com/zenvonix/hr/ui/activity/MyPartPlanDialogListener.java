package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

/**
 * Only the right button acts, by deleting the plan through fetchCurrentPlan. The left button and cancel do nothing
 * here.
 */
class MyPartPlanDialogListener implements TwoButtonDialog.ButtonCallback {
    final IplMyPartPlanActivity activity;
    MyPartPlanDialogListener(IplMyPartPlanActivity parent) {
        activity = parent;
    }

    @Override
    public void onRight() {
        activity.fetchCurrentPlan();
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onCancel() {

    }
}
