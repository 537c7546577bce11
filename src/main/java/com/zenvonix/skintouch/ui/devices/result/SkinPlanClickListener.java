/*
 * On click, either opens the running plan's details or starts joining the unit. When the activity
 * marks a plan as running, the plans of its current type are searched for one whose id equals
 * planId, and the first match opens the detail activity with the unit, id and plan. If no plan is
 * running or no id matches, a joining message shows and the manager joins the unit.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.skinplan.SkinPlanDetailActivity;

/**
 * The plan button: a running plan opens its details; otherwise the plan is joined.
 */
class SkinPlanClickListener implements View.OnClickListener {
    final SingleResultActivity activity;
    final SkinPlanJsonMode.PlanUnit unit;

    SkinPlanClickListener(SingleResultActivity activity, SkinPlanJsonMode.PlanUnit unit) {
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        if (activity.planRunning) {
            for (SkinPlanBean plan : activity.skinPlanManager.getPlans(activity.skinPlanType)) {
                if (plan.getPlanId() == activity.planId) {
                    Intent intent = new Intent(activity, SkinPlanDetailActivity.class);
                    intent.putExtra("skinPlanUnit", unit);
                    intent.putExtra("skinPlanId", plan.getPlanId());
                    intent.putExtra("skinPlan", plan);
                    activity.startActivity(intent);
                    // Returning here keeps a found plan from also being joined.
                    return;
                }
            }
        }
        activity.showWaiting(R.string.skincare_joining);
        activity.skinPlanManager.join(unit);
    }
}
