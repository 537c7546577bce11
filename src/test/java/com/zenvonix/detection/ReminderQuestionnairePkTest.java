/*
 * Checks three detection features end to end against the test server that the shared support class
 * runs: the weekly test reminder, the three-question sensitivity test without a device, and the
 * score tables the PK loader downloads. Each test logs in first, drives the real screens by
 * clicks, and uses waitFor to wait for server or screen state before asserting. The reminder tests
 * read private fields of the screen and of the switch by reflection. The PK test seeds the server
 * through post, which sends a form the way an upload would.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.connguide.TestCompleteDialog;
import com.zenvonix.detection.data.PkDataCache;
import com.zenvonix.detection.model.PKData;
import com.zenvonix.detection.pk.PkDataLoader;
import com.zenvonix.detection.ui.activity.DetectionRemindActivity;
import com.zenvonix.detection.ui.activity.SensivityTestActivity;
import com.zenvonix.detection.ui.widget.RemindTimeLayout;
import com.zenvonix.me.widget.MeSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 5: the test reminder, the sensitivity questionnaire without a device, the score PK data. */
@RunWith(RobolectricTestRunner.class)
public class ReminderQuestionnairePkTest extends DetectionTestSupport {

    @Test
    public void reminderIsSavedOnTheServerAndShownAgain() throws Exception {
        logIn();
        DetectionRemindActivity remind = launch(DetectionRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectionRemindActivity.class));
        MeSwitchView toggle = remind.findViewById(R.id.btn_switch);
        click(toggle);
        later(600);
        ((RemindTimeLayout) remind.findViewById(R.id.remind_picker)).setTimes("星期三", "07时", "30分");
        click(remind.findViewById(R.id.btn_ensure));
        // Saving is asynchronous. The test polls the reminder detail until the server reports the
        // reminder on, then checks that the picked labels were stored as day "3" and time "07:30".
        waitFor(() -> api("api/skin/trend/remind/detail?userId=" + USER_ID).contains("\"isRemind\":1"));
        String saved = api("api/skin/trend/remind/detail?userId=" + USER_ID);
        assertTrue(saved, saved.contains("\"remindDayOfWeek\":\"3\"") && saved.contains("\"remindTime\":\"07:30\""));

