package com.zenvonix.detection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device.StorageConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.api.ApiServer;
import standin.mirror.MirrorStandIn;

/**
 * Points the app at the API stand-in and at a stand-in mirror through its own settings, as its
 * start and its connection guide do, and acts as the user would. One server and one mirror serve
 * all detection tests: some of the app's URL classes take the base URL once, and the mirror is
 * one device. The mirror gets a loopback address of its own (any 127.x.y.z), so tests running
 * elsewhere on this machine are not disturbed.
 */
public abstract class DetectionTestSupport {
    protected static ApiServer server;
    protected static MirrorStandIn mirror;
    protected static final long USER_ID = 4711;

    @Before
    public void pointAtStandIns() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            Random r = new Random();
            mirror = MirrorStandIn.start("127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + "." + (2 + r.nextInt(250)));
        }
        Application app = RuntimeEnvironment.getApplication();
        // What the app's start sets up, where the test's application has not.
        AppUtils.init(app, new Handler(Looper.getMainLooper()));
        com.blankj.utilcode.util.h.a(app);
        com.zenvonix.cblib.mirror.util.AppUtils.setApplication(app);
        File home = new File(app.getFilesDir(), "ZenvoNix");
        MirrorManager.init(app, StorageConfig.builder().setHomeDir(home).setTag(".jpg").build(), true);
        if (!Fresco.hasBeenInitialized()) {
            SoLoader.setInTestMode();
            Fresco.initialize(app);
        }
        AppPrefs.saveString("key_base_url", server.baseUrl());
        ApiUrls.setHost(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the connection guide reaches a mirror in STA mode at the address stored under this key
        SPUtils.getInstance().put("key_tcp_ip_sta", mirror.address());
    }

    @After
    public void switchMirrorOff() {
        mirror.setAnswering(true);
        MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);
        if (device != null) {
            device.disconnect();
        }
    }

    /** Stores a logged-in user with a location, as the login and profile screens do. */
    protected static LoginUser logIn() {
        LoginUser user = new LoginUser();
        user.setUserID(USER_ID);
        user.setNickName("tester");
        user.setLocation("Shanghai");
        user.setSkinType("neutral");
        LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    /** A request to the server from elsewhere (another phone, or the server's own state). */
    protected static String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the screens' delayed tasks run (the app posts its steps with delays). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity opened last, started as the system would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    /** The framework's call once the preview surface exists. */
    protected static void surfaceReady(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.isAdded() ? (DialogFragment) f : null;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The text of the app's last toast. */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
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
