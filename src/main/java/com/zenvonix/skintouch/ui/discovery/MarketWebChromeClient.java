package com.zenvonix.skintouch.ui.discovery;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the title of the shop page as the screen's title once it has one.
 */
class MarketWebChromeClient extends WebChromeClient {
    final MarketActivity activity;

    MarketWebChromeClient(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }
}
