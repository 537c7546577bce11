package com.zenvonix.skintouch.ui.discovery;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the title of the product page as the screen's title once it has one.
 */
class SkinDetailWebChromeClient extends WebChromeClient {
    final SkinDetailActivity activity;

    SkinDetailWebChromeClient(SkinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }
}
