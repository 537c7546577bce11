/*
 * Shows one web page in a Tencent X5 WebView, built in code and added to the layout's container.
 * initListeners creates the view, configures it, and reads the URL, title and type from the
 * intent. loadData then loads the URL when the network is up and a URL is present, and otherwise
 * hides the view. The chrome client, view client and key listener live in separate classes that
 * reach back into this activity.
 */
package com.zenvonix.tbs;

import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.tencent.smtt.sdk.WebView;

public class PublicWebBrowserActivity extends CommonActivity {
    private WebView webView;
    ProgressBar progressBar;
    private TitleBar titleBar;
    private String webUrl = null;
    private String title = null;
    private int webType;

    public PublicWebBrowserActivity() {
    }

    @Override
    protected void initData2() {
    }

    private void initWebView() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        // From API 19 images load with the page; below that, automatic image loading is turned
        // off.
        if (Build.VERSION.SDK_INT >= 19) {
            this.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            this.webView.getSettings().setLoadsImagesAutomatically(false);
        }

        this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setWebViewClient(new BrowserWebViewClient(this));
        this.webView.setOnKeyListener(new BackKeyListener(this));
    }

    private void readIntentExtras() {
        this.webUrl = this.getIntent().getStringExtra("key_web_url");
        this.title = this.getIntent().getStringExtra("title");
        // A missing type extra gives 0, the value for which onBackPressed finishes the activity.
        this.webType = this.getIntent().getIntExtra("key_web_type", 0);
        // A null or empty title keeps the title bar's existing text.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleBar.setTitleBarText(this.title);
        }

    }

    @Override
    protected void initListeners() {
        FrameLayout container = (FrameLayout)this.findViewById(R.id.fl_container);
        // The WebView is created in code, so it exists only after this method runs; loadData and
        // onDestroy depend on it.
        this.webView = new WebView(this.activity, (AttributeSet)null);
        container.addView(this.webView);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progress_view);
        this.titleBar = (TitleBar)this.findViewById(R.id.title_bar);
        // readIntentExtras runs after titleBar is found, because it may set the title right away.
        this.initWebView();
        this.readIntentExtras();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_web_browser;
    }

    @Override
    protected void loadData() {
        // The toast only informs; loadWebContent repeats the check and hides the WebView itself.
        if (!WifiController.getInstance().isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
        }

        this.loadWebContent();
    }

    public void loadWebContent() {
        // Both a network and a non-empty URL are required, otherwise the view is hidden instead of
        // left showing stale content.
        if (WifiController.getInstance().isNetworkAvailable() && !TextUtils.isEmpty(this.webUrl)) {
            this.webView.setVisibility(View.VISIBLE);
            this.webView.loadUrl(this.webUrl);
        } else {
            this.webView.setVisibility(View.GONE);
        }

    }

    // Back only closes the page for the default web type.
    @Override
    public void onBackPressed() {
        if (this.webType == 0) {
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy() is called, and
        // super.onDestroy runs last.
        if (this.webView != null) {
            FrameLayout container = (FrameLayout)this.findViewById(R.id.fl_container);
            if (container != null) {
                container.removeView(this.webView);
            }
            this.webView.destroy();
        }
        super.onDestroy();
    }
}
