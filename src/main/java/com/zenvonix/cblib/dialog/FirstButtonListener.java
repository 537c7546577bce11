/*
 * Closes the two-button dialog and reports a left-button press as onLeft, skipping the report when
 * no callback is set.
 */
package com.zenvonix.cblib.dialog;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
    final TwoButtonDialog dialog;

    FirstButtonListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onLeft();
        }
    }
}
