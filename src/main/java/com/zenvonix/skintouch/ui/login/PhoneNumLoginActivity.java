/*
 * Signs a user in with a phone number and an SMS code. initView wires the views: the get-code tap
 * checks the number for the selected region with libphonenumber and calls requestMessageCode. If
 * the server confirms, a per-second countdown starts and keeps that button disabled. The next tap
 * checks the number again and calls loginByMessageCode, whose replies end in handleLoginResult or
 * in messages to messageHandler, which shares the countdown and error-text state with the timer.
 * countryCode and countryCodeName drive the display, the validation and both requests, and a
 * country picked in LoginCountryActivity replaces them through onActivityResult.
 */
package com.zenvonix.skintouch.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.cblib.common.http.HttpClient;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.user.view.activity.LoginCountryActivity;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;

public class PhoneNumLoginActivity extends BaseActivity {
    final String TAG = PhoneNumLoginActivity.class.getSimpleName();
    EditText phoneNumEdit;
    EditText verifyCodeEdit;
    TextView getCodeView;
    TextView errorMsgView;
    Button nextButton;
    String pendingPhone;
    // 短信重发时间间隔，单位秒
    private int countdownSeconds = 180;
    // 剩余发送时间，单位秒
    int countdownRemaining = -1;
    /**
     * Holds the one running countdown timer, or null when none is set; startCountdown cancels any
     * earlier one before replacing it, and stopCountdown clears it.
     */
    private Timer countdownTimer = null;
    /**
     * These are defaults from AppUtils; onActivityResult replaces both with the values returned by
     * LoginCountryActivity.
     */
    String countryCode = AppUtils.getCountryCode();
    /**
     * Passed to checkCode as the parsing region, so a region the phone-number library does not
     * know makes parsing fail and every number is reported invalid.
     */
    String countryCodeName = AppUtils.getCountryCodeName().toUpperCase();
    private TextView countryCodeView;
    private TextView countryCodeNameView;
    /**
     * Distinct what-codes that messageHandler switches on.
     */
    private final int MSG_SEND_CODE_FAILED = 0x3001;
    private final int MSG_LOGIN_FAILED = 0x3002;
    private final int MSG_LOGIN_SUCCESS = 0x3003;
    /**
     * Built during activity construction on the main thread, so messages sent from the HTTP
     * callbacks change views on that thread. Returning false passes the message on to the
     * Handler's own handleMessage, which is not overridden here.
     */
    Handler messageHandler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message message) {
            switch(message.what) {
                case MSG_SEND_CODE_FAILED:
                    stopCountdown();
                    break;
                case MSG_LOGIN_FAILED:
                    // The server text is used whenever a String is attached, even an empty one, so
                    // an empty server message leaves the error line blank.
                    if(message.obj != null && message.obj instanceof String) {
                        errorMsgView.setText((String)message.obj);
                    } else {
                        errorMsgView.setText(R.string.login_failed);
                    }
                    break;
                // Success only ends the countdown; the screen change happens in handleLoginResult.
                case MSG_LOGIN_SUCCESS:
                    stopCountdown();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_num_login);
        initView();
    }

    @Override
    public void initView() {
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        errorMsgView = (TextView) findViewById(R.id.tv_error_msg);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_num);
        nextButton = (Button) findViewById(R.id.bt_next);
        phoneNumEdit = (EditText) findViewById(R.id.et_phone_num);
        countryCodeView = (TextView)findViewById(R.id.tv_country_code);
        countryCodeNameView = (TextView)findViewById(R.id.tv_country_code_name);
        if(!AppUtils.isRelease()) {
            // The release version use 3 minute as the countdown time, test version use 30 minute
            countdownSeconds = 30 * 60;
        }
        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look changes here; the get-code view stays clickable with an empty
                // field, and an empty number then fails checkCode.
                if (s.length() == 0) {
                    getCodeView.setBackgroundResource(R.drawable.shape_login_phonenum_get_code_normal);
                } else {
                    getCodeView.setBackgroundResource(R.drawable.shape_login_phonenum_get_code_active);
                }

            }
        });
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when both the phone and the code fields hold non-blank text
                // after trimming.
                nextButton.setEnabled(!phoneNumEdit.getText().toString().trim().equals("") && !s.toString().trim().equals(""));
            }
        });
        countryCodeNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Request code 100 is not checked in onActivityResult; any returned data replaces
                // the country.
                startActivityForResult(new Intent(PhoneNumLoginActivity.this, LoginCountryActivity.class), 100);
            }
        });
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNumEdit.getText().toString().trim();
                if (!checkCode(phone, countryCodeName)) {
                    errorMsgView.setText(R.string.login_phone_invalid);
                    return;
                }
                // The numeric countryCode goes into the request, while the region letters were
                // only used for validation.
                requestMessageCode(phone, countryCode);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneNumEdit.getText().toString().trim();
                // Checked again because the phone field can still be edited after a code was sent.
                if (!checkCode(phone, countryCodeName)) {
                    errorMsgView.setText(R.string.login_phone_invalid);
                    return;
                }
                String verifyCode = verifyCodeEdit.getText().toString().trim();
                loginByMessageCode(countryCode, phone, verifyCode);
            }
        });
        updateCountryView();
    }
    // Checks that the phone number is valid for the given region
    final boolean checkCode(String phone, String code) {
        // The number is parsed with the region as default. A number typed with a leading plus and
        // its own country code is read from that code instead. A NumberParseException is logged
        // and gives false, as does a number that parses but is not valid.
        boolean result = false;
        com.google.i18n.phonenumbers.PhoneNumberUtil validator = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            result = validator.isValidNumber(validator.parse(phone, code));
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            Logger.error(TAG, e.toString());
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null Intent is used and neither code is checked, so closing the picker
        // without data keeps the current country.
        if(data != null) {
            countryCode = data.getStringExtra("country_code");
            countryCodeName = data.getStringExtra("country_code_name");
            updateCountryView();
        }
    }

    private void updateCountryView() {
        // The stored code has no plus sign; for example a code of 86 is shown as +86.
        countryCodeView.setText("+" + countryCode);
        countryCodeNameView.setText(countryCodeName);
    }

    final void startCountdown() {
        // Worked example with 180 seconds: the first tick runs at once and shows 180, later ticks
        // count down to 0, and the tick after that sees -1 and calls stopCountdown, about 181
        // seconds after the start.
        countdownRemaining = countdownSeconds;
        getCodeView.setEnabled(false);
        getCodeView.setBackgroundResource(R.drawable.shape_login_phonenum_pressed);
        // A TimerTask runs on the Timer's own thread, so each tick is posted to getCodeView to
        // change views on the UI thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                getCodeView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(countdownRemaining < 0) {
                            stopCountdown();
                            return;
                        }
                        String text = getString(R.string.login_msg_send_again);
                        // Each literal 30 in the resource text is replaced by the remaining
                        // seconds; a text without that literal is shown unchanged.
                        text = text.replace("30", "" + countdownRemaining);
                        getCodeView.setText(text);
                        countdownRemaining -= 1;
                    }
                });
            }
        };
        // An earlier timer is cancelled so that two timers never decrement countdownRemaining at
        // the same time.
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // A zero delay shows the full count at once, and the fixed rate keeps ticks one second
        // apart.
        countdownTimer.scheduleAtFixedRate(task, 0, 1000);
    }
    final void stopCountdown() {
        // Can run more than once; the null check skips the cancel when no timer is set, and the
        // button is reset every time.
        if(countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        getCodeView.setText(R.string.login_send_again);
        getCodeView.setEnabled(true);
        getCodeView.setBackgroundResource(R.drawable.shape_login_phonenum_normal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the views are being torn down.
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    // Request a message code to the phone number
    final void requestMessageCode(String phoneNum, String countryCode) {
        // The parameters go in the query string of a POST. The area code follows the fixed %252B
        // text and the trimmed phone is appended as typed.
        String url = ApiUrls.baseUrl + "regist/getMessageCode"
                + "?areaCode=%252B" + countryCode
                + "&telephone=" + phoneNum;
        Logger.debug(TAG, url);
        RequestParams params = new RequestParams(url);
        // The countdown starts only on status true; a false status or an org.json.JSONException re-enables the
        // button through MSG_SEND_CODE_FAILED.
        HttpClient.post(params, new HttpClient.SimpleRequestListener() {
            @Override
            public void onResponse(int code, String msg) {
                try {
                    org.json.JSONObject response = new org.json.JSONObject(msg);
                    // getBoolean throws org.json.JSONException when status is missing or not a
                    // boolean, which leads to the catch branch.
                    if(response.getBoolean("status")) {
                        startCountdown();
                    } else {
                        messageHandler.sendEmptyMessage(MSG_SEND_CODE_FAILED);
                        String errorMsg = response.optString("msg");
                        // optString gives an empty string when msg is absent, so the toast can be
                        // blank.
                        Toast.makeText(PhoneNumLoginActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (org.json.JSONException e) {
                    messageHandler.sendEmptyMessage(MSG_SEND_CODE_FAILED);
                    Toast.makeText(PhoneNumLoginActivity.this, R.string.app_sending_error, Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }
    final void loginByMessageCode(String countryCode, String phoneNum, String messageCode) {
        String url = ApiUrls.baseUrl + "regist/loginByMessageCode"
                + "?areaCode=%252B" + countryCode
                + "&telephone=" + phoneNum
                + "&messageCode=" + messageCode;
        RequestParams params = new RequestParams(url);
        // The session id is sent in a hand-built Cookie header read from preferences under
        // key_cookie; with nothing stored, the header is just JSESSIONID=.
        String cookie = "JSESSIONID=" + AppPrefsUtil.getPreferences().getString("key_cookie", "");
        params.addHeader("Cookie", cookie);
        params.addHeader("Content-Type", "application/json;charset=UTF-8");
        params.setUseCookie(false);
        // Both callbacks go through handleLoginResult; a body that throws org.json.JSONException ends in the
        // generic login_failed text.
        HttpClient.post(params, new HttpClient.SimpleRequestListener(){
            @Override
            protected void onSuccess(String json) {
                try {
                    org.json.JSONObject loginResult = new org.json.JSONObject(json);
                    handleLoginResult(loginResult);
                } catch (org.json.JSONException e) {
                    Message message = Message.obtain();
                    message.what = MSG_LOGIN_FAILED;
                    message.obj = getString(R.string.login_failed);
                    messageHandler.sendMessage(message);
                    Logger.error(TAG, e.toString());
                }
            }
            @Override
            public void onResponse(int code, String msg) {
                try {
                    org.json.JSONObject response = new org.json.JSONObject(msg);
                    handleLoginResult(response);
                } catch (org.json.JSONException exp) {
                    Message message = Message.obtain();
                    message.what = MSG_LOGIN_FAILED;
                    message.obj = getString(R.string.login_failed);
                    messageHandler.sendMessage(message);
                    exp.printStackTrace();
                }
            }
        });
    }
    /**
     * On status true, builds a User from "user", stores it with updateUser, and opens either
     * profile setup or the main screen. On false, the server "msg" is shown. org.json.JSONException shows
     * login_failed; any other exception is only logged and the screen shows nothing.
     */
    final void handleLoginResult(org.json.JSONObject loginResult) {
        try {
            Logger.info(TAG, "loginResult = " + loginResult);
            // A missing or non-boolean status is what raises org.json.JSONException here.
            if(loginResult.getBoolean("status")) {
                UiUtils.showToast(R.string.login_success);
                User user = new User();
                // optJSONObject returns null when user is absent or not an object. The next line
                // then throws, the final catch only logs it, and the success toast has already
                // been shown.
                org.json.JSONObject jsonUser = loginResult.optJSONObject("user");
                // optInt and optString fill missing fields with 0 and an empty string instead of
                // throwing.
                user.setUserID(jsonUser.optInt("id"));
                user.setName(jsonUser.optString("name"));
                user.setAccount(jsonUser.optString("loginName"));
                user.setAvatarUrl(jsonUser.optString("avatarUrl"));
                user.setRoleEnname(jsonUser.optString("roleEnname"));
                user.setSkin(jsonUser.optString("skinQuality"));
                user.setAge(jsonUser.optInt("age"));
                user.setGender(jsonUser.optInt("gender"));
                user.setLocation(jsonUser.optString("location"));
                user.setPhone(jsonUser.optString("phone"));
                // The user is stored before the success message is sent and before any screen is
                // opened.
                BaseApplication.getInstance().updateUser(user);
                Logger.info(TAG, "user = " + user.toString());
                Message message = Message.obtain();
                message.what = MSG_LOGIN_SUCCESS;
                messageHandler.sendMessage(message);
                // Profile setup is chosen when getSkinType() is -1, or when the skin text matches
                // the localized unknown label or unknown, ignoring case. For example, skinQuality
                // Unknown opens SetGenderAgeActivity, and any other case opens the main screen.
                if(user.getSkinType() == -1 || getString(R.string.edit_info_skin_unknown).equalsIgnoreCase(user.getSkin()) || "unknown".equalsIgnoreCase(user.getSkin())) {
                    // The user's gender/age/skin value is not set
                    // show set gender/age activity first
                    UiUtils.startActivity(PhoneNumLoginActivity.this, SetGenderAgeActivity.class);
                } else {
                    openMainActivity();
                }
            } else {
                Message message = Message.obtain();
                message.what = MSG_LOGIN_FAILED;
                message.obj = loginResult.optString("msg");
                messageHandler.sendMessage(message);
            }
        } catch (org.json.JSONException e) {
            Message message = Message.obtain();
            message.what = MSG_LOGIN_FAILED;
            message.obj = getString(R.string.login_failed);
            messageHandler.sendMessage(message);
            Logger.error(TAG, e.toString());
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPause(this);
    }
}
