package com.zenvonix.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.view.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.api.ApiServer;

/**
 * Starts the API stand-in and points the app at it as its start does (key_base_url and
 * ApiUrls.setHost); helpers to log a user in, seed the stand-in and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MeTestBase {
    protected ApiServer server;

    private PrintStream systemOut;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        systemOut = System.out;
        System.setOut(new PrintStream(new TeeStream(systemOut, serverLog), true));
        // A fresh install has no user; the user store outlives a test's application.
        LoginUserStore store = LoginUserStore.getInstance(app());
        for (LoginUser stored : store.loadUsers()) store.deleteUser(stored);
        server = ApiServer.start(0);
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

    /** Logs in through the login screen with the SMS code the server sent; returns the stored user. */
    protected LoginUser logInByPhone(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_pn)).setText(phone);
        login.findViewById(R.id.tv_get_vc).performClick();
        Pattern sms = Pattern.compile("SMS to \\S+ " + phone + ": verification code (\\d{6})");
        String[] code = new String[1];
        waitFor(() -> {
            Matcher m = sms.matcher(serverLog.toString("UTF-8"));
            while (m.find()) code[0] = m.group(1);
            return code[0] != null;
        });
        ((TextView) login.findViewById(R.id.et_vc)).setText(code[0]);
        login.findViewById(R.id.btn_login).performClick();
        LoginUserStore store = LoginUserStore.getInstance(app());
        waitFor(() -> store.getCurrentUser() != null);
        return store.getCurrentUser();
    }

    /** Saves the user as the login screens do after a successful login. */
    protected LoginUser login(long id, String name) {
        LoginUser user = new LoginUser();
        user.setUserID(id);
        user.setNickName(name);
        user.setGender(1);
        user.setPhoneNumber("+8613800000000");
        LoginUserStore.getInstance(app()).saveUser(user);
        return user;
    }

    /** What another user or the back office adds: see MeRoutes "standin/me/seed". */
    protected JsonObject seed(String kind, String userId, String json) throws Exception {
        return post("standin/me/seed", "kind", kind, "userId", userId, "json", json).getAsJsonObject("body");
    }

    protected JsonObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 10000);
    }

    protected void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The text of the app's last toast, plain or a custom view holding a TextView. */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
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

    private static final class TeeStream extends OutputStream {
        final OutputStream a;
        final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws IOException {
            a.write(c);
            b.write(c);
        }
    }
}
