package com.zenvonix.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.callback.LoginCallback;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.api.ApiServer;

/** Starts the API stand-in as the app's start does and reads what a user would see. */
public abstract class UserTestSupport {
    protected ApiServer server;
    private PrintStream systemOut;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, serverLog), true));
        server = ApiServer.start(0);
        new LoginUserStore(RuntimeEnvironment.getApplication()); // the store opens this test's database
        AppPrefs.saveString("key_base_url", server.baseUrl());
        ApiUrls.setHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        // Threads of this test (timers, HTTP answers) may still post to the screens it opened:
        // with their windows closed, nothing they change is laid out in the next test's setup.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.setOut(systemOut);
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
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

    /** The text of the app's last toast (a custom view holding one TextView). */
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

    /** Logs in through the login screen, as the user does; returns the stored user. */
    protected LoginUser logIn(String phone) throws Exception {
        Activity login = launch(com.zenvonix.user.view.activity.UserLoginActivity.class, new Intent());
        type(login, R.id.et_pn, phone);
        click(login, R.id.tv_get_vc);
        type(login, R.id.et_vc, smsCode(phone));
        click(login, R.id.btn_login);
        LoginUserStore store = LoginUserStore.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> store.getCurrentUser() != null);
        return store.getCurrentUser();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The login callback a screen of the app hands to SessionManager. */
    protected static class RecordingLoginCallback implements LoginCallback {
        public LoginUser user;
        public boolean started;
        public boolean cancelled;

        @Override public void onStart() { started = true; }
        @Override public void onLoginSuccess(LoginUser loginUser) { user = loginUser; }
        @Override public void onCancel() { cancelled = true; }
    }

    private static final class Tee extends OutputStream {
        final OutputStream a;
        final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
