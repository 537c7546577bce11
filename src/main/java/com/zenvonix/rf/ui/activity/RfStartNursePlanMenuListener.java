/*
 * Menu-item handler that shows the plan fragment for position 0 and the calendar fragment for any
 * other position, and logs an analytics event for each.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.careplan.NursePlanFragment;
import com.zenvonix.rf.careplan.RfCalendarFragment;
import com.zenvonix.rf.ui.widget.RfPlanCalendarMenu;

class RfStartNursePlanMenuListener implements RfPlanCalendarMenu.OnMenuItemClickListener {
    final RfStartNurseActivity activity;

    RfStartNursePlanMenuListener(RfStartNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            // A fragment that is null or not currently added is replaced by a new one; an added
            // one is reused.
            if (activity.planFragment == null || !activity.planFragment.isAdded()) {
                activity.planFragment = new NursePlanFragment();
            }
            activity.switchFrm(activity.planFragment);

            Analytics.trackEventByRegion(activity.mContext, "RFDeviceService_TailorMadeEntrance_click");
        } else {
            // Same reuse rule for the calendar fragment.
            if (activity.secondFragment == null || !activity.secondFragment.isAdded()) {
                activity.secondFragment = new RfCalendarFragment();
            }
            activity.switchFrm(activity.secondFragment);

            Analytics.trackEventByRegion(activity.mContext, "RFDeviceService_Program_MyCalendar_click");
        }
    }
}
