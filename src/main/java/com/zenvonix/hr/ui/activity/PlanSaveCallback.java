/*
 * Handles saving a plan's photos from the confirm screen. Success shows a saved toast and finishes
 * the plan's part. Failure logs and toasts but leaves the screen open for another try. Both paths
 * hide the progress indicator.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import org.json.JSONObject;

class PlanSaveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final IplHairRemovePlan plan;
    final IplTakePhotoConfirmActivity activity;

    PlanSaveCallback(IplTakePhotoConfirmActivity activity, IplHairRemovePlan plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void onSuccess(JSONObject response) {
        AppUtils.showToastByResId(R.string.ipl_photo_saved);
        this.activity.hideProgress();
        // The part id comes from the plan captured at construction, not from shared state read
        // later.
        this.activity.finishPart(this.plan.getPartId());
    }

    @Override
    public void onFailure(Throwable e, boolean networkUnavailable) {
        Logger.error(this.activity.TAG, e.toString());
        AppUtils.showToastByResId(R.string.save_image_network_unavailable);
        this.activity.hideProgress();
    }
}
