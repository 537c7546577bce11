/*
 * Orders hair removal plans by ascending next day count, so a sort puts the plan due soonest
 * first.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.Comparator;

class NextDayCountComparator implements Comparator<IplHairRemovePlan> {

    final IplSetStartActivity activity;

    NextDayCountComparator(IplSetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(IplHairRemovePlan o1, IplHairRemovePlan o2) {
        // Subtraction is negative when o1 is due sooner, e.g. 2 - 5 = -3 puts o1 first.
        return o1.getNextDayCount() - o2.getNextDayCount();
    }
}
