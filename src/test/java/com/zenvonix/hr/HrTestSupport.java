package com.zenvonix.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.api.ApiServer;

/**
 * Points the app at the API stand-in as its start does (key_base_url and ApiUrls.setHost), logs a
 * user in as the login screens do and acts as the user would. One server serves all IPL tests;
 * each test has its own user.
 */
public abstract class HrTestSupport {
    protected static ApiServer server;
    private static int lastUser = 4100;
    protected Application app;
    protected int userId;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        app = RuntimeEnvironment.getApplication();
        AppPrefs.getPrefs().edit().clear().commit();
        AppPrefs.saveString("key_base_url", server.baseUrl());
        ApiUrls.setHost(server.baseUrl());
        pointIplUrlsAt(server.baseUrl());
        // The plan and photo state of the running app, as a fresh start has it.
        Field manager = HairRemoveManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        LoginUser user = new LoginUser();
        user.setUserID(++lastUser);
        user.setNickName("Ipl user");
        LoginUserStore.getInstance(app).saveUser(user);
        userId = GeneralUtil.getCurrentUserId();
        WifiController.getInstance().reset();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @org.junit.After
    public void closeWindows() {
        // Threads of this test (timers, HTTP answers) may still post to the screens it opened:
        // with their windows closed, nothing they change is laid out in the next test's setup.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The IPL URLs take the base URL once, when the app starts; these tests share one JVM. */
    protected static void pointIplUrlsAt(String baseUrl) throws Exception {
        Field base = com.zenvonix.hr.api.ApiUrls.class.getDeclaredField("baseUrl");
        base.setAccessible(true);
        base.set(null, baseUrl);
    }

    /**
     * A plan of the user for a part, saved on the server (as from the user's other phone) and
     * fetched as the home card fetches the plans.
     */
    protected IplHairRemovePlan planOnServer(int partId, String beginDate) throws Exception {
        post("api/hairRemove/plan/save", "userId=" + userId + "&partId=" + partId + "&skinColor=N3&hairStateId=1"
                + "&maxGear=4&beginDate=" + beginDate + "&isRemind=1&remindTime=20:00");
        final ArrayList<?>[] plans = new ArrayList<?>[1];
        HairRemoveManager.getInstance().fetchNursedPlans(new com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback<ArrayList<IplHairRemovePlan>>() {
            @Override
            public void onSuccess(ArrayList<IplHairRemovePlan> result) {
                plans[0] = result;
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> plans[0] != null);
        for (Object p : plans[0]) {
            if (((IplHairRemovePlan) p).getPartId() == partId) return (IplHairRemovePlan) p;
        }
        throw new AssertionError("no plan for part " + partId);
    }

    /** A photo in the app's files, as the picker hands it over. */
    protected File photo(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The body of the server's answer to a request of this user. */
    protected JSONObject answer(String pathAndQuery) throws Exception {
        JSONObject o = new JSONObject(api(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "userId=" + userId));
        assertEquals(200, o.getInt("status"));
        return o;
    }

    /** A request to the server from elsewhere; returns the answer. */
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
            idle();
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
        assertEquals(type.getName(), intent.getComponent().getClassName());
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
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(label)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a view out at phone size, so that lists bind their rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The text of the app's last toast. */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
