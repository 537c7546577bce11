/*
 * Shows the settings screen: the user's avatar, gender icon and name, plus rows that open the
 * profile editor, an app rating page, an about page, feedback and a confirmed logout. Every row
 * goes through the single onClick, which switches on the view id. The user is re-read from
 * BaseApplication on resume, on restart and when a broadcast with INTENT_ACTION_UPDATE_USER
 * arrives. The receiver for that broadcast is registered in onCreate and unregistered in
 * onDestroy, so it lives exactly as long as the activity.
 */
package com.zenvonix.skintouch.ui.settings;

import android.content.BroadcastReceiver;
import com.umeng.analytics.MobclickAgent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.image.DisplayOptions;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.AppUrls;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.core.ContextHelper;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.WebBrowserActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ItemTitlebar titleBar;
    private RelativeLayout photoLayout;
    private ImageView avatarView;
    private TextView nameText;
    private TextView editInfoText;
    private TextView goodAppraiseText;
    private TextView aboutText;
    private TextView contactusText;
    private TextView signOutText;
    private ImageView genderIcon;


    private final boolean enabled = true;
    private String value = "";
    private ContextHelper helper;

    /**
     * Created once by registerUpdateReceiver. unregisterBroadcastReceiver checks it for null
     * before unregistering.
     */
    private UpdateReceiver receiver;

    /**
     * Sets the inherited activity field, which onClick uses as the context for analytics events.
     * The receiver is registered before the layout is built, which is safe because broadcasts are
     * delivered on the main thread only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        registerUpdateReceiver();
        helper = new ContextHelper(this);
        setContentView(R.layout.activity_setting);
        initView();
        bindClickListeners();
    }

    @Override
    public void initView() {
        titleBar = (ItemTitlebar) findViewById(R.id.rl_title);
        photoLayout = (RelativeLayout) findViewById(R.id.rl_photo);
        avatarView = (ImageView) findViewById(R.id.iv_photo);
        nameText = (TextView) findViewById(R.id.tv_name);
        editInfoText = (TextView) findViewById(R.id.tv_edit_info);
        goodAppraiseText = (TextView) findViewById(R.id.tv_good_appraise);
        aboutText = (TextView) findViewById(R.id.tv_about);
        contactusText = (TextView) findViewById(R.id.tv_contactus);
        signOutText = (TextView) findViewById(R.id.tv_sign_out);
        genderIcon = (ImageView) findViewById(R.id.iv_gender);
    }

    /**
     * Loading, empty and error states all show the settings_avtar_bg drawable, and the corner
     * radius is 0, so the image is not rounded. Gender 0 gives the female icon and any other value
     * the male one. If no user is stored, the views are left untouched.
     */
    private void refreshUser() {
        User user = BaseApplication.getInstance().findUser();
        if (user != null) {
            // 头像
            DisplayOptions avatarLoadingOptions = ImageUtils.getInstance().createDisplayOptions();
            avatarLoadingOptions.setLoadingImage(R.drawable.settings_avtar_bg);
            avatarLoadingOptions.setEmptyImage(R.drawable.settings_avtar_bg);
            avatarLoadingOptions.setErrorImage(R.drawable.settings_avtar_bg);
            avatarLoadingOptions.setCornerRadius(0);
            ImageUtils.getInstance().getImageLoader().displayImage(user.getAvatarUrl(), avatarView, avatarLoadingOptions);
            // 性别
            int gender = user.getGender();
            genderIcon.setImageResource(gender == 0 ? R.drawable.icon_female : R.drawable.icon_male);
            // 昵称
            nameText.setText(user.getName());
            Logger.debug("SettingActivity", "initData User = " + user);
        }

    }

    /**
     * Only the avatar and the five row layouts get click listeners. The text views found in
     * initView are not clickable on their own.
     */
    private void bindClickListeners() {
        avatarView.setOnClickListener(this);
        findViewById(R.id.layout_edit_info).setOnClickListener(this);
        findViewById(R.id.layout_comment).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);
        findViewById(R.id.layout_contactus).setOnClickListener(this);
        findViewById(R.id.layout_sign_out).setOnClickListener(this);
    }

    /**
     * The avatar opens the editor directly, while the edit row opens it with request code 100.
     * About and rating both use WebBrowserActivity with the key_web_url extra. Sign-out logs its
     * analytics event when the dialog is shown. Only the confirm button calls logoutCleanData;
     * dismissing the dialog keeps the session.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                UiUtils.startActivity(this, EditDataActivity.class);
                MobclickAgent.onEvent(activity, "sethome_pictureeditinfo");
                break;
            case R.id.layout_edit_info:
                UiUtils.startActivityForResult(this, EditDataActivity.class, 100, null);
                MobclickAgent.onEvent(activity, "set_editinfo_ansskin");
                break;
            case R.id.layout_comment:
                goodAppRaise();
                MobclickAgent.onEvent(activity, "set_AppStore");
                break;
            case R.id.layout_about:
                Intent aboutIntent = new Intent(this, WebBrowserActivity.class);
                aboutIntent.putExtra("key_web_url", "http://www.vendor.example/");
                startActivity(aboutIntent);
                break;
            case R.id.layout_contactus:
                UiUtils.startActivity(this, FeedBackActivity.class);
                MobclickAgent.onEvent(activity, "set_feedback");
                break;
            case R.id.layout_sign_out:
                final ConfirmDialog showLogoutDialog = new ConfirmDialog(this);
                showLogoutDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {

                    @Override
                    public void onDialogConfirmClick() {
                        BaseApplication.getInstance().logoutCleanData(SettingActivity.this);
                    }
                });
                showLogoutDialog.show();
                MobclickAgent.onEvent(activity, "set_signout");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    /**
     * After a restart Android also calls onResume, so the user is read twice when the screen comes
     * back to the front.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        refreshUser();
    }

    /**
     * The receiver is unregistered before super.onDestroy, while the activity is still a valid
     * context for unregisterReceiver.
     */
    @Override
    protected void onDestroy() {
        unregisterBroadcastReceiver();
        super.onDestroy();
    }


    /**
     * Opens the rating URL from AppUrls inside the app's own browser activity, not in an external
     * store app.
     */
    public void goodAppRaise() {
        Intent webViewIntent = new Intent(this, WebBrowserActivity.class);
        webViewIntent.putExtra("key_web_url", AppUrls.getAppraiseUrl());
        startActivity(webViewIntent);
    }


    /**
     * Each call registers the receiver again. It is called only once, from onCreate, which keeps
     * registration and the single unregister in onDestroy balanced.
     */
    private void registerUpdateReceiver() {
        if (receiver == null) {
            receiver = new UpdateReceiver();
        }
        IntentFilter updateFilter = new IntentFilter(INTENT_ACTION_UPDATE_USER);
        registerReceiver(receiver, updateFilter);
    }

    public void unregisterBroadcastReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Checks the action again, although the filter allows only this one, and redraws the header by
     * way of updateData.
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (INTENT_ACTION_UPDATE_USER.equals(intent.getAction())) {
                updateData();
            }

        }
    }

    /**
     * Broadcast action this screen listens for. Sending it while the activity exists makes it
     * re-read and redraw the stored user.
     */
    public static final String INTENT_ACTION_UPDATE_USER = "cos_compare_data";

    /**
     * Public entry point for the receiver that re-reads the stored user and redraws the header.
     */
    public void updateData() {
        refreshUser();
    }
}
