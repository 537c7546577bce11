/*
 * Button callback for a two-button dialog in NursePlanFragment. Only the right button acts: it
 * starts the care flow with the fragment's current nursePlan. Cancel and left do nothing.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class CarePlanDialogCallbackA implements TwoButtonDialog.ButtonCallback {
    final NursePlanFragment owner;

    CarePlanDialogCallbackA(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        owner.startCareFlow(owner.nursePlan);
    }
}
