/*
 * Drives care sessions on the first and second RF device. The path runs from the plan screen
 * through the media download, the guide screens that hand back to the session, the countdown and
 * clock for each part, skipping a part, and the finish report checked in the server's calendar.
 * Each test saves a plan whose only care day is today. The main looper is advanced by set
 * durations, so each test's timings must cover the guide, the 3-second countdown and the part's
 * time, in that order.
 */
package com.zenvonix.rf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.bar.DownloadProgressButton;
import com.zenvonix.rf.R;
import com.zenvonix.rf.RfTestSupport;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 3: a timed care session, its media download, the care music and the finish report. */
@RunWith(RobolectricTestRunner.class)
public class CareSessionTest extends RfTestSupport {

    /**
     * Opens the plan screen with the plan in the NursePlanData extra, where the care screens read
     * it.
     */
    private RfStartNurseActivity planScreen(RfNursePlan plan) {
        Bundle extras = new Bundle();
        extras.putParcelable("NursePlanData", plan);
        return launch(RfStartNurseActivity.class, new Intent(app, RfStartNurseActivity.class).putExtras(extras));
    }

    /**
     * Builds a session intent with the plan and the chosen part numbers. Tests retarget it with
     * setClass to the care activity they want.
     */
    private Intent session(RfNursePlan plan, Integer... parts) {
        Bundle extras = new Bundle();
        extras.putParcelable("NursePlanData", plan);
        extras.putIntegerArrayList("partList", new ArrayList<>(Arrays.asList(parts)));
        return new Intent(app, RfBaseCareVideoActivity.class).putExtras(extras);
    }

