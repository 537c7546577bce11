/*
 * Scrolls the main screen to the soonest plan's next date when plans load; a null or empty result
 * does nothing, and a failure scrolls to -1.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.ArrayList;

class MainPlanCallback implements ApiCallbacks.ErrorResultCallback<ArrayList<IplHairRemovePlan>> {

    final IplMainActivity activity;

    MainPlanCallback(IplMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<IplHairRemovePlan> result) {
        if (result != null && result.size() > 0) {
            // The soonest plan comes from HairRemoveManager rather than from result, which only
            // has to be non-empty.
            IplHairRemovePlan nearestPlan = HairRemoveManager.getInstance().getSoonestPlans().get(0);
            // The next date is parsed with the yyyy-MM-dd pattern and turned into a day offset
            // that becomes the scroll position.
            int position = DateUtils.daysFromNow(nearestPlan.getNextHairRemoveDate(), "yyyy-MM-dd");
            activity.scrollToPosition(position);
        }
    }

    @Override
    public void onFailure(Throwable t, boolean isOnSuccessError) {
        activity.scrollToPosition(-1);
    }
}
