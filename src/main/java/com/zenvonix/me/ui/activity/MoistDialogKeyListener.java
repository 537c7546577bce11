package com.zenvonix.me.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class MoistDialogKeyListener implements View.OnKeyListener {
    final MeDeviceMoistActivity activity;

    MoistDialogKeyListener(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of BACK counts, so one press closes the popup once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.popWindow.dismiss();
        }
        // Returning false lets the back key still reach other handlers.
        return false;
    }
}
