/*
 * Handles the result of loading the nursing plans. On both paths it hides the progress indicator,
 * stops the pull-to-refresh spinner and binds plans. A failure binds null after logging, so the
 * screen is rebuilt either way.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.ArrayList;

class NursingPlanLoadCallback implements ApiCallbacks.ErrorResultCallback<ArrayList<IplHairRemovePlan>> {
    final IplMyNursingPlanActivity activity;

    NursingPlanLoadCallback(IplMyNursingPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<IplHairRemovePlan> response) {
        this.activity.hideProgress();
        this.activity.swipeRefreshLayout.setRefreshing(false);
        this.activity.bindPlans(response);
    }

    @Override
    public void onFailure(Throwable e, boolean networkUnavailable) {
        Logger.error(this.activity.TAG, e.toString());
        this.activity.hideProgress();
        this.activity.swipeRefreshLayout.setRefreshing(false);
        // Null is passed instead of leaving the old data untouched, so bindPlans must accept a
        // null list.
        this.activity.bindPlans(null);
    }
}
