/*
 * Shows a product page from a fixed address in a WebView built in code. initView enables
 * JavaScript, sets image loading by API level, attaches chrome, page and key listeners, and starts
 * loading before adding the view to the root layout. onDestroy removes the view from the layout
 * and destroys it.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

/**
 * Shows a fixed product page, loaded over HTTPS, in a WebView.
 */
public class SkinDetailActivity extends BaseActivity {
	
	private WebView webView;
	private ViewGroup rootView;
	private String url = "https://203.0.113.10:8089/app/skinProduct.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skin_detail);
		this.initView();
	}
	
	public void initView() {
		this.rootView = (ViewGroup) this.findViewById(R.id.skin_detail_root_view);
		// The WebView exists only in code and is added to rootView at the end of initView.
		this.webView = new WebView(UiUtils.getContext());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Images load automatically only from KitKat on. Older versions start with it off.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			this.webView.getSettings().setLoadsImagesAutomatically(false);
		}
		this.webView.setWebChromeClient(new SkinDetailWebChromeClient(this));
		this.webView.setWebViewClient(new SkinDetailWebViewClient(this));
		this.webView.setOnKeyListener(new SkinDetailKeyListener(this));
		this.webView.loadUrl(this.url);
		this.rootView.addView(this.webView);
	}
	
	protected void onDestroy() {
		// The WebView is detached from the layout before destroy is called on it.
		this.rootView.removeView(this.webView);
		this.webView.destroy();
		super.onDestroy();
	}
}
