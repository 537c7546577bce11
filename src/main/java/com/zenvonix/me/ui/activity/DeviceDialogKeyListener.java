/*
 * Key listener for the device popup on MeDeviceMiziActivity that dismisses the popup on back.
 */
package com.zenvonix.me.ui.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 弹出框监听
 */
class DeviceDialogKeyListener implements View.OnKeyListener{
    final MeDeviceMiziActivity outer;

    DeviceDialogKeyListener(MeDeviceMiziActivity activity) {
        outer = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down action is checked, so one back press dismisses once rather than on both
        // down and up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            outer.popupWindow.dismiss();
        }
        // Returning false leaves the key unconsumed, so the back event still goes on to other
        // handlers.
        return false;
    }
}
