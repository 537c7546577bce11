/*
 * Decides how the browser activity's web view handles SSL failures and link navigation.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class DscWebViewClient extends WebViewClient {

    final DscWebBrowserActivity activity;

    DscWebViewClient(DscWebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger.error(((CommonActivity) activity).TAG, "ssl error !");
        // Cancelling the handler stops the page load instead of continuing past the certificate
        // error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty URL skips every branch and still returns true, so the navigation is swallowed.
        if (!TextUtils.isEmpty(url)) {
            // Links starting with "http", which includes https, load in the same web view.
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else if (url.startsWith("tmall")) {
                //唤起天猫客户端
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tmall.wireless");
                // If the package is not installed, no launch intent is returned and the link is
                // dropped silently.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            } else {
                // Only links that start with neither prefix fall back to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        return true;
    }
}
