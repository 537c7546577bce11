/*
 * Runnable that reports a collect outcome to the page in the activity's webView by loading a
 * javascript: URL that calls collectResult(success, message).
 */
package com.zenvonix.me.ui.activity;

class CollectResultScript implements Runnable {

    final SkinProductDetailActivity skinDetailActivity;
    final boolean success;
    final String message;

    CollectResultScript(SkinProductDetailActivity activity, boolean success, String message) {
        this.skinDetailActivity = activity;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        // The values are joined as plain text: success true with message 'done' (quotes included)
        // gives javascript: collectResult(true,'done').
        skinDetailActivity.webView.loadUrl("javascript: collectResult(" + success + "," + message + ")");
    }

}
