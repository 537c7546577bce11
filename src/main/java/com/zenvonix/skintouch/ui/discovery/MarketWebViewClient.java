package com.zenvonix.skintouch.ui.discovery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the shop page in this screen's web view.
 */
class MarketWebViewClient extends WebViewClient {
    final MarketActivity activity;

    MarketWebViewClient(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
