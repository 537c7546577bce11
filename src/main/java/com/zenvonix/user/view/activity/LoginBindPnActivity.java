/*
 * Screen where a user who signed in through a social account binds a phone number. The intent
 * supplies the social type and the LoginUser, and loadData shows that user's avatar, name and
 * gender icon. The listeners set in initData2 drive the flow: a code request goes through
 * sendVCMsg and a countdown that locks the code button, a country picker result updates the
 * dialing code, and submit calls login, which sends the bind request. startCountdown,
 * stopCountdown and onDestroy share countdownTimer, which is set to null whenever it is cancelled.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.textView.LinkTextHelper;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Timer;
import java.util.regex.Pattern;

//绑定手机号界面
public class LoginBindPnActivity extends CommonActivity {
    SimpleDraweeView avatarView;
    EditText phoneEdit;
    EditText codeEdit;
    TextView getCodeView;
    TextView errorView;
    AppCompatButton loginButton;
    TextView localPhoneView;
    TextView codeHintView;
    private TextView nameView;
    private TextView privilegeView;
    String hintText = "";

    /**
     * The dialing code is kept without its plus sign and is sent as "%2B86" by default; regionCode
     * holds the region name that the picker returns with it.
     */
    String countryCode = "86";
    String regionCode = "CN";
    /**
     * Starts at -1 until startCountdown sets it to countdownSeconds, which is 180.
     */
    int countdownLeft = -1;
    private int countdownSeconds = 180;
    /**
     * Request code for the country picker, checked again in onActivityResult.
     */
    final int requestCode = 0x65;
    boolean counting = false;

    /**
     * The default "2" is replaced in initListeners by the intent extra, which is null when that
     * extra is absent.
     */
    String socialType = "2";
    LoginUser loginUser;

    Timer countdownTimer;

    @Override
    protected void initListeners() {
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_image);
        // Shows a placeholder avatar from a resource URI until loadData can show the user's own.
        avatarView.setImageURI("res:///" + R.drawable.login_head_photo_default);
        avatarView.setOnClickListener(new EmptyClickListener(this));

        getCodeView = (TextView) findViewById(R.id.tv_get_vc);
        loginButton = (AppCompatButton) findViewById(R.id.btn_login);
        localPhoneView = (TextView) findViewById(R.id.tv_pn_local);
        codeHintView = (TextView) findViewById(R.id.tv_vc);
        errorView = (TextView) findViewById(R.id.tv_err_msg);
        nameView = (TextView) findViewById(R.id.tv_name);
        phoneEdit = (EditText) findViewById(R.id.et_pn);
        codeEdit = (EditText) findViewById(R.id.et_vc);
        privilegeView = (TextView) findViewById(R.id.tv_user_privilege);

        // Both fields use the phone keypad, including the verification code field.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);

        setupPrivilegeLink();
        Intent intent = this.getIntent();
        // The extras are read here so that loadData and login find them already set.
        socialType = intent.getStringExtra("socialType");
        loginUser = (LoginUser) intent.getSerializableExtra("user");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_pn;
    }

    @Override
    protected void loadData() {
        if (loginUser != null) {
            this.avatarView.setImageURI(loginUser.getAvatarUrl());
            this.nameView.setText(loginUser.getNickName());
            // Gender code 1 picks the male icon; any other value shows the female icon.
            int resId = loginUser.getGender() == 1 ? R.drawable.login_icon_male : R.drawable.login_icon_female;
            this.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    @Override
    protected void initData2() {
        getCodeView.setOnClickListener(new BindSendCodeClickListener(this));
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        codeEdit.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        loginButton.setOnClickListener(new BindSubmitClickListener(this));
        localPhoneView.setOnClickListener(new BindCountryClickListener(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        privilegeView.setOnClickListener(new BindPrivilegeClickListener(this));

    }

    /**
     * The country picker answers under requestCode with the calling code and its region.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && data != null) {
            countryCode = data.getStringExtra("country_code");
            regionCode = data.getStringExtra("country_code_name");
            // The label shows the code with a plus sign, such as "+86".
            localPhoneView.setText("+" + countryCode);
        }
    }

    /**
     * Shows the message both inline and as a toast.
     */
    final void showErrorMessage(int msgId) {
        this.errorView.setText(msgId);
        showToast(msgId);
    }

    final void sendVCMsg(String account, String region) {
        // "%2B" is the URL-encoded plus sign, so a region of "86" goes out as "%2B86";
        // SendCodeCallback2 receives the result.
        new UserHttpController().sendBindMessageCode("%2B" + region, account, new SendCodeCallback2(this));
    }

    final void startCountdown() {
        this.countdownLeft = this.countdownSeconds;
        // The code button stays disabled until stopCountdown enables it again.
        this.getCodeView.setEnabled(false);
        CountdownTimerTask timerTask = new CountdownTimerTask(this);
        this.countdownTimer = new Timer();
        // The first run comes at once, with no delay, and later runs follow every 1000 ms.
        countdownTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * A cancelled Timer cannot accept new tasks, so it is dropped here and startCountdown builds a
     * fresh one each time.
     */
    final void stopCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        this.getCodeView.setText(R.string.login_get_vcode);
        this.getCodeView.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its thread stops firing ticks after the screen is gone.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        super.onDestroy();
    }

    final void login(String account, String code) {
        // Without a user from the intent there is nothing to bind, so the call does nothing and
        // shows no progress.
        if (this.loginUser == null) {
            return;
        }
        this.showProgress();
        // The number is stored on the user object before the request is sent, so it stays set even
        // if binding fails.
        this.loginUser.setPhoneNumber(account);
        new UserHttpController().bindMobile(
                this.loginUser,
                this.socialType,
                "%2B" + this.countryCode,
                account,
                code,
                new BindLoginCallback(this));
    }

    private void setupPrivilegeLink() {
        LinkTextHelper helper = new LinkTextHelper();
        // Highlights each match of the escaped character followed by word characters in the title
        // colour; BindPrivilegeLinkListener handles taps on the match.
        helper.highlight(Pattern.compile("\u670d(\\w+)"), ContextCompat.getColor(activity, R.color.title_color), new BindPrivilegeLinkListener(this));
        helper.apply(privilegeView);
    }

    final boolean isValidPhone(String account, String region) {
        boolean isValid = false;
        PhoneNumberUtil phoneUtils = PhoneNumberUtil.getInstance();
        try {
            // The region is the default for numbers written without a leading plus and country
            // code; a string that cannot be parsed is logged and counts as invalid.
            isValid = phoneUtils.isValidNumber(phoneUtils.parse(account, region));
        } catch (NumberParseException e) {
            Logger.error(TAG, e.toString());
        }
        return isValid;
    }

    protected void notifyLoginSuccess(LoginUser user) {
        // Does nothing when no login callback is registered with SessionManager.
        LoginCallback callback = SessionManager.getInstance().getLoginCallback();
        if( callback != null ){
            callback.onLoginSuccess(user);
        }
    }
}
