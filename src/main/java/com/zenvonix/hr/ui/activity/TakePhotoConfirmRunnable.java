/*
 * Finishes the part of the current plan on the confirm screen when run.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

class TakePhotoConfirmRunnable implements Runnable {
    final IplTakePhotoConfirmActivity activity;

    TakePhotoConfirmRunnable(IplTakePhotoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The plan is read from the manager singleton when run, not when posted, so it reflects
        // any change in between.
        IplHairRemovePlan editingPlan = HairRemoveManager.getInstance().getCurrentPlan();
        this.activity.finishPart(editingPlan.getPartId());
    }
}
