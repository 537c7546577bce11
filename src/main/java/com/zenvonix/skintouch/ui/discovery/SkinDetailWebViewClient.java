package com.zenvonix.skintouch.ui.discovery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the product page in this screen's web view.
 */
class SkinDetailWebViewClient extends WebViewClient {
    final SkinDetailActivity activity;

    SkinDetailWebViewClient(SkinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
