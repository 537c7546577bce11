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
        // Action 0 is ACTION_DOWN and key 4 is BACK, so one press closes the popup once.
        if (event.getAction() == 0 && keyCode == 4) {
            this.activity.popWindow.dismiss();
        }
        // Returning false lets the back key still reach other handlers.
        return false;
    }
}
