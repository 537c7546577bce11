/*
 * Discovery screen that shows skin products in a ViewPager. The constructor builds the handler,
 * the countdown timer and the network receiver, so loadData can start them and onDestroy can stop
 * them. loadData reads the intent extras and, when opened from the mirror, shows progress,
 * registers the receiver for connectivity changes and starts the timer. initListeners wires three
 * tabs but hides the tab bar and gives the pager only the recommend fragment. setEffect picks the
 * title text from the recommend flag, the effect name and the login state.
 */
package com.zenvonix.me.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.R;
import com.zenvonix.me.discovery.OldSkinProductFragment;
import com.zenvonix.me.discovery.SkinProductFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 原料列表、产品列表、购买界面
 */
public class DiscoveryActivity extends CommonActivity implements View.OnClickListener {

    String TAG = DiscoveryActivity.class.getSimpleName();
    private View mainView;

    private LinearLayout topBar;
    private TextView productTab;
    private TextView productInfoTab;
    private TextView marketTab;

    /**
     * Fragment list for the pager; after initListeners it holds only recommendFragment.
     */
    List<Fragment> mFragments = new ArrayList<>();

    ViewPager viewPager;
    /**
     * Tab positions, used both as indexes into tabs and as pager page numbers in onClick.
     */
    private static final int POSITION_PRODUCT = 0;
    private static final int POSITION_PRODUCT_INFO = 1;
    private static final int POSITION_MARKET = 2;

    private TextView[] tabs = new TextView[3];

    FragmentManager fragmentManager;
    /**
     * Gets activity results only when the user is logged out, and only when it is non-null.
     */
    OldSkinProductFragment discoveryFragment;
    SkinProductFragment2 recommendFragment;

    WebView webView = null;
    public boolean isRecommend;
    private TitleBar titleBar;

    public boolean isFromMirror;

    private String skinName;
    private String effectName;
    private FragmentPagerAdapter pagerAdapter;

    public Handler mainHandler;

    static final int CHANGE_NETWORK_SUCCESS = 0x2001;
    static final int CHANGE_NETWORK_TIMEOUT = 0x2002;

    /**
     * Field initialisation happens here so timeoutTimer and networkReceiver exist before loadData
     * starts or registers them and before onDestroy cancels or unregisters them.
     */
    public DiscoveryActivity() {
        mainHandler = new Handler(new DiscoveryMessageHandler(this));
        timeoutTimer = new DiscoveryCountDownTimer(this, 10100L, 10000L);
        networkReceiver = new DiscoveryNetworkReceiver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery;
    }

    @Override
    protected void loadData() {
        isRecommend = getIntent().getBooleanExtra("recommend", false);
        // When true, loadData also shows progress, listens for connectivity changes and starts the
        // timer.
        isFromMirror = getIntent().getBooleanExtra("mirror2discovery", false);
        // When isRecommend is true, setEffect dereferences titleBar, so it must already be set.
        setSkin(getIntent().getStringExtra("skin"));
        setEffect(getIntent().getStringExtra("effect"));
        if (isFromMirror) {
            // 来自镜子时，注册网络监听并启动计时
            showProgress();
            registerNetworkReceiver(this);
            timeoutTimer.start();
        }
    }

    @Override
    protected void initData2() {
    }

    @Override
    protected void initListeners() {
        mainView = findViewById(R.id.main);
        titleBar = (TitleBar) findViewById(R.id.rl_title);

        topBar = (LinearLayout) findViewById(R.id.ll_topbar);
        productTab = (TextView) findViewById(R.id.tv_skin_product);
        tabs[POSITION_PRODUCT] = productTab;
        productInfoTab = (TextView) findViewById(R.id.tv_skin_product_info);
        tabs[POSITION_PRODUCT_INFO] = productInfoTab;
        marketTab = (TextView) findViewById(R.id.tv_market);
        tabs[POSITION_MARKET] = marketTab;
        // 初始化切换页面
        viewPager = (ViewPager) findViewById(R.id.id_viewpager);

        fragmentManager = getSupportFragmentManager();

        // 注册点击事件
        productTab.setOnClickListener(this);
        productInfoTab.setOnClickListener(this);
        marketTab.setOnClickListener(this);

        titleBar.setSubMenuVisible(View.INVISIBLE);
        recommendFragment = new SkinProductFragment2();

        mFragments.add(recommendFragment);

        // The bar holding the three tabs is hidden, so their click listeners only matter if it is
        // shown again.
        topBar.setVisibility(View.GONE);

        pagerAdapter = new DiscoveryPagerAdapter(this, fragmentManager);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new DiscoveryPageChangeListener(this));
        titleBar.setSubMenuOnClickListener(new DiscoverySiftClickListener(this));
        titleBar.setNavigationOnClickListener(new DiscoveryBackClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Unknown view ids fall back to the product tab with no event logged. Example: tapping the
        // market tab sets position 2, logs "discovery_shop" and moves the pager to page 2.
        int position = POSITION_PRODUCT;
        if (view.getId() == R.id.tv_skin_product) {
            MobclickAgent.onEvent(activity, "discovery_cosmeticinfo");
        } else if (view.getId() == R.id.tv_skin_product_info) {
            position = POSITION_PRODUCT_INFO;
            MobclickAgent.onEvent(activity, "discovery_cosmetic_fuli");
        } else if (view.getId() == R.id.tv_market) {
            position = POSITION_MARKET;
            MobclickAgent.onEvent(activity, "discovery_shop");
        }

        viewPager.setCurrentItem(position);
    }

    public String getEffect() {
        return effectName;
    }

    public String getSkin() {
        return skinName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the result by login state: recommendFragment when logged in, otherwise
        // discoveryFragment, each only if non-null.
        if (GeneralUtil.isLoggedIn()) {
            if (recommendFragment != null) {
                recommendFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (discoveryFragment != null) {
                discoveryFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller before finishing.
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiverFrom(this);
        // Both run on every destroy, whether or not the screen came from the mirror and registered
        // the receiver.
        timeoutTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through webView history when it has any; otherwise the key gets
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setEffect(String effect) {
        this.effectName = effect;
        // In recommend mode the title is always the custom-me string, whatever the effect.
        if (isRecommend) {
            titleBar.setTitleBarText(getString(R.string.discover_custom_me));
        } else {
            if (titleBar != null) {
                // Example: an empty effect with a logged-in user shows the ds_wom string; an empty
                // effect when logged out leaves the title unchanged.
                if (effect != null && effect.length() > 0) {
                    titleBar.setTitleBarText(effect);
                } else if (GeneralUtil.isLoggedIn()) {
                    titleBar.setTitleBarText(getString(R.string.ds_wom));
                }
            }
        }
    }

    public void setSkin(String skin) {
        this.skinName = skin;
    }

    BroadcastReceiver networkReceiver;

    /**
     * Nulls the field after unregistering, so later calls do nothing. If unregisterReceiver
     * throws, for example for a receiver never registered, the exception is logged and the field
     * stays set.
     */
    public void unregisterNetworkReceiverFrom(Context context) {
        try {
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
        Logger.info(TAG, "[unregisterNetworkReceiver]");
    }

    CountDownTimer timeoutTimer;

    /**
     * 注册网络监听
     */
    private void registerNetworkReceiver(Context context) {
        Logger.debug(TAG, "[registerNetworkReceiver]  CONNECTIVITY_CHANGE_ACTION");
        IntentFilter filter = new IntentFilter();
        // This action string is the platform connectivity-change broadcast.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.setPriority(1000);
        context.registerReceiver(networkReceiver, filter);
    }
}
