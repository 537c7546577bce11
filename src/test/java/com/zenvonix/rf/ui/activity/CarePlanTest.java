/*
 * Checks plan creation end to end. The questionnaire screens are answered in order, care days are
 * picked under the limits the answers set, and the result is checked in the server's calendar and
 * on the plan screen. Other tests reset a saved plan and confirm the server drops it, save a plan
 * with no care day, and submit a plan the server refuses. Most assertions read the server
 * calendar, which is why the reset test places its plan far in the future.
 */
package com.zenvonix.rf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.rf.R;
import com.zenvonix.rf.RfTestSupport;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.widget.progress.CircularSeekBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** Job 2: the questionnaire, the care days and reminder, and the plan kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class CarePlanTest extends RfTestSupport {

    /**
     * Sets the slider directly, then moves on, since the slider screens need no other input.
     */
    private void answerSlider(RFSetActivity screen, int progress) {
        ((CircularSeekBar) screen.findViewById(R.id.seekBar)).setProgress(progress);
        click(screen.findViewById(R.id.btn_next_step));
    }

    /**
     * Checks that next stays disabled until an option is chosen, then chooses the option by its
     * visible text and moves on.
     */
    private void answerOption(RFSetActivity screen, String option) {
        assertFalse(screen.findViewById(R.id.btn_next_step).isEnabled());
        click(withText(screen.findViewById(R.id.content_view), option));
        click(screen.findViewById(R.id.btn_next_step));
    }

    @Test
    public void questionnaireAndCareDaysMakeAPlanKeptByTheServer() throws Exception {
        RFWrinkleFaceSetActivity face = launch(RFWrinkleFaceSetActivity.class, new Intent(app, RFWrinkleFaceSetActivity.class));
        answerSlider(face, 100);
        answerSlider(next(RFWrinkleEyesSetActivity.class), 100);
        answerSlider(next(RFWrinkleForeheadSetActivity.class), 100);
        answerSlider(next(RFWrinkleNeckSetActivity.class), 100);
        answerSlider(next(RFPoreSetActivity.class), 40);
        answerOption(next(RFCompactSetActivity.class), "Very loose");
        answerOption(next(RFGlossSetActivity.class), "Dull");
        answerOption(next(RFSkinSetActivity.class), "Dry");
        answerOption(next(RFSensitiveSetActivity.class), "Not sensitive");

        // Large pores and very loose skin that is not sensitive: three care days, never two in a row.
        RFDateTimeSetActivity days = next(RFDateTimeSetActivity.class);
        // Lets the days screen settle for a second before its prompt is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Choose your care days: 0 of 3 chosen", text(days.findViewById(R.id.rf_question_content)));
        click(days.findViewById(R.id.monday_layout));
        // Choosing Monday disables Tuesday, the day after it.
        assertFalse(days.findViewById(R.id.tuesday_layout).isEnabled());
        click(days.findViewById(R.id.wednesday_layout));
        // With two of three days chosen, finishing stays disabled.
        assertFalse(days.findViewById(R.id.btn_finish).isEnabled());
        click(days.findViewById(R.id.friday_layout));
        // Once three days are chosen, Sunday, which is still unchosen, is disabled and finishing
        // becomes enabled.
        assertFalse(days.findViewById(R.id.sunday_layout).isEnabled());
        assertTrue(days.findViewById(R.id.btn_finish).isEnabled());
        click(days.findViewById(R.id.btn_finish));

        // Waits until the cached plan has an ID from the server, the sign that the plan was saved.
        waitFor(() -> RfCacheManager.getInstance().getNursePlan().getNursePlanId() > 0);
        // Any seven consecutive dates hold each weekday once, so Mon, Wed and Fri give exactly 3
        // care days whatever today is.
        Map<String, JSONObject> week = calendar(DateFormats.dateFormat.format(daysFromNow(0)),
                DateFormats.dateFormat.format(daysFromNow(6)));
        int careDays = 0;
        for (JSONObject day : week.values()) careDays += day.getInt("isNeedNurse");
        assertEquals(3, careDays);

        RfMyCurePlanActivity plan = next(RfMyCurePlanActivity.class);
        assertEquals("Mon、Wed、Fri", text(plan.findViewById(R.id.tv_cure_day)));
        assertEquals("20:30", text(plan.findViewById(R.id.tv_remind_time)));
        assertEquals("three times a week", text(plan.findViewById(R.id.tv_cure_desc)));
    }

    @Test
    public void resettingThePlanDeletesItOnTheServer() throws Exception {
        // A plan of next year, which no other plan overlaps.
        RfNursePlan plan = savePlan(daysFromNow(400), daysFromNow(490), today());
        // The plan's first day falls 400 days ahead, and asking the calendar for that one date
        // expects a single entry.
        String day = DateFormats.dateFormat.format(daysFromNow(400));
        assertEquals(1, calendar(day, day).size());

        Bundle extras = new Bundle();
        extras.putParcelable("NursePlanData", plan);
        RfStartNurseActivity start = launch(RfStartNurseActivity.class, new Intent(app, RfStartNurseActivity.class).putExtras(extras));
        // The reset is reached through the title bar menu's popup and then a confirmation dialog.
        click(start.titleBar.getMenuView());
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_reset_plan));
        tapInDialog(app.getString(R.string.common_confirm));

        // Polls the server until that day's entry is gone. The app then returns to the
        // questionnaire with an empty cached plan.
        waitFor(() -> calendar(day, day).isEmpty());
        next(RFWrinkleFaceSetActivity.class);
        assertTrue(RfNursePlan.isNurseEmpty(RfCacheManager.getInstance().getNursePlan()));
    }

    @Test
    public void aPlanWithNoCareDayHasNoCareDayAndStartingCareAsksFirst() throws Exception {
        // No days are passed, so the plan's care-day list is empty.
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90));
        String from = DateFormats.dateFormat.format(daysFromNow(0));
        String to = DateFormats.dateFormat.format(daysFromNow(6));
        Map<String, JSONObject> week = calendar(from, to);
        // The server still lists all 7 dates of the week, each with isNeedNurse 0.
        assertEquals(7, week.size());
        for (JSONObject day : week.values()) assertEquals(0, day.getInt("isNeedNurse"));

        Bundle extras = new Bundle();
        extras.putParcelable("NursePlanData", plan);
        RfStartNurseActivity start = launch(RfStartNurseActivity.class, new Intent(app, RfStartNurseActivity.class).putExtras(extras));
        // Starting care with no care day shows a dialog instead of downloading. The test finds its
        // message text in the latest dialog.
        click(start.findViewById(R.id.btn_download));
        View message = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.rf_no_nursing_day_toast));
        assertTrue(message instanceof TextView);
    }

    @Test
    public void aPlanTheServerRefusesReportsAFailure() throws Exception {
        // Without begin and end dates the server answers status 400.
        RfNursePlan plan = new RfNursePlan();
        plan.setNurseDayOfWeekList(new ArrayList<Integer>());
        // Captures the error from the callback. The test passes once any failure arrives, and a
        // success throws.
        final Throwable[] failure = new Throwable[1];
        new NursePlanApi().submitNursePlan(true, plan, new ApiCallbacks.ErrorResultCallback<RfNursePlan>() {
            @Override
            public void onSuccess(RfNursePlan result) {
                throw new AssertionError("saved");
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                failure[0] = error;
            }
        });
        waitFor(() -> failure[0] != null);
    }
}
