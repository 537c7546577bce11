/*
 * Used for the right button when it is the only one shown: it closes the two-button dialog and
 * reports onCancel instead of onRight.
 */
package com.zenvonix.cblib.dialog;

import android.view.View;

class SecondButtonCancelListener implements View.OnClickListener {

    final TwoButtonDialog dialog;

    SecondButtonCancelListener(TwoButtonDialog dialog) {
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
