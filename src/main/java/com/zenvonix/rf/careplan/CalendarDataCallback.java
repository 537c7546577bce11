/*
 * Receives the month statistics requested by RfCalendarDialogFragment.loadCalendarData. It copies
 * four date lists from the map into the dialog's MarkedDayDecorator, then redraws the calendar so
 * the marks show.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.callback.ApiCallbacks;

import java.util.List;
import java.util.Map;

class CalendarDataCallback implements ApiCallbacks.ErrorResultCallback<Map<String, List<String>>> {
    final RfCalendarDialogFragment owner;

    CalendarDataCallback(RfCalendarDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Map<String, List<String>> data) {
        // calendarDecorator is only set in onViewCreated. A null map, or a dialog whose view is
        // not built yet, leaves the calendar as it is.
        if(data == null || owner.calendarDecorator == null) {
            return;
        }

        owner.calendarDecorator.setFinishDates(data.get("finishList"));
        owner.calendarDecorator.setNursingPeriodDates(data.get("nursingPeriodList"));
        owner.calendarDecorator.setNursingDays(data.get("nurseDayList"));
        owner.calendarDecorator.setMaintenanceDates(data.get("maintenancePeriodList"));
        // One refresh after all four setters covers every list.
        owner.calendar.refreshDecorators();
    }

    @Override
    public void onFailure(Throwable error, boolean isParse) {

    }
}
