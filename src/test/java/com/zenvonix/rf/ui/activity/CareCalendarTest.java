/*
 * Checks the care calendar screens against the server's month statistics. Each test saves an
 * every-day plan, opens a calendar screen and waits until today's cell gets a background, which
 * shows that the month's data arrived. Day cells are found by walking the view tree. The checks
 * rely on day cells being TextViews of class DayView with numeric text, and on cells outside the
 * shown month having an alpha other than 1. One test also reports today's care as finished before
 * opening the progress screen.
 */
package com.zenvonix.rf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.rf.R;
import com.zenvonix.rf.RfTestSupport;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.calendar.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 4: the care calendar and the plan's progress, from the server's month statistics. */
@RunWith(RobolectricTestRunner.class)
public class CareCalendarTest extends RfTestSupport {

    /**
     * Every weekday, 0 (Sunday) to 6, so every date in the plan is a care day.
     */
    private static final Integer[] EVERY_DAY = {0, 1, 2, 3, 4, 5, 6};

    /** The day cells of the month the calendar shows (the others are dimmed). */
    private static List<TextView> monthDays(View view, List<TextView> found) {
        // Alpha exactly 1 leaves out the dimmed days of neighbouring months. The digits check
        // leaves out text that is not a number, and the class name check leaves out any other
        // TextView.
        if (view instanceof TextView && view.getAlpha() == 1f && ((TextView) view).getText().toString().matches("\\d+")
                && view.getClass().getSimpleName().equals("DayView")) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            // Recurses depth-first into every child, adding matches to the one shared list in
            // layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) monthDays(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Returns the first cell of the shown month with this number. It throws if the month has none,
     * so a wrong month fails at once.
     */
    private static TextView day(MaterialCalendarView calendar, int dayOfMonth) {
        for (TextView day : monthDays(calendar, new ArrayList<>())) {
            if (text(day).equals(String.valueOf(dayOfMonth))) return day;
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    private void finishCareToday(RfNursePlan plan) throws Exception {
        // A boolean box lets the callback signal completion, and a failure becomes an
        // AssertionError.
        final boolean[] done = new boolean[1];
        new NursePlanApi().reportNurseProgress(plan.getNursePlanId(), true, 720, 360, 240, 360,
                new ApiCallbacks.ErrorResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(Throwable error, boolean isParse) {
                        throw new AssertionError(error);
                    }
                });
        waitFor(() -> done[0]);
    }

    @Test
    public void aFinishedPlanShowsItsProgressAndItsCareDaysFromTheServer() throws Exception {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // The plan runs from 89 days ago to midnight today. It has ended by the time the notice
        // checks it, yet today is still inside it.
        RfNursePlan plan = savePlan(daysFromNow(-89), midnight.getTime(), EVERY_DAY);
        finishCareToday(plan);

        // The notice leads to the progress of a plan that is over.
        RfNoticeActivity notice = launch(RfNoticeActivity.class, new Intent(app, RfNoticeActivity.class));
        click(notice.findViewById(R.id.btn_next));
        RFNurseFinishActivity progress = next(RFNurseFinishActivity.class);
        MaterialCalendarView calendar = progress.findViewById(R.id.calendarView);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The first background on today's cell shows that the month's statistics have been
        // applied.
        waitFor(() -> day(calendar, today).getBackground() != null);
        assertEquals(app.getString(R.string.nurse_days_total_days_desc), text(progress.findViewById(R.id.nurse_days_total_days_desc)));
        for (TextView day : monthDays(calendar, new ArrayList<>())) {
            // Every day up to today lies inside the plan, which started 89 days back, so each one
            // must be marked. Later days are not checked.
            if (Integer.parseInt(text(day)) <= today) assertNotNull(day.getBackground());
        }

        // A new plan starts over with the questionnaire.
        click(progress.findViewById(R.id.btn_finish));
        next(RFWrinkleFaceSetActivity.class);
    }

    @Test
    public void theCareScreensCalendarLoadsTheNextMonthFromTheServer() throws Exception {
        // A 90-day plan from today reaches past the next month's first day, so that day is a care
        // day.
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), EVERY_DAY);
        Bundle extras = new Bundle();
        extras.putParcelable("NursePlanData", plan);
        RfStartNurseActivity start = launch(RfStartNurseActivity.class, new Intent(app, RfStartNurseActivity.class).putExtras(extras));
        click(start.findViewById(R.id.tv_my_calendar));
        // The calendar lives in the screen's second fragment, which is shown once my-calendar is
        // tapped.
        MaterialCalendarView calendar = start.secondFragment.getView().findViewById(R.id.calendarView);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor(() -> day(calendar, today).getBackground() != null);

        // The › arrow moves to the next month. Its first day can only be marked after the server
        // answers for that month.
        click(withText(calendar, "›"));
        waitFor(() -> day(calendar, 1).getBackground() != null);
    }

    @Test
    public void aMonthWithNoCareMarksNoDay() throws Exception {
        savePlan(daysFromNow(0), daysFromNow(90), EVERY_DAY);
        RfMyCalendarActivity screen = launch(RfMyCalendarActivity.class, new Intent(app, RfMyCalendarActivity.class));
        MaterialCalendarView calendar = screen.findViewById(R.id.calendarView);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor(() -> day(calendar, today).getBackground() != null);

        // Months before any plan of this user.
        for (int month = 0; month < 4; month++) click(withText(calendar, "‹"));
        // There is no event to wait for when no day gets marked. The loop idles the main looper
        // about 30 times with 10 ms pauses so the month loads can finish before the check.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        List<TextView> days = monthDays(calendar, new ArrayList<>());
        // Requiring at least 28 cells keeps an empty or half-built month from passing the
        // no-background check trivially.
        assertTrue(days.size() >= 28);
        for (TextView day : days) assertNull(day.getBackground());
    }
}
