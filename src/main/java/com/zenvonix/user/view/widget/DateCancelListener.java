/*
 * Handles the cancel click of a DatePickerDialog: it calls the callback's onCancel when a callback
 * is set, then dismisses the dialog either way.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class DateCancelListener implements View.OnClickListener {
    final DatePickerDialog dialog;

    DateCancelListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
