/*
 * Customises page loading for the product detail web view. When a page finishes, its title is
 * stored as shareText, a style switching every element to a bundled font is injected, and the
 * collect icons are redrawn. Requests for that font file are answered from the app's assets. Load
 * errors show the error view except for URLs with one app scheme prefix, and URLs with that prefix
 * are never loaded in the web view.
 */
package com.zenvonix.me.ui.activity;

import android.graphics.Bitmap;

import com.zenvonix.cblib.common.utils.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

class SkinDetailWebViewClient extends WebViewClient {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailWebViewClient(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        skinDetailActivity.shareText = webView.getTitle();

        //添加自定义font-face 样式
        String fontFace = "javascript:!function(){s=document.createElement('style');" +
                "s.innerHTML=\"@font-face{font-family:myhyqh;src:url('****/font/GBKMobile.ttf');}*{font-family:myhyqh !important;}\";" +
                "document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = \"myhyqh\";}()";
        // Loading a javascript: URL runs the script inside the current page without navigating;
        // the font src that the script adds is then served by shouldInterceptRequest.
        webView.loadUrl(fontFace);
        skinDetailActivity.refreshCollectIcons();
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Logger.info(SkinProductDetailActivity.TAG, "favicon = " + bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.error(SkinProductDetailActivity.TAG, "onReceivedError errorCode = " + errorCode + ",failingUrl = " + failingUrl + " ,description = " + description);
        //自定义文案提醒用户

        if (failingUrl.startsWith("tmall:")) {
            // Failures whose URL starts with that scheme prefix are only logged; every other
            // failing URL replaces the page with the error view.
            Logger.debug(SkinProductDetailActivity.TAG, "request tmall client");
        } else {
            skinDetailActivity.showErrorView();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse = null;
        // Any URL containing GBKMobile.ttf is served from assets/font/GBKMobile.ttf as a TTF font.
        // Returning null lets the web view fetch the request itself, which also happens if opening
        // the asset throws.
        if (url != null && url.contains("GBKMobile.ttf")) {
            Logger.info(SkinProductDetailActivity.TAG, "load intercept request:" + url);
            try {
                webResourceResponse = new WebResourceResponse("application/x-font-ttf", "UTF8",
                        skinDetailActivity.getAssets().open("font/GBKMobile.ttf"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.info(SkinProductDetailActivity.TAG, "url = " + url);
        return url != null && url.startsWith("tmall://");
    }

}
