/*
 * Handles the plan fetch that refreshPlanInfo starts and updates the fragment's next care day
 * text.
 */
package com.zenvonix.hr.view;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.ArrayList;

class PlanListCallback implements ErrorResultCallback<ArrayList<IplHairRemovePlan>> {

    final IplHomeFragment fragment;

    PlanListCallback(IplHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The incoming list is only checked for content. The date comes from HairRemoveManager's
     * soonest plans, and an empty or null list leaves the no-plan text in place.
     */
    @Override
    public void onSuccess(ArrayList<IplHairRemovePlan> iplHairRemovePlans) {
        if (iplHairRemovePlans != null && iplHairRemovePlans.size() > 0) {
            ArrayList<IplHairRemovePlan> plans = HairRemoveManager.getInstance().getSoonestPlans();
            int interval = DateUtils.daysFromNow(plans.get(0).getNextHairRemoveDate(), "yyyy-MM-dd");
            fragment.showNextCareDay(interval);
        }
    }

    /**
     * On failure, the no-plan text is shown again.
     */
    @Override
    public void onFailure(Throwable throwable, boolean isSysError) {
        fragment.showNextCareDay(-1);
    }
}
