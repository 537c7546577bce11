/*
 * Shared base for the app's screens. onCreate registers the instance with the ActivityStack and
 * registers a receiver for the "version" broadcast action; onDestroy undoes both and closes any
 * loading dialog. Subclasses show and hide one reusable loading dialog through showWaiting and
 * dismissWaiting. They open share dialogs through a ShareManager, which then receives activity
 * results and Weibo responses. switchFragment swaps fragments into a container and saves the last
 * fragment class in preferences, while isValidClick throttles taps against a stored timestamp.
 */
package com.zenvonix.skintouch.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.xmj.util.UserInfoManager;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.Main2Activity;
import com.zenvonix.skintouch.ui.MainActivity;
import com.zenvonix.skintouch.ui.common.LoadingDialog;
import com.zenvonix.skintouch.ui.devices.common.CommonFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorGuideFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorHomeFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorSplineFragment;
import com.mo.share.sdk.callback.ShareCallback;
import com.mo.share.sdk.manager.ShareManager;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base for the app's screens. Each instance joins ActivityStackManager in onCreate and leaves it
 * in finish() or onDestroy(). Screens are kept portrait, inflated views get the Calligraphy-wrapped
 * context, and each screen owns at most one loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    private final String logTag = BaseActivity.class.getSimpleName();

    protected ActivityStack lifecycleHelper = ActivityStack.getInstance();

    /**
     * Points at this same screen and is set in onCreate. showNotification builds through it, so it
     * is null until onCreate has run.
     */
    public Activity activity;
    /**
     * The fragment most recently placed by switchFragment. A request for the same class is
     * skipped, and this fragment is removed from the transaction before the next one goes in.
     */
    public CommonFragment currentFragment;
    
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because Android throws when unregistering a receiver that was never registered.
     */
    private VersionReceiver versionReceiver = new VersionReceiver();
    
    protected Dialog shareDialog;
    protected ShareManager shareManager;
    /**
     * Created by the first showWaiting and reused by later calls, which only update its text.
     * dismissWaiting sets it back to null.
     */
    private LoadingDialog waitingDialog;
    /**
     * Applied to the loading dialog on every showWaiting call while non-null. Set it before
     * showWaiting so it reaches a dialog created by that call.
     */
    private DialogInterface.OnCancelListener cancelListener = null;
    /**
     * Static, so the callback last set by any screen is the one BaseShareActivity reports to.
     */
    protected static ShareCallback shareCallback = null;
    /**
     * Reset to false in onCreate and set to true once the default back handling has run.
     */
    public boolean onBackPressed = false;
    /**
     * Starts at construction time, so with the default 500 ms window a tap in the first 500 ms
     * after creation is rejected.
     */
    private long lastClickTime = System.currentTimeMillis();
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug(logTag, "onRestoreInstanceState");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug(logTag, "onSaveInstanceState");
    }

    protected void initView() {
    }

    protected void addListener() {
    }

    /**
     * Chooses Main2Activity or MainActivity from AppUtils.useMain2Activity().
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing main instance forward and finishes the screens
     * above it, and finish() then closes this screen as well.
     */
    public void openMainActivity() {
        Intent intent;
        if (AppUtils.useMain2Activity()) {
            intent = new Intent(this, Main2Activity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, which is why this runs
        // ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        BaseApplication.bindTo(this);
        Logger.debug(logTag, "onCreate");
        // Removed again in finish(), and in onDestroy() for a destroy without finish().
        lifecycleHelper.addActivity(this);
        this.onBackPressed = false;
        this.activity = this;
        // Matches broadcasts whose action is "version"; the receiver reads their "versionText"
        // extra.
        IntentFilter filter = new IntentFilter("version");
        this.registerReceiver(versionReceiver, filter);
    }
    
    @Override
    protected void onResume() {
        Logger.debug(logTag, "onResume");
        // Forces portrait on every resume, so any other orientation is overridden each time the
        // screen returns. The check skips the request when the screen is already portrait.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(logTag, "onPause");
    }
    
    @Override
    public void finish() {
        Logger.debug(logTag, "finish");
        // Leaves the stack as soon as finishing starts, rather than waiting for onDestroy.
        lifecycleHelper.removeActivity(this);
        super.finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "onDestroy");
        lifecycleHelper.removeActivity(this);
        // Closes a loading dialog still attached to this window before the screen is torn down.
        dismissWaiting();
        if(versionReceiver != null) {
            this.unregisterReceiver(versionReceiver);
        }
    }
    
    public void setDialogCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    /**
     * The resource-id and single-argument overloads default to a cancellable dialog, and all of
     * them funnel into showWaiting(String, boolean).
     */
    public void showWaiting(int resId) {
        showWaiting(this.getString(resId), true);
    }
    
    public void showWaiting(String waitMsg) {
        showWaiting(waitMsg, true);
    }
    
    public void showWaiting(int resId, boolean isCancellable) {
        showWaiting(this.getString(resId), isCancellable);
    }
    
    /**
     * The first call creates, labels, shows and animates the dialog. While it exists, later calls
     * only change the text, so a different isCancellable has no effect until dismissWaiting clears
     * it.
     */
    public void showWaiting(String waitMsg, boolean isCancellable) {
        Logger.info("BaseActivity", "showMsg from " + getClass().getSimpleName());
        if (waitingDialog == null) {
            waitingDialog = new LoadingDialog(this, isCancellable);
            waitingDialog.setMessage(waitMsg, 0);
            waitingDialog.show();
            waitingDialog.startAnimation();
        } else {
            waitingDialog.updateMessage(waitMsg);
        }
        // Reapplied on each call, so a listener set after the dialog was created still takes
        // effect on the next showWaiting.
        if(cancelListener != null) {
            waitingDialog.setOnCancelListener(cancelListener);
        }
    }
    
    public void dismissWaiting() {
        // Only a showing dialog is stopped and dismissed, but the reference is always dropped, so
        // the next showWaiting builds a fresh dialog. It may be called when no dialog exists.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            Logger.info("BaseActivity ", "dismissWaiting=" + this.getClass().getSimpleName());
            waitingDialog.stopAnimation();
            waitingDialog.dismiss();
        }
        waitingDialog = null;
    }

    /**
     * Shares a local image with no title, empty content and URL, the QR option on, and no
     * callback.
     */
    public void shareImage(String path) {
        showShareWindow(path, null, "", "", true, null);
    }

    public void showShareWindow(String path, String title, String content, String url, boolean showQr, final ShareCallback callback) {
        // A new manager is made per call and kept in the field, so later activity results and
        // Weibo responses go to the manager behind the most recent dialog.
        shareManager = new ShareManager();
        if (UiUtils.getTopActivity() != null) {
            shareDialog = shareManager.createShareDialog(this, url, path, title, content, showQr);
        } else {
            shareDialog = shareManager.createShareDialog(this, url, path, title, content, showQr);
        }
        // Stores the callback in the static field before the dialog is shown.
        setShareCallback(callback);
        shareDialog.show();
    }

    public void showShareWindow(String path, String title, String content, String url) {
        showShareWindow(path, title, content, url, false, null);
    }

    public void showShareWindow(String path, String title, String content, String url, final ShareCallback callback) {
        showShareWindow(path, title, content, url, false, callback);
    }

    /**
     * Passes share-flow activity results to the current ShareManager, and does nothing if no share
     * dialog was opened from this screen.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Works like authorizeCallBack, but for Weibo responses.
     */
    public void handleResponse(Intent intent, IWeiboHandler.Response response) {
        if (shareManager != null) {
            shareManager.handleWeiboResponse(intent, response);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.onBackPressed = true;
    }

    /**
     * Builds a notification whose content intent opens MainActivity. On API 11 to 15 it ends with
     * getNotification, because Notification.Builder.build() exists only from API 16.
     */
    public void showNotification(String title, String details){
        Logger.debug(logTag, "showNotification");
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());
        String today = sdf.format(new Date());
        
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent it = new Intent(this, MainActivity.class);
        
        // Uses request code 0 with no flags, so Android returns the same PendingIntent for this
        // MainActivity intent on every call.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, it, 0);
        Notification n = null;
        if (Build.VERSION.SDK_INT < 11) {
            n = new Notification();
            n.icon = R.drawable.ic_launcher;
            n.tickerText = details;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            nManager.notify(0, n);
        } else if (Build.VERSION.SDK_INT < 16) {
            n = new Notification.Builder(activity)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(details)
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true).getNotification();
        } else {
            n = new Notification.Builder(activity)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(details)
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis()).build();
        }
        // Posted with id 1, so each call replaces the previous notification with that id instead
        // of adding another.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(1, n);
    }
    
    class VersionReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if(null != intent) {
                String message = intent.getStringExtra("versionText");
            }
        }
    }

    /**
     * Returns the newly placed fragment, or null when nothing changed. A new instance is built
     * through the class's public no-argument constructor and replaces the content of container.
     */
    protected synchronized CommonFragment switchFragment(Class cls, boolean hideMenu, FragmentManager fragmentManager, CommonFragment currentFragmentRef, int container, boolean add) {
        // MirrorSplineFragment needs API 18 or higher. Below that the user sees a message and no
        // transaction is started.
        if(MirrorSplineFragment.class == cls && android.os.Build.VERSION.SDK_INT < 18) {
            UiUtils.showMessage(getString(R.string.main_nonsupport_model));
            return null;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            // Choosing the fragment already shown does not rebuild it, though the menu may still
            // be toggled; null tells the caller nothing was swapped.
            if (currentFragment.getClass() == cls) {
                if (hideMenu) {
                    toggleMenu();
                }
                return null;
            }
            fragmentTransaction.remove(currentFragment);
        }
        CommonFragment fragment = null;
        if (cls != null) {
            try {
                Constructor c;
                // Any failure, such as a missing public constructor or a class that is not a
                // CommonFragment, is printed and leaves fragment null. In that case nothing is
                // committed and currentFragment keeps its old value. The preference is written
                // only after construction succeeds.
                c = cls.getConstructor();
                fragment = (CommonFragment) c.newInstance();
                AppPrefsUtil.getPreferences().edit().putString("key_last_fragment_name", cls.getName()).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fragmentTransaction != null && fragment != null) {
            fragmentTransaction.replace(container, fragment);
            // Allows the switch even after onSaveInstanceState, though the change can then be lost
            // if the state is restored.
            fragmentTransaction.commitAllowingStateLoss();

            currentFragment = fragment;
            if (hideMenu) {
                toggleMenu();
            }
            // User info is refreshed for every fragment except the mirror home and guide
            // fragments.
            if(cls != MirrorHomeFragment.class && cls != MirrorGuideFragment.class) {
                UserInfoManager.getInstance().refresh();
            }
            if(cls != MirrorSplineFragment.class) {
            }
            addFrmListener();
        }
        // Holds the new fragment on success. If cls was null or construction failed, it is the
        // previous fragment.
        return currentFragment;
    }

    protected void addFrmListener() {
        Logger.debug(logTag, "addFrmListener");
    }

    protected void toggleMenu() {
        Logger.debug(logTag, "toggleMenu");
    }
    
    public void setShareCallback(ShareCallback callback) {
        shareCallback = callback;
    }
    
    public boolean isValidClick() {
        return isValidClick(500);
    }
    
    /**
     * Returns true when at least w ms have passed since the previous call, and updates the
     * timestamp even on rejection. Example with w = 500 and a previous call at 1000: a call at
     * 1300 returns false, one at 1700 returns false because it is 400 after 1300, and one at 2300
     * returns true.
     */
    public boolean isValidClick(int w) {
        boolean flag = System.currentTimeMillis() - lastClickTime >= w;
        lastClickTime = System.currentTimeMillis();
        return flag;
    }
}
