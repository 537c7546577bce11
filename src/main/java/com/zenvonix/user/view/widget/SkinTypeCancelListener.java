/*
 * Cancel click for the skin-type dialog: it calls onCancel on the listener when one is set, then
 * dismisses the dialog in every case.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class SkinTypeCancelListener implements View.OnClickListener {
    final SkinTypePickerDialog dialog;

    SkinTypeCancelListener(SkinTypePickerDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener!=null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
}
