/*
 * Phone login dialog. showLogin inflates the layout; bindViews sets the initial disabled states
 * and the privacy link; setListeners wires the helper listeners in this package, which read and
 * write this dialog's package-private fields. The text watchers gate the send-code and login
 * buttons on isValidPhone and the code length. The send-code click starts a one-second handler
 * countdown run by CountdownRunnable, and user actions go out through LoginListener.
 */
package com.zenvonix.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.textView.LinkTextHelper;
import com.zenvonix.user.R;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tsy.sdk.social.PlatformType;

import java.util.regex.Pattern;

/**
 * 登录窗口
 */
public class LoginDialog extends Dialog {

    // 国家CODE
    String countryCode = "86";
    /**
     * isValidPhone checks against regionCode, while onSendCode receives countryCode. Both keep
     * these values until setCountryCode sets the picked country's.
     */
    String regionCode = "CN";

    private final int codeMaxLength = 100;
    /**
     * Code length at which VerifyCodeWatcher and PhoneTextWatcher enable login.
     */
    static final int VERIFY_CODE_MAX_LENGTH = 6;
    // 获取验区码
    TextView codeButtonView;
    AppCompatButton loginButton;
    // 隐私协议
    private TextView privilegeView;
    private TextView sinaView;
    private TextView qqView;
    private TextView wechatView;

    private TextView defaultUserView;
    private ImageView closeView;
    // 国家区号
    TextView countryCodeView;
    // 手机号码
    EditText phoneInput;
    // 验证码
    EditText codeInput;
    // 验证码输入提示
    TextView verifyCodeView;
    // 错误提示
    TextView errorView;

    /**
     * Each use in this package checks for null first, so an unset listener turns those calls into
     * no-ops.
     */
    LoginListener loginListener;

    /**
     * Built on the constructing thread's Looper; the countdown runnable is posted to it and
     * removed from it in stopCountdown.
     */
    Handler handler = new Handler(new LoginHandlerCallback(this));

    /**
     * -1 while idle, otherwise the seconds left; CountdownRunnable reads it and lowers it.
     */
    int countdown;
    public LoginDialog(Context context) {
        this(context, true);
    }

    /**
     * @param cancelable 是否可退出
     */
    protected LoginDialog(Context context, boolean cancelable) {
        super(context, R.style.LoginDialogAnimation);
        // Starts at -1, the idle value that CountdownRunnable also restores when it finishes.
        countdown = -1;
        getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;

        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    /**
     * 180 seconds; with the one-second first delay, the button comes back about 181 seconds after
     * the tap.
     */
    private int countdownTotal = 3*60;

    /**
     * One shared instance, so removeCallbacks in stopCountdown can find and cancel it.
     */
    Runnable countdownTask = new CountdownRunnable(this);

    final void startCountdown() {
        countdown = countdownTotal;
        // The first tick comes after one second and shows "180s".
        handler.postDelayed(countdownTask, 1000);
    }

    final void stopCountdown() {
        // Removes any pending tick, so a stop in the middle of the count ends the loop.
        handler.removeCallbacks(countdownTask);
        codeButtonView.setText(R.string.login_get_vcode);
        codeButtonView.setEnabled(true);
    }

    /**
     * 显示登录
     */
    public void showLogin() {
        // 实例化视图
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_login_dialog, null);
        // Views are bound before setListeners, which uses them.
        bindViews(contentView);
        setListeners();

        // 0.9f sets a minimum width of 90% of the screen.
        contentView.setMinimumWidth(GeneralUtil.getScreenWidthFraction(getContext(), 0.9f));
        setContentView(contentView);
        this.show();
    }

