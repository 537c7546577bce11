/*
 * Drives the browser activity's progress bar from the page-load progress reported by the web view.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class DscWebChromeClient extends WebChromeClient {

    final DscWebBrowserActivity activity;

    DscWebChromeClient(DscWebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value, for example 40, shows the bar and sets it to
        // 40.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
