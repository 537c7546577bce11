/*
 * Orders hair-removal plans so the one with the fewest days until its next care comes first.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.Comparator;

class NursingPlanDayComparator implements Comparator<IplHairRemovePlan> {
    final IplMyNursingPlanActivity activity;

    NursingPlanDayComparator(IplMyNursingPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(IplHairRemovePlan lhs, IplHairRemovePlan rhs) {
        return lhs.getNextDayCount() - rhs.getNextDayCount();
    }
}
