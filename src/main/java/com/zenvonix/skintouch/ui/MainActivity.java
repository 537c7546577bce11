/*
 * Builds the main page around a SlidingMenu attached to the activity content, with a MenuFragment
 * in app_left_frame and a content fragment in fl_container. The first content fragment depends on
 * locale: MirrorHomeFragment for Chinese, otherwise MirrorFragment with a mirror listener.
 * onCreate then opens the menu once on first launch, tries to switch to the fragment class named
 * in preferences, and starts a StatusCheckThread. Later switches go through turnToFragment, which
 * hands currentFragment to BaseActivity.switchFragment. Back is handled by a registered
 * OnBackClickListener when one is set, otherwise by a double-press rule.
 */
package com.zenvonix.skintouch.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.LanguageUtil;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.devices.common.CommonFragment;
import com.zenvonix.skintouch.ui.devices.common.MenuFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorHomeFragment;
import com.zenvonix.skintouch.ui.devices.mirror.MirrorPageFragment;
import com.zenvonix.skintouch.ui.devices.mirror.view.OnBackClickListener;
import com.umeng.analytics.MobclickAgent;
import com.slidingmenu.lib.SlidingMenu;

import java.io.Serializable;

/**
 * 主页
 *
 */
public class MainActivity extends BaseActivity {
    /**
     * Also used as the preferences key that records whether the menu has been auto-opened once.
     */
    private final String TAG = MainActivity.class.getSimpleName();

    private LinearLayout titleBarLeft;
    private TextView titleBarRight;
    private FrameLayout containerLayout;

    private MainActivity.PageType currentPage;
    private CommonFragment currentFragment;
    private FragmentManager fragmentManager;
    /** 返回键点击监听，不为空时由它处理返回键 */
    private OnBackClickListener backClickListener = null;

    LinearLayout titleBar;
    public enum PageType implements Serializable {
        NULL, Login, Setting, MicroMirror,Moist, Mizi, NoDevice, About, Help;
    }

    /**
     * Time of the last Back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    long lastExitClickTime = 0;
    SlidingMenu slidingMenu;
    /**
     * 0 means no height is recorded, and getTitleBarHeight then falls back to 48 dp.
     */
    int titleBarHeight = 0;
    private MenuFragment leftMenuFragment;

    private ImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /*获取侧滑菜单控件*/
        slidingMenu = new SlidingMenu(this, null, R.style.AppTheme);
        fragmentManager = getSupportFragmentManager();//获取Fragment管理器
        leftMenuFragment = new MenuFragment();//创建一个新的侧滑菜单界面对象

        initView();
        // Must follow initView, since the title bar views it wires are found there, and must
        // follow the creation of leftMenuFragment.
        bindClickListeners();

