/*
 * Account management screen that lets the session user bind a WeChat, Weibo or QQ account. Loading
 * shows the user's phone number and asks MeApiClient for the user's token, handing the reply to
 * MeAccountBindCallback. Tapping a platform row configures that platform, remembers its name and
 * type, and opens a confirm dialog handled by ThirdPartyBindDialogListener. SocialLoginListener
 * receives the platform's auth result and logs in through UserHttpController. updateUser then
 * copies the session user's id onto the third-party user and sends the bind request.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.util.LoginUtils;
import com.zenvonix.user.view.activity.UserLoginCommonActivity;
import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public class MeAccountManagementActivity extends UserLoginCommonActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView phoneText;
    private String platformName;
    /**
     * Platform picked by the last row tap. It falls back to WeChat for a view that is not one of
     * the three rows.
     */
    PlatformType platformType;

    /**
     * Session user read in loadData. It stays null when nobody is logged in, and then copyUserInfo
     * copies nothing.
     */
    LoginUser loginUser;

    private ImageView arrowWeChat;
    private ImageView arrowWeibo;
    private ImageView arrowQq;

    TextView weixinText;
    TextView weiboText;
    TextView qqText;

    LinearLayout weChatLayout;
    LinearLayout weiboLayout;
    LinearLayout qqLayout;

    /**
     * Only looks up views here. Listeners are attached in initData2, which relies on these fields
     * being set first.
     */
    @Override
    protected void initListeners() {

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        weixinText = (TextView) findViewById(R.id.tv_weixin);
        weiboText = (TextView) findViewById(R.id.tv_weibo);
        qqText = (TextView) findViewById(R.id.tv_qq);

        weChatLayout = (LinearLayout) findViewById(R.id.ll_weiChat);
        weiboLayout = (LinearLayout) findViewById(R.id.ll_weiBo);
        qqLayout = (LinearLayout) findViewById(R.id.ll_QQ);

        arrowWeChat = (ImageView) findViewById(R.id.iv_arrow2);
        arrowWeibo = (ImageView) findViewById(R.id.iv_arrow3);
        arrowQq = (ImageView) findViewById(R.id.iv_arrow4);

        // Default name, so a dialog opened before any row tap names WeChat, matching the WeChat
        // fallback type in onClick.
        platformName = getString(R.string.weixin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new MeAccountBackClickListener(this));
        weChatLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        loginUser = SessionManager.getInstance().getLoginUser(this);
        // Without a session user, neither the phone number nor the token request is loaded.
        if (null == loginUser) {
            return;
        }
        // String.replace drops every occurrence of +86, not only a leading one.
        phoneText.setText(loginUser.getPhoneNumber().replace("+86", ""));
        MeApiClient apiClient = new MeApiClient();
        apiClient.getUserToken(loginUser.getUserID(), new MeAccountBindCallback(this));
    }

    @Override
    public void onClick(View view) {
        // The first arrow keeps the current platform selection
        if (view.getId() != R.id.iv_arrow1) {
            // Each row registers its platform's app credentials with the social SDK before the
            // platform is chosen, and logs its own analytics event.
            if (view.getId() == R.id.ll_weiChat) {
                com.tsy.sdk.social.PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                platformName = getString(R.string.weixin);
                platformType = PlatformType.WEI_XIN;
                Analytics.onEvent(activity, "mine_SetUp_AccountManagement-wechat");
            } else if (view.getId() == R.id.ll_weiBo) {
                com.tsy.sdk.social.PlatformConfig.setSinaWB("YOUR_WEIBO_APP_KEY");
                platformName = getString(R.string.weibo);
                platformType = PlatformType.SINA_WB;
                Analytics.onEvent(activity, "mine_SetUp_AccountManagement-weibo");
            } else if (view.getId() == R.id.ll_QQ) {
                com.tsy.sdk.social.PlatformConfig.setQQ("YOUR_QQ_APP_ID");
                platformName = getString(R.string.qq);
                platformType = PlatformType.QQ;
                Analytics.onEvent(activity, "mine_SetUp_AccountManagement-qq");
            } else {
                platformType = PlatformType.WEI_XIN;
            }
        }

        // The dialog text is the message prefix string followed by the current platformName, and
        // the result is stored back into the same field.
        platformName = activity.getString(R.string.account_dialog_message) + platformName;
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showDialog("", platformName, getString(R.string.common_cancel), getString(R.string.common_confirm));
        // What happens on confirm or cancel is decided by ThirdPartyBindDialogListener, which gets
        // this activity.
        dialog.setCallback(new ThirdPartyBindDialogListener(this));
    }

    /**
     * Gives the third-party user the session user's id and then sends the bind request: the
     * platform's token and login type, for the session user.
     */
    final void updateUser(LoginUser thirdPartyUser) {
        copyUserInfo(loginUser, thirdPartyUser);
        UserHttpController userHttpController = new UserHttpController();
        userHttpController.bindSoftware(thirdPartyUser, new ThirdPartyBindCallback(this));
    }

    private void copyUserInfo(LoginUser loginUser, LoginUser thirdPartyUser) {
        // Nothing is copied if either user is null. Only the session user's id goes to the
        // third-party user, and the other fields are set to their own values.
        if (loginUser != null && thirdPartyUser != null) {
            thirdPartyUser.setUserID(loginUser.getUserID());
            loginUser.setLoginName(loginUser.getLoginName());
            loginUser.setNickName(loginUser.getNickName());
            loginUser.setPhoneNumber(loginUser.getPhoneNumber());
            loginUser.setAvatarUrl(loginUser.getAvatarUrl());
        }
    }

    /**
     * Receives the social SDK's auth result. Success turns the platform data into a LoginUser and
     * starts a third-party login. Error and cancel both hide the progress indicator, and only
     * error shows a toast.
     */
    public class SocialLoginListener implements com.tsy.sdk.social.listener.AuthListener {
        /**
         * Explicit handle on the enclosing activity for holders of this listener;
         * ThirdPartyLoginCallback receives the listener rather than the activity.
         */
        final MeAccountManagementActivity accountActivity = MeAccountManagementActivity.this;

        @Override
        public void onComplete(PlatformType platformType, Map<String, String> userInfo) {
            Logger.debug(TAG, "login onComplete ,platform_type:" + platformType);
            UserHttpController userHttpController = new UserHttpController();
            LoginUser loginUser = LoginUtils.parseThirdPartyUser(platformType, userInfo);
            // The login type is sent in its string form, built by concatenating it onto an empty
            // string.
            String loginType = "" + loginUser.getLoginType();
            // The parsed user travels with the callback, so its data is at hand when the login
            // reply arrives.
            userHttpController.loginThirdParty(loginUser.getToken(), loginType, new ThirdPartyLoginCallback(this, loginUser));
        }

        @Override
        public void onError(PlatformType platformType, String msg) {
            hideProgress();
            showToast(R.string.network_no_available);
            Logger.error(TAG, msg);
        }

        @Override
        public void onCancel(PlatformType platformType) {
            hideProgress();
            Logger.debug(TAG, "login cancel ,platform_type:" + platformType);
        }
    }
}
