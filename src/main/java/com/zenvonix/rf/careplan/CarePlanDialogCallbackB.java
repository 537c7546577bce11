/*
 * Two-button dialog callback for NursePlanFragment. The left button starts the care flow with the
 * current nursePlan, the right button finishes the host activity, and cancel does nothing.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class CarePlanDialogCallbackB implements TwoButtonDialog.ButtonCallback {
    final NursePlanFragment owner;

    CarePlanDialogCallbackB(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLeft() {
        owner.startCareFlow(owner.nursePlan);
    }

    @Override
    public void onRight() {
        // A detached fragment returns null here, so nothing is finished.
        if(owner.getActivity() != null) {
            owner.getActivity().finish();
        }
    }
}
