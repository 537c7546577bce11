/*
 * Launch screen that gates entry to HomeActivity on runtime permissions and login. loadData calls
 * checkPermissions. Once every listed permission is held, the session is checked: a logged-in user
 * gets push initialised and goes to HomeActivity, and anyone else is sent to the login flow with a
 * WelcomeLoginListener. Permission results are routed through EasyPermissions, which calls
 * checkPermissions again after a full grant. A permanent denial opens a settings dialog, and
 * coming back from settings can finish the screen.
 */
package com.zenvonix.skintouch;

import android.Manifest;
import android.content.Intent;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.getui.GetuiPushService;
import com.zenvonix.user.session.SessionManager;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends CommonActivity implements EasyPermissions.PermissionCallbacks {

    private final int permissionRequestCode = 0x1001;
    /**
     * Set by onPermissionsDenied and read when returning from settings; it stays null until a
     * denial arrives.
     */
    List<String> deniedPermissions;

    @Override
    protected int getLayoutId() {
        return com.zenvonix.skintouch.R.layout.activity_welcome;
    }

    @Override
    protected void initData2() {

    }

    private void ensureLoggedIn() {
        if (SessionManager.getInstance().isLoggedIn(this.activity.getApplication())) {
            initPush();
            goToHome();
        } else {
            SessionManager.getInstance().openLogin(this, new WelcomeLoginListener(WelcomeActivity.this));
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes HomeActivity the root of a fresh task, so back does not
     * return here; the no-animation flag and overridePendingTransition(0, 0) suppress the
     * transition.
     */
    final void goToHome() {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        WelcomeActivity.this.finish();
    }

    private void onPermissionsReady() {
        ensureLoggedIn();
    }

    final void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
    }

    @Override
    protected void initListeners() {
        // When isFirstOpen returns false, the user guide opens and this screen finishes.
        if (!AppPrefs.isFirstOpen()) {
            Intent intent = new Intent(WelcomeActivity.this, UserGuideActivity.class);
            startActivity(intent);
            WelcomeActivity.this.finish();
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once every permission requested
     * with this code is granted, so a grant resumes the login step.
     */
    @AfterPermissionGranted(permissionRequestCode)
    public void checkPermissions() {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Logger.debug(TAG, "checkPermissions pass ");
            onPermissionsReady();
        } else {
            // The rationale text comes from the picture library's R class.
            EasyPermissions.requestPermissions(this, this.getString(R.string.permission_reject_text), permissionRequestCode, permissions);
        }
    }

    @Override
    protected void loadData() {
        this.checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // back from the app's permission settings screen
            case 16061:
                // If any permission in the stored denial list is still permanently denied after
                // coming back, the screen closes.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {
                    Logger.error(TAG, "checkPermissions denied, can not run !");
                    this.finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one after goToHome finishes this screen.
        SessionManager.getInstance().clear();
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        Logger.debug(TAG, "onPermissionsDenied:" + i + ":" + list.size());
        deniedPermissions = list;
        // A permanently denied permission cannot be requested again, so only that case opens the
        // settings dialog; ordinary denials do nothing further here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            showSettingsDialog(R.string.permission_reject_text);
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        Logger.debug(TAG, "onPermissionsGranted:" + i + ":" + list.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
