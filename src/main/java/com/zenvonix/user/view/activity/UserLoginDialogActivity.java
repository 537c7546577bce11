/*
 * Login screen that shows its UI as a LoginDialog. loadData builds and shows the dialog. A country
 * choice is pushed into both the base fields and the dialog, and errors appear as dialog toasts.
 * After a login is stored, the screen closes with a slide-to-bottom animation.
 */
package com.zenvonix.user.view.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.R;
import com.zenvonix.user.view.widget.LoginDialog;

/**
 * 弹出对话框登录
 *
 */
public class UserLoginDialogActivity extends UserLoginCommonActivity {
    /**
     * Created in showLoginDialog; initCountryRegion and showLoginError use it, so they rely on
     * loadData having already run.
     */
    LoginDialog loginDialog;

    //登录弹框监听接口
    LoginDialog.LoginListener loginDialogListener= new LoginDialogListener(this);

    /**关闭对话框*/
    final void closeDialog() {
        finish();
        // The transition is set right after finish, so the screen slides out to the bottom.
        overridePendingTransition(com.zenvonix.cblib.R.anim.slide_in_from_bottom, com.zenvonix.cblib.R.anim.slide_out_to_bottom);
    }


    @Override
    protected void initListeners() {}

    @Override
    protected void initData2() {}

    @Override
    protected void loadData() {
        showLoginDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dialog;
    }

    @Override
    public void initCountryRegion(String countryCode,String countryRegion){
        super.initCountryRegion(countryCode,countryRegion);
        loginDialog.setCountryCode(countryCode, countryRegion);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before dismiss, so later dialog events reach no listener.
        if(loginDialog != null){
            loginDialog.setLoginListener(null);
            loginDialog.dismiss();
            loginDialogListener = null;
        }
    }

    /**显示登录对话框*/
    public void showLoginDialog(Activity activity) {
        loginDialog = new LoginDialog(activity);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the dialog's own layout is visible.
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        loginDialog.setLoginListener(loginDialogListener);
        loginDialog.showLogin();
    }


    /**
     * 把用户存到数据库中，并回调登录成功
     * */
    @Override
    protected void saveUserAndNotify(LoginUser user) {
        super.saveUserAndNotify(user);

        // The screen closes only after the base class has saved the user and reported success.
        closeDialog();
    }


    @Override
    protected void showLoginError(int err) {
        loginDialog.showToast(err);
    }
}
