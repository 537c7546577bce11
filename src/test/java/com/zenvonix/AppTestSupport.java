package com.zenvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
import com.zenvonix.cblib.db.user.LoginUserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.api.ApiServer;

/**
 * What the parts' test supports share: each test is a fresh start of the app against a fresh API
 * stand-in (key_base_url and ApiUrls.setHost, as the app's start does), with the server's output
 * kept to read what it "sends" (SMS codes); helpers to wait for answers and act as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static ApiServer server;
    protected Application app;

    private PrintStream systemOut;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, serverLog), true));
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        AppPrefs.saveString("key_base_url", server.baseUrl());
        ApiUrls.setHost(server.baseUrl());
        // These URL classes take the base URL once, when they load; these tests share one JVM.
        setStatic(app.url.ApiUrls.class, "baseUrl", server.baseUrl());
        setStatic(com.zenvonix.cblib.api.FirmwareApi.class, "baseUrl", server.baseUrl());
        setStatic(com.zenvonix.hr.api.ApiUrls.class, "baseUrl", server.baseUrl());
        setStatic(com.zenvonix.rf.config.RfUrlConfig.class, "apiHost", server.baseUrl());
        setStatic(com.zenvonix.detection.constant.SkinQualityUrls.class, "baseUrl", server.baseUrl());
        setStatic(com.zenvonix.detection.constant.SkinCareUrls.class, "baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Threads of this test (timers, HTTP answers) may still post to the screens it opened:
        // with their windows closed, nothing they change is laid out in the next test's setup.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        idle();
        windowsClosed();
        server.stop();
        System.setOut(systemOut);
    }

    /** What a part resets once the test's windows are closed, before the server stops. */
    protected void windowsClosed() {
    }

    /** Sets a static field, private or not. */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A Wi-Fi connection, as the network screens check it. */
    protected void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** Runs what the main looper has due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the server from elsewhere (another user's phone); returns the answer. */
    protected static String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** The SMS code the server last printed for this number, as the user reads it on the phone. */
    protected String smsCode(String phone) throws Exception {
        Pattern sms = Pattern.compile("SMS to \\S+ " + phone + ": verification code (\\d{6})");
        String[] code = new String[1];
        waitFor(() -> {
            Matcher m = sms.matcher(serverLog.toString("UTF-8"));
            while (m.find()) code[0] = m.group(1);
            return code[0] != null;
        });
        return code[0];
    }

    /** Logs in through the login screen with the SMS code the server sent; returns the stored user. */
    protected LoginUser logIn(String phone) throws Exception {
        Activity login = launch(com.zenvonix.user.view.activity.UserLoginActivity.class, new Intent());
        type(login, com.zenvonix.user.R.id.et_pn, phone);
        click(login, com.zenvonix.user.R.id.tv_get_vc);
        type(login, com.zenvonix.user.R.id.et_vc, smsCode(phone));
        click(login, com.zenvonix.user.R.id.btn_login);
        LoginUserStore store = LoginUserStore.getInstance(app);
        waitFor(() -> store.getCurrentUser() != null);
        loggedIn(login);
        return store.getCurrentUser();
    }

    /** What a part does with the login screen once the user is logged in. */
    protected void loggedIn(Activity login) throws Exception {
    }

    /** Creates, starts and resumes the activity, as the system does for the intent. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity started last. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity the app started last, created from the intent it sent. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Types into the activity's text field. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the activity's view. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the view and runs what the tap posted. */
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

    /** The view in the tree showing exactly this text. */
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

    /** The text of the app's last toast, plain or a custom view holding a TextView. */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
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

    /** Writes to both streams: the console and the server's log. */
    private static final class Tee extends OutputStream {
        final OutputStream a;
        final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override public synchronized void write(int c) throws IOException {
            a.write(c);
            b.write(c);
        }

        @Override public synchronized void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
