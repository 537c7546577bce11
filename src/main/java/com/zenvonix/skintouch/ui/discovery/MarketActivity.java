/*
 * Shows a web store page in a WebView that is created in code and placed inside a
 * SwipeRefreshLayout. initView sets zoom, DOM storage and JavaScript options. Only when
 * NetworkUtils reports a connection does it attach the chrome and page clients, choose a default
 * zoom from screen density and load the store address. Offline, nothing is loaded. A pull to
 * refresh posts MarketRefreshRunnable after 1.5 seconds. onDestroy detaches and destroys the
 * WebView.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenvonix.cblib.common.utils.NetworkUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

public class MarketActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	WebView webView;
	SwipeRefreshLayout refreshLayout;
	Handler handler = new Handler();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market);
		
		// Created with the activity as context and added as the refresh layout's child, so the
		// swipe gesture wraps the page.
		this.webView = new WebView(MarketActivity.this);
		
		this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container);
		this.refreshLayout.setOnRefreshListener(this);
		this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		this.refreshLayout.addView(this.webView);
		
		this.initView();
	}
	
	protected void initView() {
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLoadWithOverviewMode(true);
		if (NetworkUtils.isConnected()) {
			// Images load automatically only from KitKat on. Older versions start with automatic
			// image loading off.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				this.webView.getSettings().setLoadsImagesAutomatically(true);
			} else {
				this.webView.getSettings().setLoadsImagesAutomatically(false);
			}
			this.webView.setWebChromeClient(new MarketWebChromeClient(this));
			this.webView.setWebViewClient(new MarketWebViewClient(this));
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int densityDpi = dm.densityDpi;
			// High, extra-high and TV density map to FAR, medium to MEDIUM and low to CLOSE. Any
			// other density, such as 480 dpi, keeps the WebView's own default zoom.
			if (densityDpi==DisplayMetrics.DENSITY_HIGH) {
				webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (densityDpi==DisplayMetrics.DENSITY_MEDIUM) {
				webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			} else if(densityDpi==DisplayMetrics.DENSITY_LOW) {
				webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			} else if (densityDpi==DisplayMetrics.DENSITY_XHIGH) {
				webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (densityDpi==DisplayMetrics.DENSITY_TV) {
				webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			}
			this.webView.loadUrl("https://store.example/?user_number_id=YOUR_SHOP_ID");
		}
	}
	
	/**
	 * The view is removed from its parent before destroy, and the field is cleared before the
	 * activity's own teardown.
	 */
	public void onDestroy () {
		this.refreshLayout.removeView(this.webView);
		this.webView.removeAllViews();
		this.webView.destroy();
		this.webView = null;
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// The runnable runs on this activity's handler 1500 ms after the pull. It holds a
		// reference to the activity.
		this.handler.postDelayed(new MarketRefreshRunnable(this), 1500);
	}

}
