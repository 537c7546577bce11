/*
 * Drives the detail page's progress bar from web load progress. Below 100 the bar is shown with
 * the current value; at 100 it is hidden and the collect icons are redrawn to match the loaded
 * page.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class SkinDetailChromeClient extends WebChromeClient {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailChromeClient(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            skinDetailActivity.progressBar.setVisibility(View.GONE);
            skinDetailActivity.refreshCollectIcons();
        } else {
            skinDetailActivity.progressBar.setVisibility(View.VISIBLE);
            skinDetailActivity.progressBar.setProgress(progress);
        }
    }

}
