/*
 * Drives WelcomeActivity from a fresh launch through the guide, the permission result, the login
 * and the home screen. Each step is checked by taking the next intent the current screen started,
 * with nextScreen skipping the permission request. The first-open flag is shared state: the
 * support's @Before sets it true, so only a test that sets it false sees the guide. The last test
 * reruns the application start to load a saved base URL, then checks the app's static lifecycle
 * counters, which the support resets to zero before each test.
 */
package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.user.view.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the first start from the launcher, and the branches it rests on. */
public class FirstStartTest extends StartTestSupport {

    @Test
    public void firstOpenShowsTheGuideThenTheGuestGrantsLogsInAndGoesHome() throws Exception {
        // With the flag false the launcher opens the guide, and other tests, left at true, skip
        // it.
        AppPrefs.setFirstOpen(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent guide = nextScreen(welcome);
        assertStarted(guide, UserGuideActivity.class);
        assertTrue(welcome.isFinishing());

        UserGuideActivity guidePage = Robolectric.buildActivity(UserGuideActivity.class, guide).setup().get();
        // Exactly one child in the web view container shows the guide page was attached to its
        // layout.
        assertEquals(1, ((android.view.ViewGroup) guidePage.findViewById(R.id.rl_webview)).getChildCount());
        guidePage.findViewById(R.id.cancel_btn).performClick();
        assertStarted(nextScreen(guidePage), WelcomeActivity.class);
        // Cancelling the guide turns the flag true, so the next WelcomeActivity asks for
        // permissions instead of showing the guide.
        assertTrue(AppPrefs.isFirstOpen());

        // The next open skips the guide and asks for the permissions; once granted, a guest gets
        // the login screen, and the login leads home.
        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Null because the only intent started so far is the permission request, which has no
        // component and is skipped.
        assertNull(nextScreen(again.get()));
        grantPermissions();
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this reports every
        // permission granted.
        int[] granted = new int[PERMISSIONS.length];
        // The result is delivered by hand, with the same permission array the support defines, so
        // the activity continues as after the system dialog.
        again.get().onRequestPermissionsResult(0x1001, PERMISSIONS, granted);
        assertStarted(nextScreen(again.get()), UserLoginActivity.class);
        logIn("13800138001");
        assertStarted(nextScreen(again.get()), HomeActivity.class);
        assertTrue(again.get().isFinishing());
        // The push client id that the login started is bound to the user at api/push/bind.
        waitFor(() -> SPUtils.getInstance().getInt("key_getui_bind_client", 0) > 0);
    }

    @Test
    public void aLoggedInUserGoesStraightHome() throws Exception {
        // This login grants the permissions, signs in and waits for that welcome screen to finish,
        // so a stored user exists before this second one is built.
        logInFromLauncher("13800138002");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertStarted(nextScreen(welcome), HomeActivity.class);
    }

    @Test
    public void deniedPermissionsLeadNowhere() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Checks that a single request asked for all five permissions together.
        assertEquals(StartTestSupport.PERMISSIONS.length, shadowOf(welcome).getLastRequestedPermission().requestedPermissions.length);
        int[] denied = new int[PERMISSIONS.length];
        // Every entry is set to PERMISSION_DENIED, so not one permission counts as granted.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(0x1001, PERMISSIONS, denied);
        assertNull(nextScreen(welcome));
        // Denied for good (Android asks no more): the settings dialog is offered instead.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void theStartTakesTheServerSavedWithDefineip() {
        String saved = server.baseUrl() + "defined/";
        AppPrefs.saveString("key_base_url", saved);
        // Rerunning onCreate makes the app read key_base_url again, now holding the saved value.
        app().onCreate();
        assertEquals(saved, ApiUrls.baseUrl);
        // the lifecycle counters follow the screens
        ActivityController<UserGuideActivity> screen = Robolectric.buildActivity(UserGuideActivity.class).setup();
        // One started and resumed screen makes both flags true; pausing and stopping it, the only
        // screen, makes both false.
        assertTrue(app().isApplicationInForeground() && app().isApplicationVisible());
        screen.pause().stop();
        assertFalse(app().isApplicationInForeground() || app().isApplicationVisible());
    }
}
