/*
 * Hosts the main screen: a DrawerLayout with a drawer menu fragment in fl_menu_container and a
 * device page in fl_main_container, plus three bottom tab radio buttons whose listeners drive page
 * switches. onCreate must run initView before addListener, because addListener wires the drawer
 * toggle, the menu listener, the tab listeners and the current fragment's slide listener onto
 * views and fragments created earlier. Two page pointers are kept: the inherited currentFragment
 * feeds turnToDevice and listenToCurrentFragment, while currentFragment2 tracks what switchContent
 * last showed. onAttachFragment refills null page fields, and onActivityResult routes results to a
 * page by request code.
 */
package com.zenvonix.skintouch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.widget.RadioButton;

import com.zenvonix.cblib.common.api.UserApi;
import com.zenvonix.cblib.common.data.AppDataManager;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;
import com.zenvonix.skintouch.ui.devices.common.CommonFragment;
import com.zenvonix.skintouch.ui.devices.common.DrawerMenuFragment;
import com.zenvonix.skintouch.ui.devices.common.MenuFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorHomeFragment;
import com.zenvonix.skintouch.ui.devices.mizi.MiziDeviceFragment;
import com.zenvonix.skintouch.ui.devices.mizi.MiziFragment;
import com.zenvonix.skintouch.ui.devices.moist.MoistFragment;
import com.zenvonix.skintouch.ui.tab.DiscoveryFragment;
import com.zenvonix.skintouch.ui.tab.MineFragment;

public class Main2Activity extends BaseActivity {

    /**记录上一次点击返回时的时间**/
    private long lastExitClickTime = 0;
    /**抽屉布局控件，用来实现抽屉效果**/
    DrawerLayout drawerLayout;
    /**菜单栏，用来实现抽屉效果**/
    private MenuFragment menuFragment;
    /**发现页面**/
    DiscoveryFragment discoveryFragment = new DiscoveryFragment();
    /**设备页面**/
    CommonFragment deviceFragment;
    /**我的页面**/
    CommonFragment mineFragment = new MineFragment();
    /**底部导航栏按钮**/
    private RadioButton tabDiscovery, tabDevice, tabMine;
    /**当前碎片页面**/
    private CommonFragment currentFragment2;
    /**碎片管理者**/
    private FragmentManager fragmentManager;
    /**日志标签**/
    String TAG = Main2Activity.class.getName();

