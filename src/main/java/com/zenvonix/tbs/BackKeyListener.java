/*
 * Logs every key event on the web view, not only Back, and returns false, so the key is never
 * consumed and normal handling goes on.
 */
package com.zenvonix.tbs;

import android.view.KeyEvent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

class BackKeyListener implements View.OnKeyListener {
    final PublicWebBrowserActivity activity;

    BackKeyListener(PublicWebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        Logger.info("SkinDetailActivity", "按下了back键   onKey()");
        return false;
    }
}