    protected void bindViews(View contentView) {
        codeButtonView = contentView.findViewById(R.id.tv_get_vc);
        loginButton = contentView.findViewById(R.id.btn_login);
        privilegeView = contentView.findViewById(R.id.tv_user_privilege);
        sinaView = contentView.findViewById(R.id.tv_sina);
        qqView = contentView.findViewById(R.id.tv_qq);
        wechatView = contentView.findViewById(R.id.tv_wechat);
        defaultUserView = contentView.findViewById(R.id.tv_default_user);
        closeView = contentView.findViewById(R.id.iv_close);
        countryCodeView = contentView.findViewById(R.id.tv_pn_local);
        verifyCodeView = contentView.findViewById(R.id.tv_vc);
        errorView = contentView.findViewById(R.id.tv_err_msg);
        phoneInput = contentView.findViewById(R.id.et_pn);
        codeInput = contentView.findViewById(R.id.et_vc);

        // Both fields use the phone input type, so the keyboard suits digits.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        codeInput.setInputType(InputType.TYPE_CLASS_PHONE);

        // Both buttons start disabled; the text watchers enable them once the number and the code
        // qualify.
        loginButton.setEnabled(false);
        codeButtonView.setEnabled(false);
        codeButtonView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));

        LinkTextHelper privilegeText = new LinkTextHelper();
        // Text matching 服 followed by word characters becomes a link tinted with title_color that
        // goes to PrivilegeLinkListener.
        privilegeText.addLink(Pattern.compile("服(\\w+)"), ContextCompat.getColor(getContext(), R.color.title_color), new PrivilegeLinkListener(this));
        privilegeText.apply(privilegeView);
    }

    /**
     * 设置事件监听
     */
    protected void setListeners() {
        // 发送验证码
        codeButtonView.setOnClickListener(new GetCodeClickListener(this));

        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        loginButton.setOnClickListener(new LoginClickListener(this));

        privilegeView.setOnClickListener(new EmptyClickListener(this));


        sinaView.setOnClickListener(new SinaClickListener(this));

        wechatView.setOnClickListener(new WeChatClickListener(this));

        qqView.setOnClickListener(new QqClickListener(this));

        countryCodeView.setOnClickListener(new DefaultUserClickListener(this));


        codeInput.addTextChangedListener(new VerifyCodeWatcher(this));

        closeView.setOnClickListener(new LoginCloseClickListener(this));

        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));


        codeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));

    }

    /**
     * Shows a toast through AppUtils by resource id.
     */
    public void showToast(int messageId) {
        AppUtils.showToastByResId(messageId);
    }

    /**
     * 检查手机是否有效
     * @param pn        手机号码
     * @param regionCode 国家码
     */
    final boolean isValidPhone(String pn, String regionCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        boolean isValid = false;
        try {
            // regionCode lets the parser read numbers written without a leading +, such as a
            // national number under "CN".
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(pn, regionCode);
            isValid = phoneNumberUtil.isValidNumber(numberProto);
        } catch (NumberParseException e) {
            Logger.error("LoginDialog", e.toString());
        }
        return isValid;
    }

    /**
     * 设置国家码
     */
    public void setCountryCode(String code, String region) {
        // The label, the code sent and the region numbers are checked against all take the picked
        // country. Call this only after showLogin, which binds countryCodeView.
        countryCode = code;
        regionCode = region;
        // Shows the code with a plus sign, e.g. "86" becomes "+86".
        countryCodeView.setText("+" + code);
    }

    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
        // LoginDismissListener is installed here, so dismissals report onCancel only after a
        // listener is set.
        this.setOnDismissListener(new LoginDismissListener(this));
    }

    /**
     * 登录监听事件
     */
    public interface LoginListener {

        /**
         * 点击国家选择的时候
         */
        void onCountryClick();

        /**
         * Receives PlatformType.QQ, SINA_WB or WEI_XIN from the platform click listeners.
         */
        void onPlatformLogin(PlatformType platformType);

        /**
         * 登录事件
         * @param pn 手机
         * @param code 验证码
         */
        void onLogin(String pn, String code);

        /**
         * 发送验证码
         */
        void onSendCode(String pn, String countryCode);

        /**
         * 登录取消
         */
        void onCancel();
    }
}
