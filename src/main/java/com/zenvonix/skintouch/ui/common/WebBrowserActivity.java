/*
 * Displays a web page whose address arrives in the intent extra "key_web_url". onCreate looks up
 * the views, attaches click listeners, then initStatus picks one of two states. If the network is
 * reported connected and a URL is present, the WebView is configured and loads the URL. Otherwise
 * only the description text is shown. The WebView's chrome, view-client and key listeners, and the
 * click and animation listeners, are helper objects that receive this activity. onDestroy detaches
 * them before destroying the WebView.
 */
package com.zenvonix.skintouch.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.xmj.util.UserInfoManager;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

public class WebBrowserActivity extends BaseActivity {

	private String webUrl = null;
	TextView descText;
	ImageView loadingView;
	WebView	webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

		// Null when the extra is absent, which sends initStatus to the description-text state.
		webUrl = getIntent().getStringExtra("key_web_url");
		initView();
		bindClickListeners();
		initStatus();
	}

	@Override
	public void initView() {
		descText = (TextView) findViewById(R.id.tv_desc);
		loadingView = (ImageView) findViewById(R.id.iv_loading);
		webView = (WebView) findViewById(R.id.web_content);
		progressBar = (ProgressBar) findViewById(R.id.webview_progress_view);
	}

	public void initStatus() {
		// Both conditions are needed to load. Lacking either, the page is never requested.
		if(UserInfoManager.getInstance().isNetworkConnected() && webUrl != null) {
			webView.setVisibility(View.VISIBLE);
			descText.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			configureWebView();
			webView.loadUrl(webUrl);
		}
		else {
			descText.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
		}
	}

	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		WebIconDatabase.getInstance().open(this.getDir("icons", MODE_PRIVATE).getPath());
		// Automatic image loading is enabled only on KITKAT and later; on earlier releases it is
		// switched off.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			webView.getSettings().setLoadsImagesAutomatically(true);
		else
			webView.getSettings().setLoadsImagesAutomatically(false);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		webView.setWebChromeClient(new WebBrowserChromeClient(this));
		webView.setWebViewClient(new WebBrowserViewClient(this));
		webView.setOnKeyListener(new WebBrowserKeyListener(this));
	}

	private void bindClickListeners() {
		descText.setOnClickListener(new DescClickListener(this));
		loadingView.setOnClickListener(new LoadingClickListener(this));
	}

	final void startLoadingAnimation() {
		Animation circle_anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,	0.5f);
		circle_anim.setDuration(500L);
		// A repeat count of 3 means four 500 ms turns in total, about two seconds, before the
		// listener is told the animation ended.
		circle_anim.setRepeatCount(3);
		circle_anim.setAnimationListener(new LoadingAnimationListener(this));
		loadingView.startAnimation(circle_anim);
	}

	@Override
	protected void onDestroy() {
		if(webView != null) {
			webView.stopLoading();
			// Listeners are cleared before destroy so none of the helpers receives callbacks after
			// teardown.
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.setOnKeyListener(null);
			webView.destroy();
		}
		super.onDestroy();
	}

}
