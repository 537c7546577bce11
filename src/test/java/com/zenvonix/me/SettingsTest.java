/*
 * Walks two settings screens. Each row of MeSettingActivity must start its own activity, and
 * logging out clears the user, starts the login and sends a restart broadcast. The older
 * SettingActivity opens about and signs out to the welcome screen. Started intents are taken one
 * per click, so each click is paired with the next started activity.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.me.ui.activity.FeedBackActivity;
import com.zenvonix.me.ui.activity.MeAccountManagementActivity;
import com.zenvonix.me.ui.activity.MeSettingActivity;
import com.zenvonix.me.ui.activity.PersonInformationActivity;
import com.zenvonix.skintouch.ui.common.WebBrowserActivity;
import com.zenvonix.skintouch.ui.login.WelcomeActivity;
import com.zenvonix.skintouch.ui.settings.SettingActivity;
import com.zenvonix.tbs.PublicWebBrowserActivity;
import com.zenvonix.user.view.activity.LoginPrivilegeActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings: its rows open their screens, and log out restarts at the login. */
public class SettingsTest extends MeTestBase {

    @Test
    public void rowsOpenTheirScreensAndLogOutRestarts() {
        login(7, "Lin");
        MeSettingActivity screen = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        // rows and targets are parallel arrays, and row i must start targets[i].
        int[] rows = {R.id.rl_person_formation, R.id.rl_account_manager, R.id.rl_refer_cosb, R.id.rl_connect_us, R.id.rl_privacy_agreement};
        Class<?>[] targets = {PersonInformationActivity.class, MeAccountManagementActivity.class, PublicWebBrowserActivity.class,
                FeedBackActivity.class, LoginPrivilegeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
        }

        screen.findViewById(R.id.btn_quit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_left confirms logging out in this dialog.
        dialog.findViewById(R.id.btn_left).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(LoginUserStore.getInstance(app()).getCurrentUser());
        boolean restart = false;
        // Any broadcast the app sent with the action restart_welcome_activity counts, and other
        // broadcasts are ignored.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            restart |= "restart_welcome_activity".equals(sent.getAction());
        }
        assertTrue(restart);
    }

    @Test
    public void olderSettingsOpenAboutAndSignOut() {
        login(7, "Lin");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.layout_about).performClick();
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), about.getComponent().getClassName());
        // The about row passes a fixed web address in key_web_url.
        assertEquals("http://www.vendor.example/", about.getStringExtra("key_web_url"));

        screen.findViewById(R.id.layout_sign_out).performClick();
        // The confirm label is read from the screen's resources, so the tapped text matches the
        // dialog's button in any locale.
        tapInDialog(screen.getString(R.string.common_confirm));
        assertNull(LoginUserStore.getInstance(app()).getCurrentUser());
        // Signing out from this screen goes to the welcome screen, not to the login.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
