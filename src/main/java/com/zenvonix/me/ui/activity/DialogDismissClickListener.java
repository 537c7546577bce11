/*
 * Click handler that closes the activity's popup window, logging each click.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

class DialogDismissClickListener implements View.OnClickListener {
    final MeDeviceMoistActivity activity;

    DialogDismissClickListener(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(((CommonActivity) this.activity).TAG, "OnClick");
        // The null and isShowing checks mean a click with no popup, or one already closed, does
        // nothing beyond logging.
        if (this.activity.popWindow != null && this.activity.popWindow.isShowing()) {
            this.activity.popWindow.dismiss();
        }
    }
}
