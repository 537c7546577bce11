package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.me.ui.activity.FeedBackActivity;
import com.zenvonix.me.ui.activity.MeAccountManagementActivity;
import com.zenvonix.me.ui.activity.MeSettingActivity;
import com.zenvonix.me.ui.activity.PersonInformationActivity;
import com.zenvonix.tbs.PublicWebBrowserActivity;
import com.zenvonix.user.view.activity.LoginPrivilegeActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: its rows, feedback with its developer commands, and log out. */
public class SettingsTest extends MeTestBase {

    private FeedBackActivity feedback(String content, String contact) {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_contactWay)).setText(contact);
        screen.findViewById(R.id.title_bar).findViewById(R.id.tv_sub_menu).performClick();
        return screen;
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        login(7, "Lin");
        final FeedBackActivity screen = feedback("The mirror connects fast", "lin@example.com");
        waitFor(screen::isFinishing);
        assertEquals(app().getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        login(7, "Lin");
        FeedBackActivity screen = feedback("", "lin@example.com");
        assertEquals(app().getString(R.string.feedback_cannot_null), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void defineIpPointsTheAppAtAnotherServer() {
        feedback("--defineip", "127.0.0.1:" + server.port() + "/mirror/");
        String url = "http://127.0.0.1:" + server.port() + "/mirror/";
        assertEquals(url, AppPrefs.getPrefs().getString("key_base_url", null));
        assertEquals(url, ApiUrls.baseUrl);
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutRestarts() {
        login(7, "Lin");
        MeSettingActivity screen = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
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
        dialog.findViewById(R.id.btn_left).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        boolean restart = false;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            restart |= "restart_welcome_activity".equals(sent.getAction());
        }
        assertTrue(restart);
    }
}
