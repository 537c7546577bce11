/*
 * Logs every key event that reaches the browser's view and otherwise leaves it alone.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

class DscWebKeyListener implements View.OnKeyListener {

    final DscWebBrowserActivity activity;

    DscWebKeyListener(DscWebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // This runs for any key and for both the down and up actions, not only for back.
        Logger.info(((CommonActivity) activity).TAG,"按下了back键   onKey()");
        // Returning false leaves the event unconsumed, so the view's default key handling still
        // runs.
        return  false;
    }
}