    @Test
    public void startingCareDownloadsTheMediaThenTheSessionTimesThePartAndReportsIt() throws Exception {
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), today());
        RfStartNurseActivity start = planScreen(plan);
        // Only the neck stays chosen.
        ViewGroup parts = start.findViewById(R.id.normal_part_layout);
        // Tapping a part toggles it, so tapping these three leaves only the neck, which the test
        // expects as part 3.
        for (String part : new String[]{"Cheeks", "Forehead", "Eyes"}) click(withText(parts, part));
        DownloadProgressButton button = start.findViewById(R.id.btn_download);
        click(button);
        // The download ends by starting the care screen, so the first started activity marks the
        // end of the download.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(new NursePlanApi().isResourceReady(app));
        assertEquals(app.getString(R.string.start_care), button.getCurrentText().toString());

        // Bound before the care screen is launched, so its bind finds the service and musicService
        // is set.
        musicServiceBound();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Arrays.asList(3), sent.getIntegerArrayListExtra("partList"));
        RfBaseCareVideoActivity care = launch(RfBaseCareVideoActivity.class, sent);
        assertNotNull(care.musicService);
        // 30 s to get ready, 3 s to count down, 360 s on the neck, then the device is turned off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));

        RfCureFinishActivity finish = next(RfCureFinishActivity.class);
        assertEquals(app.getString(R.string.care_complete), text(finish.findViewById(R.id.tv_cure_option)));
        click(finish.findViewById(R.id.btn_care_finish));
        // The record is kept, and the calendar of the month opens.
        waitFor(() -> finish.getSupportFragmentManager().findFragmentByTag("") != null);
        String today = DateFormats.dateFormat.format(daysFromNow(0));
        // Today's entry must show isFinished 1 after the report.
        assertEquals(1, calendar(today, today).get(today).getInt("isFinished"));
    }

    @Test
    public void aFailedDownloadLeavesTheMediaMissingAndTheButtonUsable() throws Exception {
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), today());
        // Points the app's base URL at a path the server does not serve, so the media download
        // fails.
        com.zenvonix.cblib.common.utils.AppPrefs.saveString("key_base_url", server.baseUrl() + "missing/");
        RfStartNurseActivity start = planScreen(plan);
        DownloadProgressButton button = start.findViewById(R.id.btn_download);
        click(button);
        // The button is disabled while downloading and enabled again once the download fails.
        assertFalse(button.isEnabled());
        waitFor(button::isEnabled);
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), app.getString(R.string.network_no_available)));
        assertFalse(new NursePlanApi().isResourceReady(app));
        // No care screen is started after the failure.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSkippedPartKeepsItsTimeAndLeavingEndsTheSession() throws Exception {
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), today());
        // Parts 1 and 3, which the step titles show as the forehead first and then the neck.
        Intent intent = session(plan, 1, 3).setClass(app, RfBaseCareActivity.class);
        RfBaseCareActivity care = launch(RfBaseCareActivity.class, intent);

        // The guide counts down 30 s, then hands back to the session.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(RfPrepareCareActivity.class.getName(), guide.getComponent().getClassName());
        RfPrepareCareActivity prepare = launch(RfPrepareCareActivity.class, guide);
        // 31 s passes the 30 s guide countdown, after which the guide finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(prepare.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).getResultCode());
        // The two screens were launched separately, so the guide's result is handed to the session
        // by hand.
        shadowOf(care).receiveResult(guide, Activity.RESULT_OK, null);
        assertEquals("Step one: Forehead", text(care.findViewById(R.id.tv_care)));

        // 3-2-1, then a minute on the forehead before skipping it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        click(care.findViewById(R.id.tvSkip));
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.dialog_care_less1, 4)));
        // Skipping from the dialog keeps the time already spent and starts the guide for the next
        // part.
        tapInDialog(app.getString(R.string.care_skip));
        RfNursePlan.PartNurseDetail forehead = care.nursePlan.getPartNurseDetail(
                com.zenvonix.cblib.common.enums.RFNursingPart.RFNursingForeheadPart);
        assertTrue(forehead.getNurseTime() >= 55 && forehead.getNurseTime() <= 65);
        assertFalse(forehead.checkFinish());
        assertEquals(RfPrepareCareActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Leaving asks for confirmation, and answering yes finishes the session.
        care.onBackPressed();
        tapInDialog(app.getString(R.string.common_yes));
        assertTrue(care.isFinishing());
    }

    @Test
    public void theNextPartsClockStartsAtItsFirstSecondLikeTheFirstPart() throws Exception {
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), today());
        // Parts 2 and 3: the eyes, then the neck.
        RfBaseCareActivity care = launch(RfBaseCareActivity.class, session(plan, 2, 3).setClass(app, RfBaseCareActivity.class));
        android.widget.ProgressBar clock = care.findViewById(R.id.circleProgressBar);

        // Each guide hands back, then 3-2-1-GO and the first second of the part.
        shadowOf(care).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        // 6.5 s covers 3-2-1-GO and one second of the part, so the clock reads 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals(1, clock.getProgress());
        // 240 s on the eyes, then the neck.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240));
        // The next guide's result hands control back for the neck.
        shadowOf(care).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("Step two: Neck", text(care.findViewById(R.id.tv_care)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        // The neck's clock also starts from its first second instead of carrying on from the eyes.
        assertEquals(1, clock.getProgress());
    }

    @Test
    public void theSecondDeviceCaresWithoutTheMediaAfterItsGuide() throws Exception {
        // The second device's home card sets its version before the hub opens.
        com.zenvonix.rf.cache.RfCacheManager.getInstance().setRfVersion(2);
        RfNursePlan plan = savePlan(daysFromNow(0), daysFromNow(90), today());
        RfStartNurseActivity start = planScreen(plan);
        ViewGroup parts = start.findViewById(R.id.normal_part_layout);
        for (String part : new String[]{"Cheeks", "Forehead", "Eyes"}) click(withText(parts, part));
        // With version 2 the start button opens Rf2BaseCareActivity directly, without downloading
        // the media.
        click(start.findViewById(R.id.btn_download));
        Rf2BaseCareActivity care = next(Rf2BaseCareActivity.class);
        assertFalse(new NursePlanApi().isResourceReady(app));

        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(Rf2PrepareCareActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is given the selected part, 3 for the neck.
        assertEquals(3, guide.getIntExtra("key_rf_selected_part", -1));
        Rf2PrepareCareActivity prepare = launch(Rf2PrepareCareActivity.class, guide);
        // 21 s passes this guide's countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).getResultCode());
        shadowOf(care).receiveResult(guide, Activity.RESULT_OK, null);
        // 3-2-1, then 240 s on the neck.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(250));
        // 250 s covers the 3 s countdown and 240 s on the neck.
        RfCureFinishActivity finish = next(RfCureFinishActivity.class);
        assertEquals(app.getString(R.string.care_complete), text(finish.findViewById(R.id.tv_cure_option)));
    }
}
