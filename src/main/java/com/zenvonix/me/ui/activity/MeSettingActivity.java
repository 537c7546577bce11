/*
 * Settings screen that binds six rows and a logout button, then routes every tap through one
 * onClick that branches on view id. Each row opens personal info, account management, feedback or
 * the privacy screen, the app market, or an in-app web page, and sends an analytics event. Logout
 * is offered only when a current user exists, through a two-button confirmation dialog with
 * MeSettingLogoutListener as its callback. logoutCleanData clears cached question data, opens
 * login with no callback and broadcasts "restart_welcome_activity".
 */
package com.zenvonix.me.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.detection.data.CacheManagerProvider;
import com.zenvonix.me.R;
import com.zenvonix.tbs.PublicWebBrowserActivity;
import com.zenvonix.user.callback.FinishCallback;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.LoginPrivilegeActivity;

public class MeSettingActivity extends CommonActivity implements View.OnClickListener {

    TitleBar titleBar;
    Button logoutButton;
    RelativeLayout personInfoLayout;
    RelativeLayout accountLayout;
    RelativeLayout praiseLayout;
    RelativeLayout referLayout;
    RelativeLayout connectLayout;
    RelativeLayout privacyLayout;


    FinishCallback loginListener = new MeSettingLogoutCallback(this);

    private final boolean debugMode = false;

    /**
     * PublicWebBrowserActivity reads web type 0, the page title and the URL from these extras.
     */
    private void openAboutWebsite(){
        Intent intent = new Intent(this, PublicWebBrowserActivity.class);
        intent.putExtra("key_web_type", 0);
        intent.putExtra("title", getString(R.string.refer_ZenvoNix));
        intent.putExtra("key_web_url", "http://www.vendor.example/");
        startActivity(intent);
    }

    private void openAppMarket() {
        final String appPackageName = this.getPackageName();
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this,"Couldn't launch the market !",Toast.LENGTH_SHORT).show();
        }
    }

    private void showLogoutDialog(){
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showWithDefaultTitle(R.string.setting_logout_tips, R.string.common_confirm, R.string.common_cancel);
        dialog.setCallback(new MeSettingLogoutListener(this));
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        logoutButton = (Button)findViewById(R.id.btn_quit_login);
        personInfoLayout = (RelativeLayout)findViewById(R.id.rl_person_formation);
        accountLayout = (RelativeLayout)findViewById(R.id.rl_account_manager);
        praiseLayout = (RelativeLayout)findViewById(R.id.rl_give_good_comment);
        referLayout = (RelativeLayout)findViewById(R.id.rl_refer_cosb);
        connectLayout = (RelativeLayout)findViewById(R.id.rl_connect_us);
        privacyLayout = (RelativeLayout)findViewById(R.id.rl_privacy_agreement);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void loadData() {
    }

    public void goodAppRaise() {
        openAppMarket();
    }

    /**
     * Clears cached questions, then opens login through the session manager, then sends the
     * restart broadcast. It uses the inherited `activity` field, not the parameter.
     */
    public void logoutCleanData(Activity activity){
        CacheManagerProvider.getCacheManager().cleanCacheQuestion();
        SessionManager.getInstance().openLogin(this.activity, (LoginCallback) null);

        Intent intent = new Intent();
        intent.setAction("restart_welcome_activity");
        sendBroadcast(intent);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_bar){
            finish();
        }
        else if(v.getId() == R.id.btn_quit_login)
        {
            // Without a current user only a toast is shown. The dialog and its analytics event
            // happen only when someone is signed in.
            if(GeneralUtil.getCurrentUser() == null)
            {
                showToast(getString(R.string.no_need_exit));
            }
            else
            {
                showLogoutDialog();

                Analytics.trackEventByRegion(activity, "mine_SetUp_LogOut_click");
            }
        }
        else{
            // One Intent is built, given its target class by the matching branch and started
            // there. An id matching no branch leaves it unused.
            Intent intent = new Intent();
            if(v.getId() == R.id.rl_person_formation){
                intent.setClass(this, PersonInformationActivity.class);
                startActivity(intent);
                Analytics.trackEventByRegion(activity, "mine_SetUp_PersonalInformation_click");
            }
            else if(v.getId() == R.id.rl_account_manager){
                intent.setClass(this, MeAccountManagementActivity.class);
                startActivity(intent);
                Analytics.trackEventByRegion(activity, "mine_SetUp_AccountManagement-click");
            }
            else if(v.getId() == R.id.rl_give_good_comment){
                goodAppRaise();

                Analytics.trackEventByRegion(activity, "mine_SetUp_praise_click");
            }
            else if(v.getId() == R.id.rl_refer_cosb){
                openAboutWebsite();
                Analytics.trackEventByRegion(activity, "mine_SetUp_AboutZenvoNix_click");
            }
            else if(v.getId() == R.id.rl_connect_us){
                intent.setClass(this, FeedBackActivity.class);
                startActivity(intent);
                Analytics.trackEventByRegion(activity, "mine_SetUp_ContactUS_click");
            }
            else if(v.getId() == R.id.rl_privacy_agreement){
                intent.setClass(this, LoginPrivilegeActivity.class);
                startActivity(intent);
                Analytics.trackEventByRegion(activity, "mine_SetUp_PrivacyAgreement_click");
            }
        }
    }

    @Override
    protected void initData2() {
        // Back navigation uses its own listener class. The rows and the logout button share this
        // activity's onClick.
        titleBar.setNavigationOnClickListener(new MeSettingBackClickListener(this));

        personInfoLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        referLayout.setOnClickListener(this);
        connectLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }
}
