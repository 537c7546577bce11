package com.zenvonix.user.view.widget;

/**
 * A deferred action that, when run, sets the stored day on the dialog's picker.
 */
class SetDayRunnable implements Runnable {
    final DatePickerDialog dialog;
    final int day;

    SetDayRunnable(DatePickerDialog dialog, int day) {
        this.dialog=dialog;
        this.day=day;
    }

    @Override
    public void run() {
        dialog.picker.setDay(day);
    }
}
