/*
 * Confirm click for the skin-type dialog: it passes the picker's selected text to the listener's
 * onError with code 0, then dismisses the dialog.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class SkinTypeConfirmListener implements View.OnClickListener {
    final SkinTypePickerDialog dialog;

    SkinTypeConfirmListener(SkinTypePickerDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onError(0, dialog.picker.getSkinType());
        }
        dialog.dismiss();
    }
}
