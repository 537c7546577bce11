/*
 * Share screen built on the login base class. loadData reads the share content and callback from
 * SessionManager and shows a SharePlatformDialog. ShareResultListener reports each share outcome
 * to that callback and then closes the activity with a slide animation. Stopping the activity
 * dismisses the dialog, and pressing back reports a cancel.
 */
package com.zenvonix.user.view.activity;

import android.app.Activity;

import com.zenvonix.user.R;
import com.zenvonix.user.callback.ActionCallback;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.widget.SharePlatformDialog;
import com.tsy.sdk.social.PlatformType;

/**
 * 分享对话框Activity
 *
 */
public class UserShareDialogActivity extends UserLoginCommonActivity {
    SharePlatformDialog shareDialog;
    /**
     * Share content taken from SessionManager each time the dialog is shown.
     */
    com.tsy.sdk.social.share_media.IShareMedia shareConfig;
    /**
     * Callback taken from SessionManager; each report to it is null-checked.
     */
    ActionCallback shareListener;

    /**
     * Each outcome makes one call on shareListener and then calls closeDialog: onError calls
     * onStart, onComplete calls onSuccess and onCancel calls onCancel.
     */
    public class ShareResultListener implements com.tsy.sdk.social.listener.ShareListener {
        @Override
        public void onError(PlatformType platformType, String msg) {
            if (null != shareListener) {
                shareListener.onStart();
            }
            closeDialog();
        }

        /**分享成功的回调*/
        @Override
        public void onComplete(PlatformType platformType) {
            if (null != shareListener) {
                shareListener.onSuccess();
            }
            closeDialog();
        }

        /**分享取消的回调*/
        @Override
        public void onCancel(PlatformType platformType) {
            if (null != shareListener) {
                shareListener.onCancel();
            }
            closeDialog();
        }
    }



    //分享弹框界面监听接口
    SharePlatformDialog.ShareListener shareDialogListener= new ShareDialogListener(this);

    protected void showShareDialog(Activity activity) {
        shareConfig = SessionManager.getInstance().getShareInfo();
        shareListener = SessionManager.getInstance().getShareCallback();

        shareDialog = new SharePlatformDialog(activity);
        shareDialog.setListener(shareDialogListener);
        // 显示分享数据
        shareDialog.showShareDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The dialog is dismissed whenever the activity stops, and the field is cleared so that a
        // later stop does nothing.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel is reported after the default back handling has run.
        if (shareListener != null) {
            shareListener.onCancel();
        }
    }

    final void closeDialog() {
        // Prevents finishing twice, e.g. when a share result arrives after back was pressed or
        // after another result has already closed the screen.
        if (isFinishing()) {
            return;
        }
        finish();
        overridePendingTransition(com.zenvonix.cblib.R.anim.slide_in_from_bottom, com.zenvonix.cblib.R.anim.slide_out_to_bottom);
    }


    // 微信包名
    private final String wechatPackage = "com.tencent.mm";

    @Override
    protected void initListeners() {}

    @Override
    protected void initData2() {}

    @Override
    protected void loadData() {
        showShareDialog(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dialog;
    }

}
