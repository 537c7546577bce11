/*
 * Base activity that fixes the setup order for subclasses and supplies shared helpers for toasts,
 * a loading dialog, a state view, the title bar and runtime permissions. onCreate drops saved
 * fragment state, sets the layout from getLayoutId, wires the title bar, then calls initListeners,
 * initData2 and loadData in that order. A resumed flag is true only between onResume and onPause,
 * and showProgress skips its dialog while the flag is false. requestPermission and
 * onRequestPermissionsResult share pendingPermissions, permissionCallback and request code 1. They
 * answer onStart when everything is granted, or onResult with the refused names.
 */
package com.zenvonix.cblib.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.zenvonix.cblib.R;
import com.zenvonix.cblib.callback.ApiCallbacks.StringListCallback;
import com.zenvonix.cblib.dialog.MessageDialog;
import com.zenvonix.cblib.common.bar.dialog.LoadingDialog;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.state.StateView;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonActivity extends AppCompatActivity {

    /**
     * Holds the runtime subclass name, so a subclass named LoginActivity gets the tag
     * "LoginActivity" rather than this base class name.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * While false, showProgress returns without showing anything, so a call made from onCreate
     * shows no dialog.
     */
    private boolean resumed = false;

    /**
     * 状态视图
     */
    protected StateView stateView;

    /**
     * At most one loading dialog is tracked; showProgress dismisses a showing one before replacing
     * it.
     */
    private LoadingDialog progressDialog;
    /**
     * Set to this in onCreate and null before it runs.
     */
    public Activity activity;
    /**
     * TitleBar view
     */
    public TitleBar titleBar;
    /**
     * onRequestPermissionsResult ignores results that arrive with any other request code.
     */
    private final int permissionRequestCode = 1;

    public CommonActivity(){
        // Allocated once here; requestPermission clears and refills the same list on each call.
        pendingPermissions = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate stops the support FragmentManager from
            // restoring saved fragments, so a recreated activity starts without them.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        activity = this;
        int layoutId = getLayoutId();
        // setContentView has to run before initTitleBar, because findViewById only finds
        // R.id.title_bar once the layout is inflated.
        setContentView(layoutId);
        initEmpty();
        initTitleBar();
        initListeners();
        initData2();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    protected abstract void initData2();

    protected abstract void loadData();

    protected abstract int getLayoutId();

    protected abstract void initListeners();

    public void showToast(String content){
        AppUtils.showToastAsync(content);
    }

    public void showToast(int resId){
        AppUtils.showToastByResId(resId);
    }

    public void showToast(String text, boolean direction){
        AppUtils.showToastAsyncWithIcon(text, direction);
    }

    public void showToast(int resId, boolean direction){
        AppUtils.showToastAsyncWithIcon(getString(resId), direction);
    }

    public void showNetworkErrorToast(){
        showToast(R.string.network_no_available);
    }

    public void showProgress(){
        showProgress("");
    }

    /**
     * Also reached through showProgress(), showProgress(String) and showProgress(int), which all
     * pass cancelAble true; showProgress() supplies an empty message. cancelAble only controls
     * closing by a touch outside the dialog.
     */
    public void showProgress(boolean cancelAble, String content){
        if(!resumed){
            return;
        }
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setMessage(content);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(cancelAble);
        progressDialog.show();
    }

    public void showProgress(String content){
        showProgress(true, content);
    }

    public void showProgress(int resId){
        showProgress(getString(resId));
    }

    public void hideProgress(){
        // Does nothing when no dialog was ever created or it is already dismissed; the dialog
        // object is kept after dismissing.
        if(progressDialog==null){
            return;
        }
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    protected void openAppSettings() {
        Intent intent = new Intent();
        // Opens the system details screen of this app, addressed by a "package" scheme URI built
        // from getPackageName().
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    protected void showSettingsDialog(int message) {
        MessageDialog dialog = new MessageDialog(this);
        // The title and confirm labels are fixed resources and only the message varies; confirming
        // goes through SettingsDialogListener to openAppSettings.
        dialog.showWithResIds(R.string.common_tips, message, R.string.common_confirm);
        dialog.setConfirmCallback(new SettingsDialogListener(this));
    }

    /**
     * 状态视图挂到内容区域，没有内容区域时挂到页面上
     */
    protected void initStateView() {
        // stateView stays null until this method runs, since onCreate does not call it; its retry
        // action reruns loadData through RetryListener.
        ViewGroup group = (ViewGroup) findViewById(R.id.content);
        if (group != null) {
            stateView = StateView.attach(group, false);
        } else {
            stateView = StateView.attach(activity, false);
        }
        stateView.setOnRetryClickListener(new RetryListener(this));
    }

    private void initEmpty(){}

    protected void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Layouts without R.id.title_bar leave titleBar null and get no back handling.
        if (titleBar != null) {
            titleBar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }
    /**
     * 检测网络状态
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.b();
    }

    public void setWifiEnabled(boolean enabled){
        WifiController.getInstance().setEnabled(enabled);
    }

    private StringListCallback permissionCallback;
    List<String> pendingPermissions;

    public void requestPermission(String[] permissions, StringListCallback callback) {
        // Only the latest callback is kept, so a second request made before the first result
        // arrives takes over the answer.
        permissionCallback = callback;
        pendingPermissions.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }
        // Example: asking for CAMERA and RECORD_AUDIO with CAMERA already granted requests only
        // RECORD_AUDIO. When nothing is pending, including for an empty input array, onStart fires
        // at once with no system dialog.
        if (pendingPermissions.isEmpty()) {
            if (permissionCallback != null) {
                permissionCallback.onStart();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    pendingPermissions.toArray(new String[pendingPermissions.size()]), permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            // An empty result array, which Android delivers when the request is interrupted, leads
            // to no callback at all.
            if (grantResults.length > 0) {
                List<String> refuseList = new ArrayList<>();
                // permissions and grantResults share indexes, so [CAMERA, RECORD_AUDIO] with
                // [GRANTED, DENIED] gives refuseList [RECORD_AUDIO] and a call to onResult.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        refuseList.add(permissions[i]);
                    }
                }
                if (permissionCallback == null) {
                    return;
                }
                if (refuseList.isEmpty()) {
                    permissionCallback.onStart();
                } else {
                    permissionCallback.onResult(refuseList);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