        slidingMenu.setMode(SlidingMenu.LEFT);//设置侧滑菜单出现的位置
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);//设置上方视图的触摸模式
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);

        slidingMenu.setShadowDrawable(R.drawable.shadow);
        // 设置滑动菜单视图的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 230 dp converted to pixels for this device's screen density.
        slidingMenu.setBehindWidth(UiUtils.dpToPx(230));

        // 设置slidingmenu滑动时的渐变程度
        slidingMenu.setFadeDegree(0.35f);
        // 使SlidingMenu附加在Activity上
         slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        // 设置菜单布局
         slidingMenu.setMenu(R.layout.app_left_frame);

        currentPage = PageType.MicroMirror;

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Only the non-Chinese MirrorFragment gets a mirror listener; MirrorHomeFragment is added
        // without one.
        if ((LanguageUtil.isChinese())) {
            currentFragment = new MirrorHomeFragment();
        } else {
            currentFragment = new MirrorFragment();
            ((MirrorFragment) currentFragment).setMirrorListener(new MirrorFragmentListener(this));
        }
        ft.replace(R.id.fl_container, currentFragment);
        ft.replace(R.id.app_left_frame, leftMenuFragment);
        ft.commitAllowingStateLoss();

        // The flag is false on first launch, so the menu is toggled open once and the flag is
        // saved as true; commit writes it synchronously.
        if (!AppPrefs.getPrefs().getBoolean(TAG, false)) {
            slidingMenu.toggle();
            AppPrefs.getPrefs().edit().putBoolean(TAG, true).commit();
        }

        String className = AppPrefs.getPrefs().getString( "key_last_fragment_name", null);
        if (className != null) {
            if (!LanguageUtil.isChinese()) {
                // Every "ZH" in the name is removed for non-Chinese locales, so a stored name such
                // as HomeZHFragment would load HomeFragment instead.
                className = className.replace("ZH", "");
            }

            try {
                // No history is kept for this restore; if the class cannot be found, the stack
                // trace is printed and the locale's default fragment stays shown.
                turnToFragment(Class.forName(className), false);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // 启动后台线程
        startBackgroundSync();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // 启动后台线程
    private void startBackgroundSync() {
        // A new thread is started on each onCreate, and it receives this activity.
        StatusCheckThread statusCheckTask = new StatusCheckThread(this);
        statusCheckTask.start();
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    public SlidingMenu getMenu() {
        return slidingMenu;
    }

    public void switchToFragment(PageType pageType, boolean isAnimate) {
    }

    public void refreshLeftSlideMenu() {
        // Invalidating the menu view requests a redraw of the sliding menu.
        slidingMenu.getMenu().invalidate();
    }

    public void turnToFragment(Class turnToFragment) {
        // Defaults to keeping history.
        this.turnToFragment(turnToFragment, true);
    }

    public synchronized void turnToFragment(Class turnToFragment, boolean needHistory, boolean LastFragmentFlag) {
        // currentFragment is not reassigned here, so it keeps the fragment set in onCreate.
        super.switchFragment(turnToFragment, needHistory, fragmentManager, currentFragment, R.id.fl_container,LastFragmentFlag);
    }

    /**
     * * 根据Fragment的State状态来切换每一个Fragment
     * @param turnToFragment
     * @param needHistory
     */
    public synchronized void turnToFragment(Class turnToFragment, boolean needHistory) {
        // Passes false as the final flag, the same as calling the three-argument form with
        // LastFragmentFlag false.
        super.switchFragment(turnToFragment, needHistory, fragmentManager, currentFragment, R.id.fl_container,false);
    }

    @Override
    protected void toggleMenu() {
        super.toggleMenu();
        // After the base toggle, the sliding menu flips between open and closed.
        slidingMenu.toggle();
    }

    @Override
    public void addFrmListener() {
        currentFragment.setListener(new FragmentOperationListener(this));

        currentFragment.setListener(new FragmentStateListener(this));
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        titleBarLeft.setOnClickListener(new TitleBarLeftClickListener(this));

        titleBarRight.setOnClickListener(new TitleBarRightClickListener(this));

        leftMenuFragment.setMenuListener(new LeftMenuListener(this));
    }

    /**
     * 刷新当前显示的fragment
     */
    final void refreshCurrentFragment() {
        if (currentFragment != null) {
            // Classes are compared with ==, so only these exact types match and subclasses do not;
            // MirrorFragment and MirrorPageFragment are refreshed, while MirrorHomeFragment gets
            // no call.
            if (currentFragment.getClass() == MirrorHomeFragment.class) {
            }

            if (currentFragment.getClass() == MirrorFragment.class) {
                ((MirrorFragment) currentFragment).refresh();
            }

            if (currentFragment.getClass() == MirrorPageFragment.class) {
                ((MirrorPageFragment) currentFragment).refresh();
            }
        }
    }

    @Override
    public void initView() {
        titleBar = (LinearLayout) findViewById(R.id.title_bar);

        titleBarLeft = (LinearLayout) findViewById(R.id.title_bar_left);
        titleBarRight = (TextView) findViewById(R.id.tv_title_bar_right);
        containerLayout = (FrameLayout) findViewById(R.id.fl_container);

        avatarView = (ImageView) findViewById(R.id.iv_photo);
        loadUserAvatar();
    }

    private void loadUserAvatar() {
        User user = BaseApplication.getInstance().findUser();
        // With no user found, nothing is loaded and the avatar view keeps its current image; this
        // also runs on each onResume, so a changed avatar shows after returning.
        if (user != null) {
            ImageUtils.getInstance().getImageLoader().displayImage(user.getAvatarUrl(),
                    avatarView);
            Logger.info("SettingActivity", "initData User = " + user);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserAvatar();

        // Registers a TitleBarLayoutListener on the title bar's view tree, which is notified after
        // layout passes.
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to Umeng analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setOnBackClickInterfaceListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public void onBackPressed() {
        // A registered backClickListener takes every Back press and bypasses the exit rule;
        // otherwise a second press within 2000 ms of the toast exits.
        if(backClickListener != null) {
            backClickListener.onBackClick();
        } else if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
            UiUtils.showToast(R.string.app_double_exit_tips);
            lastExitClickTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    public int getTitleBarHeight() {
        // Example: with titleBarHeight still 0 the result is 48 dp in pixels, which is 144 on a 3x
        // density screen; any other stored value is returned as it is.
        return titleBarHeight == 0 ? UiUtils.dpToPx(48) : titleBarHeight;
    }

}
