/*
 * Handles page loads for PublicWebBrowserActivity's WebView. It cancels loads that hit SSL errors,
 * keeps http and https links inside the view, hands "tmall" links to the installed app, and passes
 * any other scheme to the default handling.
 */
package com.zenvonix.tbs;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    final PublicWebBrowserActivity activity;

    BrowserWebViewClient(PublicWebBrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtils.logError(((CommonActivity)this.activity).TAG, "ssl error");
        // Cancelling stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty url loads nothing but still returns true, so the navigation is dropped.
        if (!TextUtils.isEmpty(url)) {
            // The "http" prefix also matches https links.
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else if (url.startsWith("tmall")) {
                // If the package is not installed, the launch intent is null and the link is
                // dropped silently.
                Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage("com.tmall.wireless");
                if (launchIntent != null) {
                    this.activity.startActivity(launchIntent);
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        // Returning true tells the WebView that the URL was handled here.
        return true;
    }
}
