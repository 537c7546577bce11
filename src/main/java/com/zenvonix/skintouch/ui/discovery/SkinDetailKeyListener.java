/*
 * Attached to the product page's WebView. A back key press goes back one page while the web view
 * has history, and the key is consumed. Without history, for other keys, or for key releases,
 * false passes the event on.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Back steps back through the product pages before leaving.
 */
class SkinDetailKeyListener implements View.OnKeyListener {
    final SkinDetailActivity activity;

    SkinDetailKeyListener(SkinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        WebView webView = (WebView) v;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
