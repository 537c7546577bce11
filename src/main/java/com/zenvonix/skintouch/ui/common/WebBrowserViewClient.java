/*
 * WebViewClient that loads every requested URL in the same WebView and returns true, so the link
 * is never handed to another app.
 */
package com.zenvonix.skintouch.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside this screen's web view.
 */
class WebBrowserViewClient extends WebViewClient {
    final WebBrowserActivity activity;

    WebBrowserViewClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