    private void loadUserData(){
        UserApi.requestUserInfo(AppUtils.getUserId(), new UserDataCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // An id of -1 in the cached user info means no profile is loaded yet, so it is requested
        // through UserApi; any other id keeps the cached profile.
        if(AppDataManager.getInstance().getUserInfo().id==-1)
            loadUserData();
        // initView must come first, because addListener below dereferences drawerLayout and the
        // three tabs that initView fills.
        initView();
        // Both fragments must exist before the transaction and before addListener, which calls
        // menuFragment.setMenuListener and sets a listener on currentFragment.
        menuFragment=new DrawerMenuFragment();
        deviceFragment=new MirrorHomeFragment();
        /**添加抽屉界面**/
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transcation = fragmentManager.beginTransaction();
        transcation.replace(R.id.fl_menu_container,menuFragment);
        transcation.replace(R.id.fl_main_container,deviceFragment);
        // commitAllowingStateLoss commits even if the activity state was already saved, at the
        // cost that this change may not be restored afterwards.
        transcation.commitAllowingStateLoss();
        // Both pointers start at the device page, so the first switchContent hides it and the
        // first turnToDevice switches away from it.
        currentFragment = deviceFragment;
        currentFragment2=deviceFragment;
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isCancelUpgrade=AppDataManager.getInstance().getVersionInfo().isCancelUpgrade;
        boolean isVersionUpgrade=AppDataManager.getInstance().getVersionInfo().isVersionUpgrade;
        // The upgrade dialog appears on every resume while an upgrade is flagged and the user has
        // not cancelled it; the listener receives this activity.
        if(!isCancelUpgrade&&isVersionUpgrade){
            ConfirmDialog dlg=new ConfirmDialog(this);
            dlg.setDialogContent("版本升级",AppDataManager.getInstance().getVersionInfo().upgradeContent, R.string.common_confirm, R.string.common_cancel, new UpgradeDialogListener(this));
            dlg.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void initView() {

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        tabDiscovery=(RadioButton)findViewById(R.id.rb_tab_discovery);
        tabDevice=(RadioButton)findViewById(R.id.rb_tab_device);
        tabMine=(RadioButton)findViewById(R.id.rb_tab_mine);
    }

    @Override
    public void addListener() {
        /**抽屉状态初始化**/
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,  drawerLayout,
                R.string.navigation_drawer_open,  R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // syncState aligns the toggle with the drawer's current open or closed state right after
        // the toggle is registered.
        mDrawerToggle.syncState();
        menuFragment.setMenuListener(new MenuOperationListener(this));
        //底部按钮监听
        tabDiscovery.setOnCheckedChangeListener(new DiscoveryTabListener(this));
        tabMine.setOnCheckedChangeListener(new MineTabListener(this));
        tabDevice.setOnCheckedChangeListener(new DeviceTabListener(this));
        // Runs last so that currentFragment, set in onCreate just before addListener, is not null
        // when setListener is called on it.
        listenToCurrentFragment();
    }

    /**
     * 关闭抽屉效果
     */
    public void closeSlide(){
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops the user from opening it by
        // swiping until openSlide unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * 开启抽屉效果
     */
    public void openSlide(){
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    protected void listenToCurrentFragment(){
        currentFragment.setListener(new SlideSwitchListener(this));
    }

    /**
     * 根据Fragment的State状态来切换每一个Fragment
     * @param fragmentClass
     */
    public synchronized void turnToDevice(Class fragmentClass, boolean addToStack) {
        // Delegates with hideCurrentFragment false.
        this.turnToDevice(fragmentClass, addToStack, false);
    }

    /**
     * * 根据Fragment的State状态来切换每一个Fragment
     * @param fragmentClass
     * @param addToStack
     * @param hideCurrentFragment
     */
    public synchronized void turnToDevice(Class fragmentClass, boolean addToStack, boolean hideCurrentFragment) {
        // The base class does the transaction in fl_main_container; a null return leaves both
        // pointers unchanged, and the slide listener is set again either way so the shown
        // fragment, new or old, reports to this activity.
        CommonFragment newFragment = super.switchFragment(fragmentClass, addToStack, fragmentManager, currentFragment, R.id.fl_main_container,hideCurrentFragment);
        if(newFragment != null) {
            currentFragment = newFragment;
            currentFragment2=newFragment;
        }
        listenToCurrentFragment();
    }

    /**
     * 用来切换碎片的方法
     * @param containerViewId
     * @param from
     * @param to
     */
    public void switchContent(int containerViewId, CommonFragment from, CommonFragment to) {
        // Does nothing when to is already current. Example: going from the device page to a not
        // yet added mine page hides device and adds mine; switching back finds device added, so it
        // hides mine and shows device. currentFragment is not updated here, so turnToDevice still
        // starts from its own pointer.
        if (currentFragment2 != to) {
            currentFragment2 = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(containerViewId, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    public void switchContent(CommonFragment to) {
        // Uses currentFragment2 as the page to hide and the main container as the target.
        switchContent(R.id.fl_main_container,currentFragment2, to);
    }
    /**
     *   碎片附加时，恢复为空的碎片引用
     * */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Logger.debug(TAG,"onAttachFragment");
        // 边界处理
        if(discoveryFragment == null && fragment instanceof DiscoveryFragment) {
            discoveryFragment = (DiscoveryFragment) fragment;
        } else if(deviceFragment == null) {
            if(fragment instanceof MirrorHomeFragment) {
                deviceFragment = (MirrorHomeFragment) fragment;
            } else if(fragment instanceof MoistFragment) {
                deviceFragment = (MoistFragment) fragment;
            } else if(fragment instanceof MiziFragment) {
                deviceFragment = (MiziFragment) fragment;
            }
            else if (fragment instanceof MiziDeviceFragment) {
                deviceFragment = (MiziDeviceFragment) fragment;
            }
        } else if(mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
    }

    @Override
    protected void toggleMenu() {
        super.toggleMenu();
        // After the base toggle the left drawer is closed, so a menu toggle here always ends with
        // the drawer shut.
        drawerLayout.closeDrawer(Gravity.LEFT);
    }


    @Override
    protected void addFrmListener() {
        super.addFrmListener();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it exits only if pressed again within 2000
        // ms, for example a press at 5000 shows the toast and a press at 6500 (a gap of 1500)
        // exits. lastExitClickTime starts at 0, so the first press always shows the toast.
        DrawerLayout drawer = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        // 边栏打开时，则关闭边栏
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
            UiUtils.showToast(R.string.app_double_exit_tips);
            lastExitClickTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理多碎片模式下的返回业务逻辑
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Routing by request code: 0 goes to discoveryFragment, 1 to deviceFragment, 2 to
       // mineFragment. For example, code 1 with a non-null device page reaches only that page, and
       // any other code reaches none of them. super runs afterward in every case.
       if(discoveryFragment != null && requestCode == 0) {
           discoveryFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(deviceFragment != null && requestCode ==1) {
            deviceFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(mineFragment != null && requestCode ==2) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
