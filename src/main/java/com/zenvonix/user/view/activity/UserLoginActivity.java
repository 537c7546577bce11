/*
 * Phone and third-party login screen. It shows an auto-scrolling banner, a phone and code form,
 * and social login buttons. Views are bound in initListeners, the banner is filled in loadData,
 * and click and text listeners are attached in initData2. The code button shows a countdown driven
 * by ticks of initEmpty until stopCountdown restores it. Leaving or finishing reports back through
 * the session's login callback or the onLoginFinished hook.
 */
package com.zenvonix.user.view.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvonix.cblib.common.banner.PagerBanner;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.Banner.indicator.InfiniteIndicator;
import com.zenvonix.cblib.common.widget.Banner.indicator.InfiniteIndicatorDirection;
import com.zenvonix.cblib.common.widget.textView.LinkTextBuilder;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.model.bean.LoginBean;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UserLoginActivity extends UserLoginCommonActivity {
    TextView getCodeText;
    TextView errorMsgText;
    AppCompatButton loginButton;
    TextView localPhoneText;
    TextView codeHintText;

    ViewPager viewPager;

    PagerBanner banner;
    InfiniteIndicator indicator;

    EditText phoneEdit;
    EditText codeEdit;

    /**
     * Cleared by stopCountdown.
     */
    boolean codeSent = false;

    private TextView privilegeText;
    private TextView defaultUserText;

    private TextView wechatButton;
    private TextView qqText;
    private TextView sinaText;

    @Override
    public void finish() {
        // Every finish, including the one from onStop after a login, runs the onLoginFinished
        // hook. It is empty here, for subclasses to fill.
        super.finish();
        onLoginFinished();
    }

    @Override
    public void initCountryRegion(String countryCode, String region) {
        super.initCountryRegion(countryCode, region);
        localPhoneText.setText("+" + countryCode);
    }

    @Override
    public void onBackPressed() {
        // A back press counts as a cancel for whoever waits on the session's login callback, when
        // one is set.
        super.onBackPressed();
        LoginCallback listener = SessionManager.getInstance().getLoginCallback();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is bound in initListeners, so the lifecycle calls check for null in case they
        // run before binding.
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once a login has been stored, for example by a third-party flow, the next stop closes
        // this screen.
        if (SessionManager.getInstance().isLoggedIn(activity.getApplication())) {
            Logger.error(TAG, "already login, finish login activity!");
            finish();
        }
    }

    private void initBanner() {
        List<LoginBean.BannerBean> bannerItems = new ArrayList<>();
        bannerItems.add(new LoginBean.BannerBean(R.drawable.login_banner1));
        bannerItems.add(new LoginBean.BannerBean(R.drawable.login_banner2));
        bannerItems.add(new LoginBean.BannerBean(R.drawable.login_banner3));
        bannerItems.add(new LoginBean.BannerBean(R.drawable.login_banner4));

        BannerPagerAdapter loginAdapter = new BannerPagerAdapter(activity, bannerItems);
        banner.setAdapter(loginAdapter);
        banner.setItemCount(bannerItems.size());
        // In infinite mode the start position is 180 times the real item count, for example 720
        // for these four images. A multiple of the count lines up with the first image and leaves
        // many pages in both directions. The banner then advances every 2000 ms.
        banner.setCurrentPosition(banner.getInfinite() ? 180 * banner.getRealTotal() : 0);
        banner.startAutoScroll(2000);

        indicator.setViewPager(viewPager, banner.getRealTotal())
                .setShapeType(InfiniteIndicator.ShapeType.CIRCLE)
                .setSnap(false)
                .setSelectedColor(ContextCompat.getColor(activity, R.color.title_color))
                .setNormalColor(Color.parseColor("#d9d9d9"))
                .setDirection(InfiniteIndicatorDirection.HORIZONTAL);
    }

    private void initPrivilegeText() {
        LinkTextBuilder linkBuilder = new LinkTextBuilder();
        // Text in privilegeText that matches this pattern becomes a link in the title colour,
        // handled by LoginPrivilegeLinkListener.
        Pattern pattern = Pattern.compile("服(\\w+)");
        linkBuilder.addLink(pattern, ContextCompat.getColor(activity, R.color.title_color), new LoginPrivilegeLinkListener(this));
        linkBuilder.applyTo(privilegeText);
    }

    @Override
    protected void showLoginError(int err) {
        showToast(err);
    }

    @Override
    protected void initListeners() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        banner = (PagerBanner) findViewById(R.id.banner);
        indicator = (InfiniteIndicator) findViewById(R.id.indicator_infinite);

        getCodeText = (TextView) findViewById(R.id.tv_get_vc);
        loginButton = (AppCompatButton) findViewById(R.id.btn_login);
        privilegeText = (TextView) findViewById(R.id.tv_user_privilege);
        sinaText = (TextView) findViewById(R.id.tv_sina);
        qqText = (TextView) findViewById(R.id.tv_qq);
        wechatButton = (TextView) findViewById(R.id.tv_wechat);
        defaultUserText = (TextView) findViewById(R.id.tv_default_user);
        localPhoneText = (TextView) findViewById(R.id.tv_pn_local);
        errorMsgText = (TextView) findViewById(R.id.tv_err_msg);

        phoneEdit = (EditText) findViewById(R.id.et_pn);
        codeEdit = (EditText) findViewById(R.id.et_vc);
        codeHintText = (TextView) findViewById(R.id.tv_vc);
        // Both fields use the phone keypad, since the code is also typed as digits.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // The code and login buttons start disabled until the listeners attached in initData2
        // change them.
        getCodeText.setEnabled(false);
        getCodeText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        loginButton.setEnabled(false);

        initPrivilegeText();
        initSocialSdk();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void loadData() {
        initBanner();
    }

    // one tick of the verification code countdown
    @Override
    protected void initEmpty() {
        // At zero the counter is set to -1 and stopCountdown restores the button.
        if (countdownSeconds <= 0) {
            countdownSeconds = -1;
            stopCountdown();
        } else {
            // Counts up to 180 show seconds, for example "180s". Larger counts show whole minutes
            // by integer division, so 200 shows "3min" and the next tick shows "3min" again.
            if (countdownSeconds <= 180) {
                getCodeText.setText(countdownSeconds + "s");
            } else {
                getCodeText.setText(countdownSeconds / 60 + "min");
            }
            --countdownSeconds;
        }
    }

    @Override
    protected void stopCountdown() {
        // The phone field is unlocked here, so the number can be edited again only after the
        // countdown ends.
        super.stopCountdown();
        getCodeText.setText(R.string.login_get_vcode);
        getCodeText.setEnabled(true);
        phoneEdit.setEnabled(true);
        codeSent = false;
    }

    @Override
    protected void initData2() {
        // Listeners are attached only after initListeners has bound all views, since each one
        // holds this activity and reaches its views through it.
        getCodeText.setOnClickListener(new LoginSendCodeClickListener(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher2(this));
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener2(this));
        codeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));
        codeEdit.setOnFocusChangeListener(new VerifyCodeFocusListener2(this));
        loginButton.setOnClickListener(new PhoneLoginClickListener(this));
        privilegeText.setOnClickListener(new PrivacyClickListener(this));
        sinaText.setOnClickListener(new WeiboLoginClickListener(this));
        wechatButton.setOnClickListener(new WechatLoginClickListener(this));
        qqText.setOnClickListener(new QqLoginClickListener(this));
        localPhoneText.setOnClickListener(new CountryPickClickListener(this));
        defaultUserText.setOnClickListener(new InformalLoginClickListener(this));
    }

    protected void initSocialSdk() {
    }

    protected void onLoginFinished() {
    }
}
