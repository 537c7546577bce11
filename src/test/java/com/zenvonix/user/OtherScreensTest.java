/*
 * Covers the user module's other screens by launching each activity and following the intents it
 * starts. It walks from the login screen to the privacy page, binds devices after a login, shares
 * through the share dialog, and opens screens with a bare intent. SessionManager's open methods
 * take a host activity and a callback. The screen they start is launched from the host's next
 * started intent, and the test drives it with the support class's click, toast and wait helpers.
 */
package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.ActionCallback;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.LoginActivity2;
import com.zenvonix.user.view.activity.LoginGetAreaCodeActivity;
import com.zenvonix.user.view.activity.LoginPrivilegeActivity;
import com.zenvonix.user.view.activity.PlacePickerActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;
import com.zenvonix.user.view.activity.UserLoginBindDeviceActivity;
import com.zenvonix.user.view.activity.UserShareDialogActivity;
import com.zenvonix.user.view.widget.LoginDialog;
import com.zenvonix.user.view.widget.SharePlatformDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Job 4: privacy page, share dialog, owned devices, and the part's other screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends UserTestSupport {

    @Test
    public void opensThePrivacyPageFromTheLoginScreen() {
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        click(login, R.id.tv_user_privilege);
        // The privacy screen is launched from the very intent the login click produced.
        LoginPrivilegeActivity privacy = launch(LoginPrivilegeActivity.class, nextStarted(login));
        ViewGroup container = privacy.findViewById(R.id.rl_container);
        // The first child of rl_container must be the smtt WebView, showing the bundled asset
        // page.
        assertEquals("file:///android_asset/login/cb_login_desc.html",
                ((com.tencent.smtt.sdk.WebView) container.getChildAt(0)).getUrl());
    }

    @Test
    public void bindsTheDevicesPickedAfterLogin() throws Exception {
        // A logged-in user and a pending login callback come first, so that the bind screen can
        // hand that same user to the callback.
        LoginUser user = logIn("13600136000");
        RecordingLoginCallback callback = new RecordingLoginCallback();
        SessionManager.getInstance().openLogin(launch(Activity.class, new Intent()), callback);
        UserLoginBindDeviceActivity devices = launch(UserLoginBindDeviceActivity.class, new Intent());
        // Pressing the button with no device picked shows the login_e_device_null toast instead of
        // binding.
        click(devices, R.id.btn_login);
        assertEquals(devices.getString(R.string.login_e_device_null), lastToast());

        RecyclerView grid = devices.findViewById(R.id.rv);
        // RecyclerView has no view holders until it is measured and laid out; after this,
        // positions 0 and 2 have holders to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1200);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(devices, R.id.btn_login);
        // The screen may finish after the click returns, so the test waits for that before reading
        // the callback.
        waitFor(devices::isFinishing);
        assertEquals(user.getUserID(), callback.user.getUserID());
    }

    @Test
    public void sharesThroughTheChosenPlatform() {
        // Flags for onStart, onSuccess and onCancel, in that order; only onStart is checked.
        boolean[] heard = new boolean[3];
        Activity host = launch(Activity.class, new Intent());
        // An empty IShareMedia is passed; the test checks only that the share starts and that the
        // screen closes.
        SessionManager.getInstance().openShareDialog(host, new com.tsy.sdk.social.share_media.IShareMedia() { }, new ActionCallback() {
            @Override public void onStart() { heard[0] = true; }
            @Override public void onSuccess() { heard[1] = true; }
            @Override public void onCancel() { heard[2] = true; }
        });
        UserShareDialogActivity share = launch(UserShareDialogActivity.class, nextStarted(host));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePlatformDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq).performClick();
        // QQ can't be had here: the SDK answers with an error, which the screen reports and closes on
        assertTrue(heard[0]);
        assertTrue(share.isFinishing());
    }

    @Test
    public void opensTheOtherScreensByIntent() {
        LoginActivity2 second = launch(LoginActivity2.class, new Intent());
        // LoginActivity2 shows a LoginDialog when it starts, and its pager already has an adapter.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertNotNull(((android.support.v4.view.ViewPager) second.findViewById(R.id.viewPager)).getAdapter());
        // These two need only stay open after a launch with no extras.
        assertFalse(launch(LoginGetAreaCodeActivity.class, new Intent()).isFinishing());
        assertFalse(launch(PlacePickerActivity.class, new Intent()).isFinishing());
    }
}
