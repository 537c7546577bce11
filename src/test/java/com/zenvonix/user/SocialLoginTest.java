package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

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

/** Job 2: sign in with WeChat, bind a phone on first use; the next sign-in logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends UserTestSupport {

    /** Opens the login dialog and taps WeChat; returns the screen behind the dialog. */
    private UserLoginDialogActivity signInWithWechat(RecordingLoginCallback callback) {
        Activity host = launch(Activity.class, new Intent());
        SessionManager.getInstance().openLoginDialog(host, callback);
        UserLoginDialogActivity screen = launch(UserLoginDialogActivity.class, nextStarted(host));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        return screen;
    }

    private LoginBindPnActivity bindScreen(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        assertEquals(LoginBindPnActivity.class.getName(), next[0].getComponent().getClassName());
        LoginBindPnActivity bind = launch(LoginBindPnActivity.class, next[0]);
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
        assertEquals(3, callback.user.getLoginType());

        RecordingLoginCallback again = new RecordingLoginCallback();
        signInWithWechat(again);
        waitFor(() -> again.user != null);
        assertEquals("13900139000", again.user.getPhoneNumber());
    }

    @Test
    public void refusesAWrongCodeWhenBinding() throws Exception {
        LoginBindPnActivity bind = bindScreen(signInWithWechat(new RecordingLoginCallback()));
        String code = smsCode("13900139000");
        type(bind, R.id.et_vc, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(bind, R.id.btn_login);
        waitFor(() -> bind.getString(R.string.login_e_vc).equals(lastToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void theLoginScreenSignsInWithQqOnlyWhenQqIsInstalled() throws Exception {
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        click(login, R.id.tv_qq);
        assertEquals(login.getString(R.string.login_e_no_install_qq), lastToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(login.getPackageManager()).installPackage(qq);
        click(login, R.id.tv_qq);
        bindScreen(login);
    }
}