        // a fresh screen takes the setting from the server, and its wheels show it
        remind.getSharedPreferences("share_preference_remind", 0).edit().clear().commit();
        // The local copy under share_preference_remind was cleared just above, so the new screen
        // can only get the setting from the server.
        DetectionRemindActivity again = launch(DetectionRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectionRemindActivity.class));
        // remindFlag becomes 1 once the server's answer has been applied to the new screen.
        waitFor(() -> again.findViewById(R.id.btn_switch) != null && remindFlag(again) == 1);
        later(600);
        RemindTimeLayout wheels = again.findViewById(R.id.remind_picker);
        assertEquals("星期三 07时 30分", wheels.getWeekday() + " " + wheels.getHour() + " " + wheels.getMin());
    }

    @Test
    public void reminderScreenComesBackWithItsSwitchAfterTheAppWasClosedInTheBackground() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectionRemindActivity.class);
        // A controller is used instead of launch so the test holds the activity's lifecycle and
        // can pause, save and stop it like an app sent to the background.
        org.robolectric.android.controller.ActivityController<DetectionRemindActivity> controller =
                org.robolectric.Robolectric.buildActivity(DetectionRemindActivity.class, intent).setup();
        click(controller.get().findViewById(R.id.btn_switch));
        later(600);
        android.os.Bundle state = new android.os.Bundle();
        // Pause, then saveInstanceState, then stop is the order Android follows when an activity
        // goes to the background, and the switch's state lands in the bundle.
        controller.pause().saveInstanceState(state).stop();
        // The system keeps the state as a parcel while the process is gone.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be reset to 0 before the
        // bundle is read back.
        parcel.setDataPosition(0);
        android.os.Bundle kept = android.os.Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // A bundle read from a parcel needs the app's class loader to rebuild the views'
        // saved-state classes when the new activity reads it.
        kept.setClassLoader(DetectionRemindActivity.class.getClassLoader());
        // setup(kept) recreates the screen from that bundle, as the system does after the process
        // was killed.
        DetectionRemindActivity again = org.robolectric.Robolectric.buildActivity(DetectionRemindActivity.class, intent).setup(kept).get();
        // The switch's private opened field is read by reflection, because the view's on state is
        // what must survive.
        java.lang.reflect.Field opened = MeSwitchView.class.getDeclaredField("opened");
        opened.setAccessible(true);
        assertTrue(opened.getBoolean(again.findViewById(R.id.btn_switch)));
    }

    /**
     * Reads the screen's private remindFlag by reflection, which the reminder test polls to know
     * that the server's setting has reached the screen.
     */
    private static int remindFlag(DetectionRemindActivity activity) throws Exception {
        java.lang.reflect.Field f = DetectionRemindActivity.class.getDeclaredField("remindFlag");
        f.setAccessible(true);
        return f.getInt(activity);
    }

    @Test
    public void questionnaireAnswersGiveTheSensitivityCondition() throws Exception {
        logIn();
        SensivityTestActivity test = launch(SensivityTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SensivityTestActivity.class));
        // Completing with no answer given only shows a toast asking the user to complete the info.
        click(test.findViewById(R.id.btn_complete));
        assertEquals(test.getString(R.string.please_complete_info), lastToast());

        click(test.findViewById(R.id.rl_yes1));
        click(test.findViewById(R.id.rl_no2));
        click(test.findViewById(R.id.rl_yes3));
        click(test.findViewById(R.id.btn_complete));
        // The result dialog appears only after the answers are sent, so the test waits for it
        // before reading its condition text.
        waitFor(() -> dialog(test, TestCompleteDialog.class.getSimpleName()) != null);
        TestCompleteDialog result = (TestCompleteDialog) dialog(test, TestCompleteDialog.class.getSimpleName());
        String condition = text(result.getView().findViewById(R.id.tv_sensitivity_condition));
        // two of three yes: the third condition
        assertTrue(condition, condition.contains(test.getResources().getStringArray(R.array.test_result)[2]));
    }

    @Test
    public void aSecondCompleteAnsweredAfterLeavingTheScreenKeepsTheResult() throws Exception {
        logIn();
        org.robolectric.android.controller.ActivityController<SensivityTestActivity> controller = org.robolectric.Robolectric
                .buildActivity(SensivityTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SensivityTestActivity.class)).setup();
        SensivityTestActivity test = controller.get();
        click(test.findViewById(R.id.rl_yes1));
        click(test.findViewById(R.id.rl_no2));
        click(test.findViewById(R.id.rl_yes3));
        click(test.findViewById(R.id.btn_complete));
        waitFor(() -> dialog(test, TestCompleteDialog.class.getSimpleName()) != null);
        // Complete tapped again; its answer comes once the user has left the app
        test.findViewById(R.id.btn_complete).performClick();
        // The screen is paused and its state saved before that request's answer arrives, so the
        // answer is handled after onSaveInstanceState.
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until the OkHttp dispatcher has no request in flight, so the second answer has
        // come back.
        waitFor(() -> calls.runningCallsCount() == 0);
        // The first result dialog must still be there after the late answer.
        assertNotNull(dialog(test, TestCompleteDialog.class.getSimpleName()));
    }

    @Test
    public void pkDataComesFromTheScoresOnTheServer() throws Exception {
        logIn();
        // three users' uploaded smoothness tests: 40, 60 and 80 points
        for (int score : new int[]{40, 60, 80}) {
            // Each score is also used as the user id, so the three records belong to three
            // different users.
            post("api/cos/testrecords/save/multi", "userId=" + score + "&ts[0].testType="
                    + GroupDataDimension.GroupDimensionSilky.getTestType() + "&ts[0].score=" + score
                    + "&ts[0].clientId=1&ts[0].testTime=2024-01-01+10:00:00&ts[0].device=2");
        }
        // download fetches the tables in the background, so the cache is polled below until the
        // table for the dimension appears.
        new PkDataLoader().download();
        // the result screen looks its table up by the dimension's code (ScoreViewHolder)
        int type = GroupDataDimension.GroupDimensionSilky.getValue();
        waitFor(() -> {
            PKData pk = PkDataCache.getInstance().getPkData(type);
            // The getTestType check makes sure the table kept under that code is the one for that
            // dimension.
            return pk != null && pk.getTestType() == type;
        });
        PKData pk = PkDataCache.getInstance().getPkData(type);
        assertNotNull(pk);
        // 70 points beat two of the three stored scores
        assertEquals(66, pk.getDataItems().get(70).getDefeatPercent());
    }

    /**
     * Sends one form-encoded POST to the test server and fails the test unless the server answers
     * 200.
     */
    static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a body, which turns the request into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // try-with-resources closes the body stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and blocks until the status comes back.
        assertEquals(200, c.getResponseCode());
    }
}
