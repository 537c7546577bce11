package com.zenvonix.me.ui.activity;

import android.view.View;

/**
 * A tap beside the device list closes the device chooser.
 */
class ChooserDismissListener implements View.OnClickListener {
    final MeDeviceMiziActivity activity;

    ChooserDismissListener(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
