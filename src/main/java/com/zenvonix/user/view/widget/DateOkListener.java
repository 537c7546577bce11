/*
 * Handles the confirm click of a DatePickerDialog by passing the picked date as year-month-day
 * text to the callback's onError with code 0, then dismissing.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import java.util.Locale;

class DateOkListener implements View.OnClickListener {
    final DatePickerDialog dialog;

    DateOkListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            // Pads month and day to two digits, so month 3 becomes "03" and the text always has
            // fixed-width month and day parts.
            String month=String.format(Locale.CHINA, "%02d", dialog.picker.getMonth());
            String day=String.format(Locale.CHINA, "%02d", dialog.picker.getDay());
            dialog.callback.onError(0, dialog.picker.getYear() + "-" + month + "-" + day);
        }
        dialog.dismiss();
    }
}
