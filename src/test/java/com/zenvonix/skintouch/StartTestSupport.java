package com.zenvonix.skintouch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.skintouch.app.App;
import com.zenvonix.user.UserTestSupport;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start's tests begin at the launcher with the API stand-in as the app's base URL (the shared
 * support starts it); helpers for the permissions, a login from the launcher and reading the
 * screen.
 */
public abstract class StartTestSupport extends UserTestSupport {

    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void pointAtStandIn() throws Exception {
        AppPrefs.setFirstOpen(true);
        // App's lifecycle counters and the push throttles are static: each test starts with no
        // screen shown and no push received.
        for (String counter : new String[]{"pausedCount", "resumedCount", "stoppedCount", "startedCount"}) {
            setStatic(App.class, counter, 0);
        }
        setStatic(com.zenvonix.skintouch.getui.GeTuiPushReceiver.class, "lastPushTime", 0L);
        setStatic(com.zenvonix.skintouch.getui.GetuiIntentService.class, "lastPushTime", 0L);
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_getui_bind_client", 0);
        // The stores share one static database helper, made by the last store built: this test's
        // app gets its own, and each test starts as a guest.
        new LoginUserStore(app());
        LoginUserStore users = LoginUserStore.getInstance(app());
        for (LoginUser user : users.loadUsers()) users.deleteUser(user);
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    static void grantPermissions() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }

    /** Logs in from the launcher: WelcomeActivity opens the login screen, the user signs in there. */
    LoginUser logInFromLauncher(String phone) throws Exception {
        grantPermissions();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent login = nextScreen(welcome);
        assertStarted(login, com.zenvonix.user.view.activity.UserLoginActivity.class);
        LoginUser user = logIn(phone);
        waitFor(() -> welcome.isFinishing());
        return user;
    }

    /** The next screen the activity started, past Android's permission request. */
    static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = nextStarted(activity);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * The login screen's SMS countdown is ended as its last tick ends it, so that its timer does not
     * outlive the test.
     */
    @Override
    protected void loggedIn(Activity login) throws Exception {
        Field seconds = com.zenvonix.user.view.activity.UserLoginCommonActivity.class.getDeclaredField("countdownSeconds");
        seconds.setAccessible(true);
        seconds.set(login, 0);
        java.lang.reflect.Method tick = com.zenvonix.user.view.activity.UserLoginCommonActivity.class.getDeclaredMethod("initEmpty");
        tick.setAccessible(true);
        tick.invoke(login);
    }

    static void assertStarted(Intent intent, Class<? extends Activity> screen) {
        org.junit.Assert.assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The texts a user sees in a view tree. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
