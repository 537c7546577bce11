package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tsy.sdk.social.PlatformType;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.LoginBindPnActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Job 2: sign in with WeChat, bind a phone on first use; the next sign-in logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends UserTestSupport {

    /** What the WeChat sign-in answers with (the SDK fetches it for the app). */
    private static Map<String, String> wechatUser() {
        Map<String, String> info = new HashMap<>();
        info.put("openid", "wx-openid-1");
        info.put("access_token", "wx-token-1");
        info.put("nickname", "Mei");
        info.put("headimgurl", "");
        info.put("sex", "2");
        return info;
    }

    private UserLoginActivity signInWithWechat(RecordingLoginCallback callback) {
        SessionManager.getInstance().openLogin(
                launch(android.app.Activity.class, new Intent()), callback);
        UserLoginActivity login = launch(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        login.new PlatformLoginListener().a(PlatformType.WEI_XIN, wechatUser());
        return login;
    }

    @Test
    public void bindsAPhoneAfterTheFirstWechatSignIn() throws Exception {
        RecordingLoginCallback callback = new RecordingLoginCallback();
        UserLoginActivity login = signInWithWechat(callback);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(LoginBindPnActivity.class.getName(), next[0].getComponent().getClassName());

        LoginBindPnActivity bind = launch(LoginBindPnActivity.class, next[0]);
        type(bind, R.id.et_pn, "13900139000");
        click(bind, R.id.tv_get_vc);
        type(bind, R.id.et_vc, smsCode("13900139000"));
        click(bind, R.id.btn_login);
        waitFor(bind::isFinishing);
        assertEquals("13900139000",
                LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser().getPhoneNumber());
        assertEquals("Mei", callback.user.getNickName());

        RecordingLoginCallback again = new RecordingLoginCallback();
        signInWithWechat(again);
        waitFor(() -> again.user != null);
        assertEquals("13900139000", again.user.getPhoneNumber());
        assertEquals(3, again.user.getLoginType());
    }

    @Test
    public void refusesAWrongCodeWhenBinding() throws Exception {
        UserLoginActivity login = signInWithWechat(new RecordingLoginCallback());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        LoginBindPnActivity bind = launch(LoginBindPnActivity.class, next[0]);
        type(bind, R.id.et_pn, "13900139000");
        click(bind, R.id.tv_get_vc);
        String code = smsCode("13900139000");
        type(bind, R.id.et_vc, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(bind, R.id.btn_login);
        waitFor(() -> bind.getString(R.string.login_e_vc).equals(lastToast()));
        assertTrue(!bind.isFinishing());
    }
}
