/*
 * Runs the discovery screen, which has a title bar, three tab labels and a ViewPager, with one
 * DiscoverFragment in the fragment list. Intent extras set the two flags and the skin and effect
 * values, and setEffect uses the flag to choose the title text. When "mirror2discovery" is true,
 * it shows a waiting message, registers a connectivity receiver and starts a countdown. onDestroy
 * then unregisters that receiver and cancels the countdown. A tab click highlights its tab through
 * selectTab and moves the pager to the same position. Results from started activities are handed
 * to the DiscoverFragment.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.content.BroadcastReceiver;
import com.umeng.analytics.MobclickAgent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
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

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryActivity extends BaseActivity implements View.OnClickListener {

	String logTag = DiscoveryActivity.class.getSimpleName();
	
	private View rootView;
	private ItemTitlebar titleBar;
	private LinearLayout topBar;
	private TextView skinProductTab;
	private TextView skinProductInfoTab;
	private TextView marketTab;

	List<Fragment> fragments = new ArrayList<>();
	/**
	 * Index 0 to 2 matches the pager position used by onClick and selectTab. initViews fills the
	 * array, so selectTab must not run before it.
	 */
	private TextView[] tabs = new TextView[3];
	FragmentManager fragmentManager;
	DiscoverFragment discoverFragment;
	private FragmentPagerAdapter pagerAdapter;
	ViewPager viewPager;

	/**
	 * Only onKeyDown reads this. While it is null, the Back key always gets the default handling.
	 */
	WebView webView = null;
	public boolean isRecommend;
	public boolean isFromMirror;
	private final int requestCodeFirst = 8193;
	private final int requestCodeSecond = 8194;
	
	private String skin;
	private String effect;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery);
		this.activity = this;

		// This must come before setEffect, which writes to titleBar, and before selectTab, which
		// reads tabs.
		this.initViews();

		// isRecommend is read before setEffect runs because setEffect picks the title from it.
		this.isRecommend = this.getIntent().getBooleanExtra("recommend", false);
		this.isFromMirror = this.getIntent().getBooleanExtra("mirror2discovery", false);
		
		this.setSkin(this.getIntent().getStringExtra("skin"));
		this.setEffect(this.getIntent().getStringExtra("effect"));

		// Puts the tab highlight and the title bar's right text in the state for page 0.
		this.selectTab(0);

		// mirror2Home
		if (this.isFromMirror) {
			// The receiver and the roughly ten-second timer are only set up in this case.
			// onDestroy still tries to remove both.
			this.showWaiting(R.string.wifi_mirror2_home);
			this.registerNetworkReceiver(this);
			this.timeoutTimer.start();
		}
	}
	
	public String getSkin () {
		return this.skin;
	}
	
	public void setSkin (String skin) {
		this.skin = skin;
	}
	
	public String getEffect () {
		return this.effect;
	}
	
	/**
	 * Picks the title from these cases. In recommend mode a fixed string is used. Otherwise a
	 * non-empty effect is shown as it is. An empty or null effect falls back to the default string
	 * only when AppUtils.isDefaultTitleEnabled() is true. For example, effect "" with the default
	 * disabled leaves the title text unchanged.
	 */
	public void setEffect (String effect) {
		this.effect = effect;
		if (!this.isRecommend) {
			if (this.titleBar != null) {
				if (effect != null && effect.length() > 0)
					this.titleBar.setMiddleText(effect);
				else if (AppUtils.isDefaultTitleEnabled())
					this.titleBar.setMiddleText(getString(R.string.ds_wom));
			}
		} else {
			// This branch has no null check, so titleBar must already be set by initViews.
			this.titleBar.setMiddleText(getString(R.string.discover_custom_me));
		}
	}

	/**
	 * Finds the views, registers this activity as the tab click handler and wires the pager and
	 * title bar. The fragment is added to the list before the adapter is created with this
	 * activity.
	 */
	private void initViews() {
		this.rootView = findViewById(R.id.main);
		this.titleBar = (ItemTitlebar) findViewById(R.id.rl_title);
		this.topBar = (LinearLayout) findViewById(R.id.ll_topbar);
		
		this.skinProductTab = (TextView) findViewById(R.id.tv_skin_product);
		this.tabs[0] = this.skinProductTab;
		this.skinProductInfoTab = (TextView) findViewById(R.id.tv_skin_product_info);
		this.tabs[1] = this.skinProductInfoTab;
		this.marketTab = (TextView) findViewById(R.id.tv_market);
		this.tabs[2] = this.marketTab;

		this.viewPager = (ViewPager) findViewById(R.id.id_viewpager);
		this.fragmentManager = this.getSupportFragmentManager();

		this.skinProductTab.setOnClickListener(this);
		this.skinProductInfoTab.setOnClickListener(this);
		this.marketTab.setOnClickListener(this);
		
		this.discoverFragment = new DiscoverFragment();
		this.fragments.add(discoverFragment);
		// Only the top bar view is hidden. The tabs still get click listeners and highlight state.
		this.topBar.setVisibility(View.GONE);

		this.pagerAdapter = new DiscoveryPagerAdapter(this, this.fragmentManager);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.addOnPageChangeListener(new DiscoveryPageChangeListener(this));

		this.titleBar.setClickListener2(new DiscoveryTitleClickListener(this));
	}

	/**
	 * Only the tab at position gets the selected background, and the title bar's right text shows
	 * only for position 0. A position outside 0 to 2 clears all three backgrounds and hides the
	 * right text.
	 */
	void selectTab(int position) {
		for (int i = 0; i < 3; i++) {
			if (position == i)
				this.tabs[i].setBackgroundResource(R.drawable.disconvery_tab_sel);
			else
				this.tabs[i].setBackgroundDrawable(null);
		}
		if (position == 0)
			this.titleBar.setRightTextVisible(true);
		else
			this.titleBar.setRightTextVisible(false);
	}

	/**
	 * Each known tab logs its own analytics event before the highlight and pager are moved. A view
	 * with any other id falls through to position 0 and logs no event.
	 */
	public void onClick(View arg0) {
		int position = 0;
		switch (arg0.getId()) {
		case R.id.tv_skin_product:
			position = 0;
			MobclickAgent.onEvent(this.activity, "discovery_cosmeticinfo");
			break;
		case R.id.tv_skin_product_info:
			position = 1;
			MobclickAgent.onEvent(this.activity, "discovery_cosmetic_fuli");
			break;
		case R.id.tv_market:
			position = 2;
			MobclickAgent.onEvent(this.activity, "discovery_shop");
			break;
		}
		this.selectTab(position);
		this.viewPager.setCurrentItem(position);
	}

	/**
	 * The receiver is unregistered even if it was never registered. The helper catches that
	 * failure.
	 */
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterNetworkReceiverFrom(this);
		this.timeoutTimer.cancel();
	}

	/**
	 * Always returns RESULT_OK and closes. onKeyDown has already consumed Back while webView has
	 * page history.
	 */
	public void onBackPressed() {
		this.setResult(RESULT_OK);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null)
				&& (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Listens for connectivity changes on the given context, with filter priority 1000. It must be
	 * unregistered from the same context.
	 */
	private void registerNetworkReceiver (Context context) {
		Logger.debug(this.logTag, "[registerNetworkReceiver]  CONNECTIVITY_CHANGE_ACTION");
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.setPriority(1000);
		context.registerReceiver(this.networkReceiver, filter);
	}
	
	/**
	 * On success the field is set to null, so a later call skips unregistering. If the receiver
	 * was never registered, unregisterReceiver throws. The exception is logged, and the field
	 * stays set.
	 */
	public void unregisterNetworkReceiverFrom (Context context) {
		try {
			if (this.networkReceiver != null) {
				context.unregisterReceiver(this.networkReceiver);
				this.networkReceiver = null;
			}
		} catch (Exception e) {
			Logger.debug(this.logTag, e.toString());
		}
		Logger.info(this.logTag, "[unregisterNetworkReceiver]");
	}
	
	/**
	 * The callback is given this activity and handles the messages posted to this handler.
	 */
	public Handler mainHandler = new Handler (new MainHandlerCallback(this));

	/**
	 * Runs for 10100 ms with a 10000 ms tick interval. It is started only in the
	 * "mirror2discovery" case.
	 */
	CountDownTimer timeoutTimer = new TimeoutTimer(this, 10100, 10000);

	BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
	
	/**
	 * Every result, whatever its request code, is passed to discoverFragment.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (this.discoverFragment != null)
			this.discoverFragment.onActivityResult(requestCode, resultCode, data);
	}
}
