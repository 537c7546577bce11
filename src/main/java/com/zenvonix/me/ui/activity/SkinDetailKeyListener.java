/*
 * Key listener that logs every key event, whatever the key, and returns false, so the event is not
 * consumed and normal handling, including back, still takes place.
 */
package com.zenvonix.me.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

class SkinDetailKeyListener implements View.OnKeyListener {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailKeyListener(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Logger.info("SkinDetailActivity", "按下了back键   onKey()");
        return false;
    }

}
