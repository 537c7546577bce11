/*
 * Result handler that loads four date lists from a server map into the calendar decorator and
 * redraws the calendar; failures leave the calendar as it is.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;

import java.util.List;
import java.util.Map;

class RfNurseFinishDataCallback implements ApiCallbacks.ErrorResultCallback<Map<String, List<String>>> {
    final RFNurseFinishActivity activity;

    RfNurseFinishDataCallback(RFNurseFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, List<String>> maps) {
        // Skips everything when the map or the decorator is null.
        if (maps != null && activity.nurseDecorator != null) {
            // Each list is read by its key, so a missing key passes null to that setter.
            activity.nurseDecorator.setFinishDates(maps.get("finishList"));
            activity.nurseDecorator.setNursingPeriodDates(maps.get("nursingPeriodList"));
            activity.nurseDecorator.setNursingDays(maps.get("nurseDayList"));
            activity.nurseDecorator.setMaintenanceDates(maps.get("maintenancePeriodList"));

            // Redraws once, after all four lists are set.
            activity.calendarView.refreshDecorators();
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean isParse) {

    }
}
