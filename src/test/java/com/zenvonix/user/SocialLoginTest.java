/*
 * Drives WeChat and QQ sign-in under Robolectric and checks where each flow ends. signInWithWechat
 * opens the login dialog from a bare host activity and taps WeChat. bindScreen then waits for the
 * phone-binding screen, types a number and taps the code button. The tests type the code from
 * smsCode, or a wrong one, and check the stored user, the callback, a toast or whether the screen
 * is finishing. The last test uses reflection to build the WeChat SDK's token and profile request
 * callbacks, then makes each fail and counts what its AuthListener hears.
 */
package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialManager;
import com.tsy.sdk.social.callback.RequestCallback;
import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.weixin.WXCallbackActivity;
import com.tsy.sdk.social.weixin.WXPlatform;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.LoginBindPnActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job 2: sign in with WeChat, bind a phone on first use; the next sign-in logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends UserTestSupport {

    /** Opens the login dialog and taps WeChat; returns the screen behind the dialog. */
    private UserLoginDialogActivity signInWithWechat(RecordingLoginCallback callback) {
        Activity host = launch(Activity.class, new Intent());
        // openLoginDialog starts the dialog screen from this host, so nextStarted(host) picks up
        // that Intent and launch builds the screen from it.
        SessionManager.getInstance().openLoginDialog(host, callback);
        UserLoginDialogActivity screen = launch(UserLoginDialogActivity.class, nextStarted(host));
        // The WeChat button is looked up on the latest shown dialog, not on the screen's own
        // views.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        return screen;
    }

    private LoginBindPnActivity bindScreen(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        // The bind screen is started later, so this polls until the host has started something;
        // the one-element array lets the lambda hand back the Intent it found.
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        assertEquals(LoginBindPnActivity.class.getName(), next[0].getComponent().getClassName());
        LoginBindPnActivity bind = launch(LoginBindPnActivity.class, next[0]);
        // The same number is used by the callers' smsCode lookups and asserts, so they must stay
        // in step with it.
        type(bind, R.id.et_pn, "13900139000");
        click(bind, R.id.tv_get_vc);
        return bind;
    }

    @Test
    public void bindsAPhoneAfterTheFirstWechatSignIn() throws Exception {
        RecordingLoginCallback callback = new RecordingLoginCallback();
        LoginBindPnActivity bind = bindScreen(signInWithWechat(callback));
        type(bind, R.id.et_vc, smsCode("13900139000"));
        click(bind, R.id.btn_login);
        waitFor(bind::isFinishing);
        assertEquals("13900139000",
                LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser().getPhoneNumber());
        // callback.user is set only by onLoginSuccess, so this line also fails with a
        // NullPointerException if success was never reported.
        assertEquals(3, callback.user.getLoginType());

        // The second WeChat sign-in gets no bind step: only the callback's user is awaited, and
        // the bound number must come back with it.
        RecordingLoginCallback again = new RecordingLoginCallback();
        signInWithWechat(again);
        waitFor(() -> again.user != null);
        assertEquals("13900139000", again.user.getPhoneNumber());
    }

    @Test
    public void refusesAWrongCodeWhenBinding() throws Exception {
        LoginBindPnActivity bind = bindScreen(signInWithWechat(new RecordingLoginCallback()));
        String code = smsCode("13900139000");
        // Adds one and wraps within six digits, so the typed code always differs from the real
        // one: "123456" becomes "123457", and "999999" becomes 1000000 % 1000000, which is
        // "000000".
        type(bind, R.id.et_vc, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(bind, R.id.btn_login);
        waitFor(() -> bind.getString(R.string.login_e_vc).equals(lastToast()));
        // After the error toast the bind screen stays open for another try.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void theLoginScreenSignsInWithQqOnlyWhenQqIsInstalled() throws Exception {
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        click(login, R.id.tv_qq);
        // Robolectric's package manager starts with no QQ package, so the first tap only shows the
        // not-installed toast.
        assertEquals(login.getString(R.string.login_e_no_install_qq), lastToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // Registering the package name is enough for the second tap to get past the install check.
        shadowOf(login.getPackageManager()).installPackage(qq);
        click(login, R.id.tv_qq);
        // The QQ sign-in must reach the same bind screen; bindScreen asserts this.
        bindScreen(login);
    }

    @Test
    public void aGrantedWechatSignInWhoseTokenOrProfileRequestFailsEndsInAnError() throws Exception {
        WXPlatform wx = (WXPlatform) SocialManager.getInstance(app).getPlatform(PlatformType.WEI_XIN);
        WXCallbackActivity screen = launch(WXCallbackActivity.class, new Intent());
        // lastResp is private, so reflection plants a granted response with a code on the screen.
        Field lastResp = WXCallbackActivity.class.getDeclaredField("lastResp");
        lastResp.setAccessible(true);
        // Each name is a class in the SDK's weixin package. The loop covers the token request and
        // the profile request in turn.
        for (String request : new String[]{"AccessTokenCallback", "UserInfoCallback"}) {
            List<String> heard = new ArrayList<>();
            wx.doOauthVerify(PlatformType.WEI_XIN, new AuthListener() {
                @Override public void onComplete(PlatformType type, Map<String, String> info) { heard.add("complete"); }
                @Override public void onError(PlatformType type, String msg) { heard.add("error"); }
                @Override public void onCancel(PlatformType type) { heard.add("cancel"); }
            });
            heard.clear(); // WeChat isn't installed here, so sending the request failed at once
            SendAuth.Resp granted = new SendAuth.Resp();
            granted.code = "code";
            lastResp.set(screen, granted);
            // The first declared constructor is used. A one-parameter constructor takes only the
            // screen; the other form also takes an openid.
            Constructor<?> make = Class.forName("com.tsy.sdk.social.weixin." + request).getDeclaredConstructors()[0];
            make.setAccessible(true);
            RequestCallback callback = (RequestCallback) (make.getParameterCount() == 1
                    ? make.newInstance(screen) : make.newInstance(screen, "openid"));
            callback.onError("java.net.UnknownHostException");
            // Exactly one error and no complete or cancel are allowed; the request name is the
            // assertion message, so a failure shows which callback broke.
            assertEquals(request, Arrays.asList("error"), heard);
        }
    }
}
