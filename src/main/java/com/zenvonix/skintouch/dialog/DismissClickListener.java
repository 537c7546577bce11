/*
 * Dismisses the device menu dialog when its title is clicked, allowing state loss.
 */
package com.zenvonix.skintouch.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final DeviceMenuDialog dialog;

    DismissClickListener(DeviceMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

}
