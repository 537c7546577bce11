/*
 * Receives calendar data keyed by list name and hands each list to the activity's calendar
 * presenter. It then redraws the calendar's decorators, and failures are ignored.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;

import java.util.List;
import java.util.Map;

class CalendarDataCallback implements ApiCallbacks.ErrorResultCallback<Map<String, List<String>>> {
    final RfMyCalendarActivity activity;

    CalendarDataCallback(RfMyCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, List<String>> data) {
        // Skips everything when the data or the presenter is null, so the calendar keeps its
        // previous decorations. A key missing from the map passes null to its setter.
        if (!(data == null || this.activity.calendarPresenter == null)) {
            this.activity.calendarPresenter.setFinishDates(data.get("finishList"));
            this.activity.calendarPresenter.setNursingPeriodDates(data.get("nursingPeriodList"));
            this.activity.calendarPresenter.setNursingDays(data.get("nurseDayList"));
            this.activity.calendarPresenter.setMaintenanceDates(data.get("maintenancePeriodList"));
            // Runs after all four setters so the redraw sees every date list at once.
            this.activity.calendarView.refreshDecorators();
        }
    }

    @Override
    public void onFailure(Throwable t, boolean hasErrCode) {
    }
}
