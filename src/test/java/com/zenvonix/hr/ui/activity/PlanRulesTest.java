/*
 * Robolectric tests that check the plan rules through the screens that apply them: the plan start
 * screen will not go on without a planned part, and a plan's stage, next care date and phase list
 * follow from its begin date. Plans are created on the test server with planOnServer. Each one is
 * set as the current plan on the HairRemoveManager singleton before the plan screen is launched,
 * since that screen's intent carries only a key_type of 0. Expected dates are worked out from the
 * machine's current day, so the assertions hold on any day the tests run.
 */
package com.zenvonix.hr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.HrTestSupport;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.view.IplHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

/** The rules the plan jobs rest on: no care without a planned part, and the plan's phases by date. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest extends HrTestSupport {

    /**
     * Shifts today's local date by the given number of days, with Calendar carrying across month
     * and year ends. It then formats the result as yyyy-MM-dd, the form the plan dates are
     * compared in; for example, -50 gives the date fifty days back.
     */
    private static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return DateUtils.formatDate(c.getTime(), "yyyy-MM-dd");
    }

    @Test
    public void careDoesNotStartWithoutAPlannedPart() {
        // The camera permission is granted first, so the missing plan is the only thing that can
        // stop the next screen from opening.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IplSetStartActivity start = launch(IplSetStartActivity.class,
                new Intent(app, IplSetStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        click(start.findViewById(R.id.btn_next));

        // The warning must be in the latest dialog Robolectric recorded, and it is found by its
        // string resource rather than by literal text.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                start.getString(R.string.ipl_set_no_plan_warn)) != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePlansPhasesAndNextCareFollowTheDate() throws Exception {
        // Begun 50 days ago: weekly care until day 42, then every 4 weeks, so the next is day 70.
        IplHairRemovePlan arm = planOnServer(2, daysFromToday(-50));
        // The next care date is day 70 of the plan less the 50 days already passed, which is 20
        // days from today; a plan past day 42 reports stage 2.
        assertEquals(daysFromToday(20), arm.getNextHairRemoveDate());
        assertEquals(2, arm.getStage());

        // The home card is hosted in a bare FragmentActivity and committed with commitNow, so its
        // view exists at once for bindTab and the text lookup.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IplHomeFragment card = IplHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.bindTab(null);
        // The expected description nests the day-after phrase, filled with 20, inside the
        // next-care phrase, matching the 20-day gap asserted above.
        assertEquals(String.format(host.getString(R.string.rf_next_care_day),
                String.format(host.getString(R.string.rf_day_after), 20)),
                text(card.getView().findViewById(R.id.tv_my_plan_desc)));

        // The plan screen as the save opens it: not begun today, so it completes into the menu.
        HairRemoveManager.getInstance().setCurrentPlan(arm);
        IplMyPartPlanActivity screen = launch(IplMyPartPlanActivity.class,
                new Intent(app, IplMyPartPlanActivity.class).putExtras(bundle(0)));
        // The plan did not begin today, so the button reads as complete rather than start now, and
        // the tap below opens the popup menu instead of starting care.
        assertEquals(screen.getString(R.string.ipl_complete), text(screen.findViewById(R.id.btn_next)));
        LinearLayout phases = screen.findViewById(R.id.ll_container);
        // Four children: one row at index 0 comes before the three phases, which is why phaseText
        // reads from index 1.
        assertEquals(4, phases.getChildCount());
        String pattern = DateUtils.DATE_PATTERN;
        // The expected ranges are offsets from today. The first phase runs from the begin date, 50
        // days back, to 62 days ahead, and the second runs from 63 to 146 days ahead. Each range
        // is followed on a new line by its frequency text.
        assertEquals(DateUtils.formatDate(date(-50), pattern) + "-" + DateUtils.formatDate(date(62), pattern)
                + "\n" + screen.getString(R.string.ipl_care_frequency12), phaseText(phases, 1));
        assertEquals(DateUtils.formatDate(date(63), pattern) + "-" + DateUtils.formatDate(date(146), pattern)
                + "\n" + screen.getString(R.string.ipl_care_frequency35), phaseText(phases, 2));
        click(screen.findViewById(R.id.btn_next));
        assertTrue(screen.popupWindow.isShowing());

        // A plan that begins today, before its reminder time, starts the care at once.
        IplHairRemovePlan belly = planOnServer(7, daysFromToday(0));
        // A plan begun today is at stage 1.
        assertEquals(1, belly.getStage());
        // 23:59 is the last minute of the day, so the run time is before the reminder at every
        // moment except that minute. The key's suffix 7 is the belly's part id, the value passed
        // to planOnServer.
        AppPrefs.saveString("key_ipl_remin_time7", "23:59");
        HairRemoveManager.getInstance().setCurrentPlan(belly);
        IplMyPartPlanActivity today = launch(IplMyPartPlanActivity.class,
                new Intent(app, IplMyPartPlanActivity.class).putExtras(bundle(0)));
        assertEquals(today.getString(R.string.hr_nursing_start_now), text(today.findViewById(R.id.btn_next)));
        click(today.findViewById(R.id.btn_next));
        // The default of true means the assertion passes only if the tap stored false under
        // key_nursing_all.
        assertFalse(AppPrefs.getPrefs().getBoolean("key_nursing_all", true));
        // Starting care leads straight to the photo screen.
        next(IplTakePhotoActivity.class);
    }

    /**
     * Builds the extras the plan screen is launched with; both launches here pass type 0.
     */
    private static Bundle bundle(int type) {
        Bundle b = new Bundle();
        b.putInt("key_type", type);
        return b;
    }

    /**
     * Does the same date arithmetic as daysFromToday but keeps the Date, so it can be formatted
     * with DateUtils.DATE_PATTERN, the pattern the phase rows display.
     */
    private static Date date(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysFromToday);
        return c.getTime();
    }

    /**
     * Each phase row is a ViewGroup whose child at index 1 is the TextView with the date range and
     * frequency; the casts fail if a row has some other layout.
     */
    private static String phaseText(LinearLayout phases, int index) {
        ViewGroup phase = (ViewGroup) phases.getChildAt(index);
        return ((TextView) phase.getChildAt(1)).getText().toString();
    }
}
