/*
 * Main tabbed screen that holds the scan, detection and mine fragments and shows one at a time by
 * hiding and showing instead of replacing. It keeps a badge in step with counts in a
 * SparseIntArray. Key 201 is set by the firmware check and by bus events, key 301 is cleared by a
 * bus event, and key 102 marks a detection refresh for onRestart. After each change,
 * selectBadgeTab shows or hides the badge. The activity registers on the RxBus in onCreate and
 * unregisters in onDestroy.
 */
package com.zenvonix.skintouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.event.rxbus2.Subscribe;
import com.zenvonix.cblib.event.rxbus2.ThreadMode;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.pk.PkDataLoader;
import com.zenvonix.detection.util.DisplayNames;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.discovery.MineFragment;
import com.zenvonix.me.ui.activity.MirrorUpgradeActivity;
import com.zenvonix.me.ui.activity.MyMsgActivity;
import com.zenvonix.skintouch.base.BaseActivity;
import com.zenvonix.skintouch.dialog.DeviceMenuDialog;
import com.zenvonix.skintouch.dialog.TabMainFragment;
import com.zenvonix.skintouch.mirror.DetectionDataSyncManager;
import com.zenvonix.skintouch.mirror.MirrorUpgradeManager;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.util.LoginUtils;
import com.zenvonix.user.view.activity.UserLoginActivity;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;
import com.luck.picture.lib.R;
import scan.core.app.fragment.main.ScanFragment;

public class HomeActivity extends BaseActivity {
    /**
     * The fragment now shown; switchFragment updates it and hides it on the next switch.
     */
    BaseFragment currentFragment;
    TabMainFragment detectionMainFragment;
    ScanFragment scanFragment;
    MineFragment mineFragment;

    int currentTab = 2;
    /**
     * Null until initBadgeCounts runs, which is why most writers check it first.
     */
    SparseIntArray badgeCounts;
    ImageView upgradeBadgeView;

    String userDataEditFragmentTag = "user_data_edit_fragment";
    DeviceMenuDialog deviceMenuFragment;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    /**
     * One listener instance is shared by every login dialog this activity opens.
     */
    LoginCallback loginListener = new LoginStatusListener(this);

    @Override
    protected int  getLayoutId() {
        return 2131427382;
    }

    @Override
    protected void initView() {
        upgradeBadgeView = (ImageView) findViewById(2131296806);
        radioButton3 = (RadioButton) findViewById(2131297022);
        radioButton2 = (RadioButton) findViewById(2131297020);
        radioButton1 = (RadioButton) findViewById(2131297021);
    }
    @Override
    protected void initListener(){
        // Uses the radio buttons found in initView, so initView must run first.
        radioButton1.setOnClickListener(new MirrorTabClickListener(this));
        radioButton2.setOnClickListener(new DetectionTabClickListener(this));
        radioButton3.setOnClickListener(new MineTabClickListener(this));

        radioButton1.setOnLongClickListener(new AppNameLongClickListener(this));
        radioButton2.setOnLongClickListener(new DebugLongClickListener(this));
    }


    /**
     * Indexes 1 to 3 map to radioButton1 to radioButton3: the chosen one is checked and given
     * title_color, the others are unchecked with text_color, and any other index changes nothing.
     */
    final void setSelectedTab(int tabIndex) {
        if (tabIndex == 1) {
            radioButton1.setChecked(true);
            radioButton3.setChecked(false);
            radioButton2.setChecked(false);
            radioButton1.setTextColor(ContextCompat.getColor(activity, R.color.title_color));
            radioButton2.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
            radioButton3.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        } else if (tabIndex == 2) {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            radioButton3.setChecked(false);
            radioButton1.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
            radioButton2.setTextColor(ContextCompat.getColor(activity, R.color.title_color));
            radioButton3.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        } else if (tabIndex == 3) {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(true);
            radioButton1.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
            radioButton2.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
            radioButton3.setTextColor(ContextCompat.getColor(activity, R.color.title_color));
        }
    }

    @Override
    protected void initContent() {
        // Each fragment is created only while its field is null, so a repeated call reuses the
        // existing instances.
        if (scanFragment == null) {
            boolean canLogin = true;
            scanFragment = ScanFragment.newInstance(canLogin);
        }

        if (detectionMainFragment == null) {
            detectionMainFragment = TabMainFragment.newInstance();
        }

        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }

        // On the first call currentFragment is null, so the detection fragment is added to the
        // container rather than swapped in.
        switchFragment(currentFragment, detectionMainFragment, "DetectionMainFragment");

        initData();

