/*
 * Base for the RF tests. Before each test it logs in a fixed user, clears the RF notice flag, the
 * stored care date and the cached plan file, sets the RF device version to 1 and switches to
 * Wi-Fi. It also fixes the durations Robolectric reports for media. Tests use its helpers to save
 * a plan through the app's own API, build dates relative to now, read the server's care calendar
 * for the user and post forms directly to the test server. Resetting the cache here means each
 * test starts without a local plan.
 */
package com.zenvonix.rf;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.service.RfMusicService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Starts each RF test with a user logged in as the login screens do, on Wi-Fi, and lets tests act
 * as the user would.
 */
public abstract class RfTestSupport extends AppTestSupport {

    @Before
    public void logInRfUser() throws Exception {
        LoginUser user = new LoginUser();
        user.setUserID(7);
        user.setNickName("Rf user");
        LoginUserStore.getInstance(app).saveUser(user);
        AppPrefs.saveBoolean("key_rf_nursing_noticed", false);
        AppPrefs.setCurrentNurseDate("");
        // Version 1 is the default device. A test that needs the second device sets 2 after this
        // has run.
        RfCacheManager.getInstance().setRfVersion(1);
        // Deleting the plan file means no plan from an earlier test is found in the cache.
        RfCacheManager.getInstance().deletePlanFile(app);
        onWifi();
        // Robolectric plays the media: each clip and video lasts 2 s, and the music, which the
        // service loops, lasts longer than any session.
        DataSource music = DataSource.toDataSource(RfCacheManager.getInstance().getMediaDir(app) + "rf_music.mp3");
        // The music source is matched by DataSource equality on its full path in the media
        // directory. Every other source gets 2000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(music) ? 3600000 : 2000, 0));
    }

    /**
     * The ID of whoever the app sees as logged in, sent with every calendar query.
     */
    protected static int userId() {
        return GeneralUtil.getCurrentUserId();
    }

    /** Binds RfMusicService for the care screens, as the system would. */
    protected RfMusicService musicServiceBound() {
        // The service runs its own lifecycle, and its binder is then registered so a bindService
        // call for this component receives it. Call this before launching a care screen that binds
        // the service.
        RfMusicService service = Robolectric.setupService(RfMusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RfMusicService.class),
                service.onBind(new Intent(app, RfMusicService.class)));
        return service;
    }

    /**
     * A plan made as RFDateTimeSetActivity makes it, from questionnaire answers, and saved through
     * NursePlanApi; days are 0 (Sunday) to 6.
     */
    protected static RfNursePlan savePlan(Date begin, Date end, Integer... days) throws Exception {
        RfNursePlan plan = new RfNursePlan();
        plan.setBeginDate(begin);
        plan.setEndDate(end);
        List<Integer> list = new ArrayList<>();
        // With no days given the list is empty, which is how a plan with no care day is made.
        for (Integer day : days) list.add(day);
        plan.setNurseDayOfWeekList(list);
        plan.setRemind(true);
        // The reminder time is the current moment.
        plan.setRemindTime(new Date());
        Map<Integer, Integer> answers = new HashMap<>();
        // Questions 1 to 5 are answered 100 and questions 6 to 9 are answered 0. The answers are
        // fixed, so saved plans differ only in dates and days.
        for (int question = 1; question <= 5; question++) answers.put(question, 100);
        for (int question = 6; question <= 9; question++) answers.put(question, 0);
        plan.setSkinAssessList(answers, true);
        // A one-element array lets the anonymous callback hand back its result, and waitFor polls
        // until it is set.
        final RfNursePlan[] saved = new RfNursePlan[1];
        new NursePlanApi().submitNursePlan(true, plan, new ApiCallbacks.ErrorResultCallback<RfNursePlan>() {
            @Override
            public void onSuccess(RfNursePlan result) {
                saved[0] = result;
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                // Any failure becomes an AssertionError rather than a plan that never arrives.
                throw new AssertionError(error);
            }
        });
        waitFor(() -> saved[0] != null);
        return saved[0];
    }

    /**
     * Keeps the current time of day. A negative count goes back in time, as the finished-plan test
     * does with -89.
     */
    protected static Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    protected static int today() {
        // Calendar numbers Sunday 1 to Saturday 7, so subtracting 1 gives the 0 to 6 days that
        // savePlan takes. On a Wednesday, 4 becomes 3.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The server's calendar of the logged-in user, date -> {isNeedNurse, isFinished, nurseType}. */
    protected static Map<String, JSONObject> calendar(String from, String to) throws Exception {
        // Dates are passed through as given, in the format callers make with
        // DateFormats.dateFormat. The map is keyed by each entry's date string, so a later entry
        // with the same date replaces an earlier one, and an empty calendar gives an empty map.
        JSONArray days = new JSONObject(api("api/RF/userNurseFinish?beginDate=" + from + "&endDate=" + to
                + "&userId=" + userId())).getJSONObject("body").getJSONArray("userNurseCalendar");
        Map<String, JSONObject> map = new HashMap<>();
        for (int i = 0; i < days.length(); i++) map.put(days.getJSONObject(i).getString("date"), days.getJSONObject(i));
        return map;
    }

    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole body as one token, and an empty body has
        // no token, so it gives the empty string. HttpURLConnection throws an IOException here for
        // error statuses, so a refused post fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
