/*
 * Base activity for the login screens. It holds the selected country, a 180-second code countdown
 * driven by a java.util.Timer, and the social login SDK. Code sending and phone login go through
 * UserHttpController with callback objects. Third-party login runs through PlatformLoginListener,
 * which turns the platform data into a LoginUser and logs in with its account. onActivityResult
 * routes the country picker's answer into initCountryRegion and passes every result to the SDK.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.R;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.util.LoginUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录Activity通用功能
 * */
public abstract class UserLoginCommonActivity extends CommonActivity {
    // 国家地区变化
    protected String countryCode = "86";
    /**
     * ISO region used by PhoneNumberUtil alongside the dialing code in countryCode;
     * initCountryRegion replaces both together.
     */
    protected String countryRegion = "CN";
    /**
     * A compile-time constant, so onActivityResult can use it as a switch case label.
     */
    protected final int countryRequestCode = 100;

    // 验证码倒计时 总计秒数，当等于0时停止定时任务
    protected int countdownSeconds = -1;
    /**
     * A new Timer is created for each countdown, and stopCountdown cancels and clears it.
     */
    Timer countdownTimer;
    TimerTask countdownTask;
    // 第三方登录
    public SocialApi socialSdk;
    String pendingAccount = null;
    /**
     * Login type of the last third-party user, as text. It is set in onComplete and sent to the
     * bind screen by navigateToBind.
     */
    String socialType = "";


    /**
     * Registers the platform keys with PlatformConfig before SocialApi.get builds the API.
     * onCreate calls this, so socialSdk is set from then on.
     */
    private void initSocialSdk() {
        // 初始化第三方登录
        com.tsy.sdk.social.PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        com.tsy.sdk.social.PlatformConfig.setQQ("YOUR_QQ_APP_ID");
        com.tsy.sdk.social.PlatformConfig.setSinaWB("YOUR_APP_KEY");
        socialSdk = SocialApi.get(getApplicationContext());
    }


    /**
     * Performs one countdown step: at zero or below it resets to -1 and stops the timer, then it
     * decrements. For example, 0 becomes -2 and 5 becomes 4.
     */
    protected void initEmpty() {
        if(countdownSeconds <= 0) {
            countdownSeconds = -1;
            stopCountdown();
        }
        countdownSeconds--;
    }

    /**初始化国家区号*/
    protected void initCountryRegion(String countryCode,String countryRegion){
        this.countryCode = countryCode;
        this.countryRegion = countryRegion;
    }

    /**
     * 开始倒计时
     */
    protected void startCountdown() {
        // Each start resets to 180 seconds; the first tick runs at once (delay 0) and then every
        // 1000 ms at a fixed rate.
        countdownSeconds = 180; // 60S*3=3分钟
        countdownTimer = new Timer();
        countdownTask = new CountdownTask( this);
        // 每隔1000ms执行一次任务
        countdownTimer.scheduleAtFixedRate(countdownTask, 0, 1000);
    }

    /**停止倒计时*/
    protected void stopCountdown() {
        // The null check makes a repeated call, e.g. from onDestroy after the countdown has ended,
        // do nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**发送验证码*/
    public void sendVCMsg(String phoneNumber, String countryCode) {
        showProgress();
        UserHttpController httpController = new UserHttpController();
        SendCodeCallback callback = new SendCodeCallback(this);
        httpController.sendRegisterMessageCode(activity,countryCode, phoneNumber, callback);
    }

    /**登录*/
    public void login(String phoneNumber, String verifyCode) {
        showProgress();
        LoginUser loginUser = new LoginUser();
        loginUser.setPhoneNumber(phoneNumber);
        UserHttpController httpController = new UserHttpController();
        // The login uses the current countryCode field, so it follows the last country chosen in
        // the picker.
        httpController.loginByMessageCode(countryCode,phoneNumber,verifyCode,new LoginCallback(this));
    }

    /**把用户存到数据库中，并回调登录成功*/
    protected void saveUserAndNotify(LoginUser user) {
        LoginUserStore userStore = LoginUserStore.getInstance(activity);
        userStore.saveUser(user);

        notifyLoginSuccess(user);
    }

    /**手机校验*/
    protected boolean isValidPhoneNumber(String phone, String countryRegion) {
        boolean isValid = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // A parse failure is logged and reported as false, and a number that parses but is not
            // valid for the region also gives false.
            isValid = phoneUtil.isValidNumber(phoneUtil.parse(phone, countryRegion));
        } catch (NumberParseException ex) {
            Logger.error(TAG,ex.toString());
        }
        return isValid;
    }