        // Closes any login screens still open once home is shown.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(UserLoginActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(UserLoginDialogActivity.class);
    }

    @Override
    protected void initEvent() {

    }

    private void initData(){
        DisplayNames.initDimensionNames();
        // Must run before checkFirmwareUpgrade, whose call to selectBadgeTab reads badgeCounts
        // without a null check.
        initBadgeCounts();
        checkFirmwareUpgrade();

        new MirrorUpgradeManager().checkUpgrade(new BooleanResultCallback(this));

        // 加载用户头像信息
        LoginUser loginUser = SessionManager.getInstance().getLoginUser(activity);
        // The avatar, unread count and sync work start only when a login user exists.
        if (loginUser != null) {
            LoginUtils.loadAvatarInto(activity, loginUser.getAvatarUrl());
            loadUserInfo();
        }
    }

    private void stopDetectionFragment() {
        // The isAdded guard keeps these calls away from a fragment that is not attached.
        if (detectionMainFragment != null && detectionMainFragment.isAdded()) {
            detectionMainFragment.refreshIpl();
        }
    }

    private void startDetectionFragment() {
        if (detectionMainFragment != null && detectionMainFragment.isAdded()) {
            detectionMainFragment.refreshRf();
        }
    }

    final void reloadDetectionFragment() {
        if (detectionMainFragment != null && detectionMainFragment.isAdded()) {
            detectionMainFragment.refreshDetection();
        }
    }

    /**
     * Callers can stop on false; by then the login dialog has already been opened.
     */
    final boolean checkLoggedIn() {
        if (SessionManager.getInstance().isLoggedIn(activity)) {
            return true;
        }
        showLoginDialog();
        return false;
    }

    // 选择需要提示的TAB
    final void selectBadgeTab() {
        int selectedIndex = -1;
        // The last positive entry wins. SparseIntArray iterates keys in ascending order, so 301
        // takes precedence over 201. Key 102 is a refresh flag, not a badge, and is skipped.
        for (int i = 0; i < badgeCounts.size(); i++) {
            if(badgeCounts.keyAt(i) != 102 && badgeCounts.valueAt(i) > 0) {
                selectedIndex = i;
            }
        }

        // Example: with 201 and 301 at 0 and only 102 at 1, the index stays -1 and the badge is
        // hidden.
        if (selectedIndex > -1 && selectedIndex < badgeCounts.size()) {
            int badgeTab = badgeCounts.keyAt(selectedIndex);
            openBadgeTarget(badgeTab);
        } else {
            hideUpgradeBadge();
        }
    }

    /**
     * 展示消息分类小红点
     */
    private void openBadgeTarget(int badgeTab) {
        // The badge view is shown for any key; only 301 and 201 also mark an item in the mine
        // fragment, and the other mark is left as it was.
        upgradeBadgeView.setVisibility(View.VISIBLE);
        switch (badgeTab) {
            case 301:
                if (mineFragment != null && mineFragment.isAdded()) {
                    mineFragment.setItemPointVisible(MyMsgActivity.class, true);
                }
                break;

            case 201:
                if (mineFragment != null && mineFragment.isAdded()) {
                    mineFragment.setItemPointVisible(MirrorUpgradeActivity.class, true);
                }
                break;

            default:
                break;
        }
    }

    private void hideUpgradeBadge() {
        // Clears the badge and both item marks together.
        upgradeBadgeView.setVisibility(View.GONE);
        if (mineFragment != null && mineFragment.isAdded()) {
            mineFragment.setItemPointVisible(MirrorUpgradeActivity.class, false);
            mineFragment.setItemPointVisible(MyMsgActivity.class, false);
        }
    }
    private void initBadgeCounts() {
        // The early return keeps counts already collected if this runs again.
        if (badgeCounts != null) {
            return;
        }
        // 201: 固件升级提示, 301: 消息提示
        badgeCounts = new SparseIntArray();
        badgeCounts.put(201, 0);
        badgeCounts.put(301, 0);
    }

    private void initDeviceManager() {
        // Reached only through loadUserInfo, after a login user was found.
        DetectionDataSyncManager.getInstance().uploadAllData(false);
        DetectionDataSyncManager.getInstance().uploadPendingImages();
        DetectionDataSyncManager.getInstance().uploadNursePlan(activity);
        DetectionDataSyncManager.getInstance().startDetectionSync();
    }

    private void checkFirmwareUpgrade() {
        MirrorFirmware firmware = new MirrorFirmwareStore(AppUtils.getContext()).getFirmware();
        // Missing firmware counts as no upgrade, which clears key 201.
        boolean isUpgrade = (firmware != null) ? firmware.getUpgradeFlag() : false;
        if (badgeCounts != null) {
            badgeCounts.put(201, isUpgrade?1:0);
        }
        selectBadgeTab();
    }

    protected void showLoginDialog() {
        SessionManager.getInstance().openLoginDialog(this,loginListener);
    }

    private void loadUserInfo() {
        int userId = GeneralUtil.getCurrentUserId();
        new MeApiClient().getUnreadCount(userId, new UnreadCountCallback(this));

        new PkDataLoader().download();
        if (SessionManager.getInstance().isLoggedIn(activity)) {
            DetectionDataSyncManager.getInstance().syncAll(new SyncResultCallback(this));
        }

        initDeviceManager();
    }

    /**
     * The device picked in the device menu becomes the saved device type.
     */
    final void useSelectedDeviceType(TestDeviceType deviceType) {
        AppPrefs.saveDeviceType(activity, deviceType.getCode());
        onDeviceTypeChanged(deviceType);
    }

    /**
     * The mirror was let go while the phone is on its Wi-Fi: the detection tab shows the state
     * again.
     */
    final void onNoConnection(boolean noConnection) {
        if (noConnection && detectionMainFragment != null && detectionMainFragment.isAdded()) {
            detectionMainFragment.checkMirrorConnection();
        }
    }

    private void onDeviceTypeChanged(TestDeviceType testDeviceType) {
        switch (testDeviceType) {
            default:
                break;
        }
    }

    public void showDeviceMenu() {
        // Works as a toggle: a visible menu is dismissed and dropped instead of opening a second
        // one, and dismissAllowingStateLoss avoids the exception raised once state is saved.
        if (deviceMenuFragment != null && deviceMenuFragment.isVisible()) {
            deviceMenuFragment.dismissAllowingStateLoss();
            deviceMenuFragment = null;
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        deviceMenuFragment = new DeviceMenuDialog();
        deviceMenuFragment.show(manager, "fragment_menu_dialog");
        // The listener is set on the dialog just shown, and selected devices reach
        // DeviceTypeListener.
        deviceMenuFragment.setOnDeviceSelectedListener(new DeviceTypeListener(this));
    }

    public void switchFragment(Fragment from, Fragment to,String tag){
        // Nothing happens when there is no target or the target is already current.
        if (to == null || from == to) {
            return;
        }

        // 开启事务，fragment的切换使用add()和hide()，而不是replace();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (from == null) {
            // commitNow runs the transaction at once, so isAdded is already true on the next
            // switch, and AllowingStateLoss lets it run after state has been saved.
            transaction.add(2131296623,to,tag).commitNowAllowingStateLoss();
        } else {
            //如果to还没添加add
            if (!to.isAdded()) {
                transaction.hide(from).add(2131296623,to,tag).commitNowAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitNowAllowingStateLoss();
            }
        }
        // The target must be a BaseFragment, or this cast throws ClassCastException.
        currentFragment = (BaseFragment)to;
    }

    /**
     * This starts at 0, so the first back press always shows the toast.
     */
    private long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // Example: a press 1500 ms after the toast exits, while a press after 2500 ms shows the
        // toast again and restarts the window.
        if(System.currentTimeMillis() - lastBackPressTime > 2000){
            AppUtils.showToastByResId(2131689623);
            lastBackPressTime = System.currentTimeMillis();
        }else{
            super.onBackPressed();
            // After the default back handling, the whole process is ended rather than only this
            // activity.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps the same subscriber from being registered twice.
        if (!com.zenvonix.cblib.event.rxbus2.RxBus.getDefault().isRegistered(this)) {
            com.zenvonix.cblib.event.rxbus2.RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (com.zenvonix.cblib.event.rxbus2.RxBus.getDefault().isRegistered(this)) {
            com.zenvonix.cblib.event.rxbus2.RxBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(IntValue intValue) {
        // 402 and 502 refresh the detection fragment, 202 and 203 set or clear key 201, 303 clears
        // key 301 and its item mark, and 102 sets the refresh flag; other values change nothing.
        switch (intValue.value) {
            case 402:
                startDetectionFragment();
                break;

            case 502:
                stopDetectionFragment();
                break;

            case 202:
                if (badgeCounts != null) {
                    badgeCounts.put(201, 1);
                }
                break;

            case 203:
                if (badgeCounts != null) {
                    badgeCounts.put(201, 0);
                }
                break;

            case 303:
                if (badgeCounts != null) {
                    badgeCounts.put(301, 0);
                }
                if (mineFragment != null && mineFragment.isAdded()) {
                    mineFragment.setItemPointVisible(MyMsgActivity.class, false);
                }
                break;

            case 102:
                if (badgeCounts != null) {
                    badgeCounts.put(102, 1);
                }
                break;
        }

        // Runs for every event, including ones that changed nothing, so the badge is recomputed
        // from the current counts.
        selectBadgeTab();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The flag is cleared only when the refresh ran; if the fragment is not attached, it stays
        // set for the next restart.
        if (badgeCounts != null && badgeCounts.get(102) > 0) {
            if (detectionMainFragment != null && detectionMainFragment.isAdded()) {
                detectionMainFragment.refreshDetection();
                badgeCounts.put(102, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to all three fragments. currentFragment receives it separately only
        // when it is not one of them.
        if (scanFragment != null) {
            scanFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (detectionMainFragment != null) {
            detectionMainFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (currentFragment != null && currentFragment != scanFragment
                && currentFragment != detectionMainFragment && currentFragment != mineFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
