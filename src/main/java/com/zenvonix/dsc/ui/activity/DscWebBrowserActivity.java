/*
 * Hosts a web view that loads a URL passed in the intent and exposes a JavaScript bridge named
 * "ZenvoNix" to the page. initListeners builds the web view inside fl_container and reads the URL
 * and title, initData2 attaches the bridge, and loadData loads the page or hides the view when
 * offline or when no URL was given. The bridge's share calls parse JSON from the page, start a
 * share and remember an apply URL in applyUrl. Once a share succeeds, showShareSucceed loads that
 * URL. Back presses walk the page history before leaving the screen.
 */
package com.zenvonix.dsc.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.ui.activity.SkinProductDetailActivity;
import com.zenvonix.tbs.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class DscWebBrowserActivity extends DscBaseActivity{
	
	ProgressBar progressBar;
	private WebView webView;
	private TitleBar titleBar;
	private String webUrl = null;
	private String pageTitle = null;
	/**
	 * Set from the page's share JSON only when its host matches the product base host, and null
	 * otherwise. It is loaded after a successful share.
	 */
	String applyUrl;
	
	/**
	 * Compares hosts case-insensitively against the product base URL. It returns false when the
	 * base has no host, or when the given URL's host differs or is missing.
	 */
	private boolean isProductHostUrl(String url) {
		String baseHost = Uri.parse(ApiUrls.productBaseUrl).getHost();
		return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
	}
	
	/**
	 * Needs webView to exist already, so it must run after initListeners has created it.
	 */
	private void setupJsInterface(){
		ActivityJsInterface jsInterface = new ActivityJsInterface();
		jsInterface.onShare(null);
		jsInterface.shareWhenApplied(null);
		webView.addJavascriptInterface(jsInterface, "ZenvoNix");
	}
	
	private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Images load automatically only on KitKat and newer; older versions turn automatic image
        // loading off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webView.getSettings().setLoadsImagesAutomatically(true);
        }else{
        	webView.getSettings().setLoadsImagesAutomatically(false);
        }
        
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setWebChromeClient(new DscWebChromeClient(this));
        webView.setWebViewClient(new DscWebViewClient(this));
        
        webView.setOnKeyListener(new DscWebKeyListener(this));
    }

	    /**
	     * Reads the key_web_url and title extras and needs titleBar already found. The title bar
	     * keeps its layout text when the title is empty or missing.
	     */
	    private void readIntentExtras() {
	        webUrl = getIntent().getStringExtra("key_web_url");
	        pageTitle = getIntent().getStringExtra("title");
	        
	        if(!TextUtils.isEmpty(pageTitle)){
	        	titleBar.setTitleBarText(pageTitle);
	        }
	    }
	
	@Override
	protected void showShareSucceed() {
		// The base class handles the share result first. The remembered apply URL is loaded only
		// if one passed the host checks; otherwise nothing more happens.
		super.showShareSucceed();
		if(!TextUtils.isEmpty(applyUrl)){
			webView.loadUrl(applyUrl);
		}
	}
	
	public void loadWebContent(){
    	// An empty URL or no network hides the web view instead of loading anything.
    	if (isNetworkAvailable() && !TextUtils.isEmpty(webUrl)) {
    		webView.setVisibility(View.VISIBLE);
            webView.loadUrl(webUrl);
        }else{
        	webView.setVisibility(View.GONE);
        }
    }
	
	@Override
    public void onBackPressed() {
        // Steps back through the web view's history first, so the screen closes only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

	@Override
	protected void onDestroy() {
		// Destroys the web view before the activity's own teardown runs.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void initData2() {
		setupJsInterface();
	}

	@Override
	protected void initListeners() {
        FrameLayout layout = (FrameLayout) findViewById(R.id.fl_container);
        // The web view is built in code and added to fl_container. configureWebView and
        // readIntentExtras depend on webView and titleBar being set first, so this order must
        // stay.
        webView = new WebView(context, null);
        layout.addView(webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        
        configureWebView();
        readIntentExtras();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_public_web_browser;
	}

	@Override
	protected void loadData() {   
    	// The offline toast is only a notice; loadWebContent then hides the web view for the same
    	// reason.
    	if (!isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
    	}
    	loadWebContent();
    }
	
	class ActivityJsInterface{
		
		@JavascriptInterface
		public void onShare(String shareJson){
			if(!TextUtils.isEmpty(shareJson)){
				try {
					JSONObject jsonObject = new JSONObject(shareJson);
					// Both paths from the JSON are appended to the product base URL, so the page
					// is expected to send relative paths; a missing key appends an empty string.
					String shareUrl = ApiUrls.productBaseUrl + jsonObject.optString("shareurl");
					String relativeApplyUrl = ApiUrls.productBaseUrl + jsonObject.optString("applyurl");
					if (isProductHostUrl(relativeApplyUrl)) {
						// Every "?" becomes "?userid=<current id>&", so base + "/apply?x=1" turns
						// into base + "/apply?userid=7&x=1", while a URL with no query gets no
						// user id. The host is checked again after the rewrite, and the apply URL
						// is dropped if it no longer matches.
						String userApplyUrl = relativeApplyUrl.replace("?", "?userid=" + GeneralUtil.getCurrentUserId() + "&");
						userApplyUrl = userApplyUrl.replace("en-us", "zh-cn");
						applyUrl = isProductHostUrl(userApplyUrl) ? userApplyUrl : null;
					} else {
						applyUrl = null;
					}
					String shareContent = jsonObject.optString("sharedesc");
					String shareTitle = jsonObject.optString("sharetitle");
		 
		        	doShareWebPage(shareTitle, shareContent, shareUrl, null);
		        	Analytics.trackEvent(context, "Post_share");
				} catch (Exception e) {
					// Malformed JSON or any failure while sharing is only logged, and applyUrl
					// keeps its value from before the failing step.
					Logger.error(TAG, e.toString());
				}
			}
		}
		
		@JavascriptInterface
		public void collect(int skinProductId){
		}
		
		@JavascriptInterface
		public void shareWhenApplied(String shareJsonAfterApplied){
			// Uses the same parsing, apply-URL rewrite and host checks as onShare, for the share
			// offered after applying.
			if(!TextUtils.isEmpty(shareJsonAfterApplied)){
				try {
					JSONObject jsonObject = new JSONObject(shareJsonAfterApplied);
					String shareUrl = ApiUrls.productBaseUrl + jsonObject.optString("shareurl");
					String relativeApplyUrl = ApiUrls.productBaseUrl + jsonObject.optString("applyurl");
					if (isProductHostUrl(relativeApplyUrl)) {
						String userApplyUrl = relativeApplyUrl.replace("?", "?userid=" + GeneralUtil.getCurrentUserId() + "&");
						userApplyUrl = userApplyUrl.replace("en-us", "zh-cn");
						applyUrl = isProductHostUrl(userApplyUrl) ? userApplyUrl : null;
					} else {
						applyUrl = null;
					}
					String shareContent = jsonObject.optString("sharedesc");
					String shareTitle = jsonObject.optString("sharetitle");
		 
		        	doShareWebPage(shareTitle, shareContent, shareUrl, null);
		        	Analytics.trackEvent(context, "Post_share");
				} catch (Exception e) {
					Logger.error(TAG, e.toString());
				}
			}
		}
		
		@JavascriptInterface
        public void openDetail(String openJson) {
			try {
				// Empty input is logged and ignored.
				if (TextUtils.isEmpty(openJson)) {
	                Logger.error(TAG, "openDetail:null openJson");
					return;
				}
				
				JSONObject jsonObject = new JSONObject(openJson);
	        	int id = jsonObject.optInt("id");
	        	String name =  jsonObject.optString("brandchinesename");
	        	String desc = jsonObject.optString("sellpoint");
	        	String picUrl = jsonObject.optString("picture");
	            
				Bundle args = new Bundle();
				// The product id is passed as a string, and a missing id becomes "0". The picture
				// URL goes under key_cache_path.
				args.putString("SkinId", id + "");
				args.putString("SkinName", name + "");
				args.putString("key_cache_path", picUrl + "");
				args.putString("SkinProductDesc", desc);
				AppUtils.startActivityWithBundle(context, SkinProductDetailActivity.class,
						args);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
}