    /**显示错误信息*/
    protected void showLoginError(int err) { }

    /**回调通知登录成功*/
    protected void notifyLoginSuccess(LoginUser user) {
        // 回调登录成功
        com.zenvonix.user.callback.LoginCallback callback = SessionManager.getInstance().getLoginCallback();
        // Without a registered session callback, only the success toast is shown.
        if (null != callback) {
            callback.onLoginSuccess(user);
        }
        showToast(getString(R.string.login_success));
    }


    /**
     * Copies profile fields from origin onto target. The nickname is copied only when
     * StringUtils.isEmptyObject reports it as not empty; otherwise the target keeps its own.
     */
    void copyUserFields(LoginUser target, LoginUser origin) {
        target.setUserID(origin.getUserID());
        target.setLoginName(origin.getLoginName());
        if(!StringUtils.isEmptyObject(origin.getNickName())){
            target.setNickName(origin.getNickName());
        }
        target.setPhoneNumber(origin.getPhoneNumber());
        target.setAvatarUrl(origin.getAvatarUrl());
        target.setGender(origin.getGender());
        target.setBirthDate(origin.getBirthDate());
        target.setLocation(origin.getLocation());
        target.setSkinType(origin.getSkinType());
    }


    /**跳转到绑定页面*/
    final void navigateToBind(LoginUser loginUser) {
        // Hides progress, then opens LoginBindPnActivity with socialType and the serialized user
        // in the extras; this screen is not finished.
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString("socialType", socialType);
        bundle.putSerializable("user", loginUser);
        Intent intent = new Intent(activity, LoginBindPnActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    //第三方登录回调函数
    public class PlatformLoginListener implements AuthListener {
        final UserLoginCommonActivity activity = UserLoginCommonActivity.this;

        /**获取数据完成回调函数*/
        @Override
        public void onComplete(PlatformType platform_type, Map<String, String> platform_info) {
            Logger.debug(TAG, "login onComplete ,platform_type:" + platform_type);
            // 根据返回的三方信息，去获取数据登录获取token
            UserHttpController httpController = new UserHttpController();
            LoginUser loginUser = LoginUtils.parseThirdPartyUser(platform_type, platform_info);
            // socialType is updated before the empty-account check, so even an aborted attempt
            // changes what navigateToBind sends later.
            socialType = "" + loginUser.getLoginType();
            // 判断access_token是否为空
            String account = loginUser.getAccount();
            // An empty account is logged and the progress is hidden. No request is made.
            if (TextUtils.isEmpty(account)) {
                Logger.error(TAG, "null token, bind account cancel! ");
                hideProgress();
            } else {
                ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback(this, loginUser);
                // Only the account and the socialType go into the request, while the parsed user
                // is handed to the callback.
                httpController.loginThirdParty(account, socialType, loginCallback);
            }
        }

        /**获取数据异常回调的函数*/
        @Override
        public void onError(PlatformType platform_type, String err) {
            // Every platform error is shown as network unavailable, and the raw message goes only
            // to the log.
            hideProgress();
            showToast(R.string.network_no_available);
            Logger.error(TAG, err);
        }

        /**取消获取数据回调的函数*/
        @Override
        public void onCancel(PlatformType platform_type) {
            hideProgress();
            Logger.debug(TAG, "login cancel ,platform_type:" + platform_type);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // resultCode is not checked here; data is null when the picker closes without a
            // selection, and then the current country is kept.
            case countryRequestCode:
                if(data != null) {
                    initCountryRegion(data.getStringExtra("country_code"),data.getStringExtra("country_code_name"));
                }
                break;
        }
        // Every result, including the country picker's, is also handed to the social SDK so that
        // its login flows can receive their answers.
        socialSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 第三方登录SDK
        initSocialSdk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer here stops further ticks once the screen is destroyed.
        stopCountdown();
        if (socialSdk != null) {
            socialSdk.a();
        }
    }
}
