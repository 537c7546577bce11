/*
 * Handles the area picker's cancel button: it tells the dialog's callback that picking was
 * cancelled, if a callback is set, and then closes the dialog.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class CityPickerCancelListener implements View.OnClickListener {

    final AreaPickerDialog picker;

    CityPickerCancelListener(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.areaCallback != null) {
            picker.areaCallback.onCancel();
        }
        picker.dismiss();
    }
}
