package com.zenvonix.skintouch.ui.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the load progress on the bar, hiding it once the page is complete.
 */
class WebBrowserChromeClient extends WebChromeClient {
    final WebBrowserActivity activity;

    WebBrowserChromeClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
