package com.zenvonix.skintouch.ui.common;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back goes back in the page history while there is one; otherwise the key is left to the screen.
 */
class WebBrowserKeyListener implements View.OnKeyListener {
    final WebBrowserActivity activity;

    WebBrowserKeyListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        return false;
    }
}
