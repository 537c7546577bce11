/*
 * Used for the left button when it is the only one shown: it closes the two-button dialog and
 * reports onCancel instead of onLeft.
 */
package com.zenvonix.cblib.dialog;

import android.view.View;

class FirstButtonCancelListener implements View.OnClickListener {

    final TwoButtonDialog dialog;

    FirstButtonCancelListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
    }
}
