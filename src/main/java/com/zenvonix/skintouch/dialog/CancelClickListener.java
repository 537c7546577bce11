/*
 * Dismisses the device menu dialog on click, allowing state loss so this still works after the
 * host has saved state.
 */
package com.zenvonix.skintouch.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DeviceMenuDialog dialog;

    CancelClickListener(DeviceMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

}
