package com.zenvonix.rf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.config.RfUrlConfig;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.service.RfMusicService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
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
import java.util.concurrent.Callable;

import standin.api.ApiServer;

/**
 * Points the app at the API stand-in as its start does (key_base_url and ApiUrls.setHost), logs a
 * user in as the login screens do and lets tests act as the user would. One server serves all
 * RF tests.
 */
public abstract class RfTestSupport {
    protected static ApiServer server;
    protected Application app;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        app = RuntimeEnvironment.getApplication();
        AppPrefs.saveString("key_base_url", server.baseUrl());
        ApiUrls.setHost(server.baseUrl());
        // RfUrlConfig takes the base URL once, when the app starts; these tests share one JVM.
        Field host = RfUrlConfig.class.getDeclaredField("apiHost");
        host.setAccessible(true);
        host.set(null, server.baseUrl());
        LoginUser user = new LoginUser();
        user.setUserID(7);
        user.setNickName("Rf user");
        LoginUserStore.getInstance(app).saveUser(user);
        AppPrefs.saveBoolean("key_rf_nursing_noticed", false);
        AppPrefs.setCurrentNurseDate("");
        RfCacheManager.getInstance().setRfVersion(1);
        RfCacheManager.getInstance().deletePlanFile(app);
        onWifi();
        // Robolectric plays the media: each clip and video lasts 2 s, and the music, which the
        // service loops, lasts longer than any session.
        DataSource music = DataSource.toDataSource(RfCacheManager.getInstance().getMediaDir(app) + "rf_music.mp3");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(music) ? 3600000 : 2000, 0));
    }

    @org.junit.After
    public void closeWindows() {
        // Threads of this test (timers, HTTP answers) may still post to the screens it opened:
        // with their windows closed, nothing they change is laid out in the next test's setup.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int userId() {
        return GeneralUtil.getCurrentUserId();
    }

    protected void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Binds RfMusicService for the care screens, as the system would. */
    protected RfMusicService musicServiceBound() {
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
        for (Integer day : days) list.add(day);
        plan.setNurseDayOfWeekList(list);
        plan.setRemind(true);
        plan.setRemindTime(new Date());
        Map<Integer, Integer> answers = new HashMap<>();
        for (int question = 1; question <= 5; question++) answers.put(question, 100);
        for (int question = 6; question <= 9; question++) answers.put(question, 0);
        plan.setSkinAssessList(answers, true);
        final RfNursePlan[] saved = new RfNursePlan[1];
        new NursePlanApi().submitNursePlan(true, plan, new ApiCallbacks.ErrorResultCallback<RfNursePlan>() {
            @Override
            public void onSuccess(RfNursePlan result) {
                saved[0] = result;
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> saved[0] != null);
        return saved[0];
    }

    protected static Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    protected static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The server's calendar of the logged-in user, date -> {isNeedNurse, isFinished, nurseType}. */
    protected static Map<String, JSONObject> calendar(String from, String to) throws Exception {
        JSONArray days = new JSONObject(api("api/RF/userNurseFinish?beginDate=" + from + "&endDate=" + to
                + "&userId=" + userId())).getJSONObject("body").getJSONArray("userNurseCalendar");
        Map<String, JSONObject> map = new HashMap<>();
        for (int i = 0; i < days.length(); i++) map.put(days.getJSONObject(i).getString("date"), days.getJSONObject(i));
        return map;
    }

    /** A request to the server from elsewhere (another user's phone); returns the answer. */
    protected static String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last, created from the intent it sent. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the button showing this text in the latest dialog. */
    protected static void tapInDialog(String label) {
        idle();
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertTrue("no " + label + " in the dialog", button != null);
        click(button);
    }

    protected static View withText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
