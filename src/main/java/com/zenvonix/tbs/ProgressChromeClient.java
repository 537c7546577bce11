/*
 * Mirrors page load progress on the activity's progress bar, hiding it at 100 and showing it with
 * the current value otherwise.
 */
package com.zenvonix.tbs;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class ProgressChromeClient extends WebChromeClient {
    final PublicWebBrowserActivity activity;

    ProgressChromeClient(PublicWebBrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            // The activity's progressBar must be assigned before any page starts loading, or this
            // line throws.
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressBar.setProgress(progress);
        }

    }
}
