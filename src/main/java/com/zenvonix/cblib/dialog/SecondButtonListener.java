/*
 * Closes the two-button dialog and reports a right-button press as onRight, skipping the report
 * when no callback is set.
 */
package com.zenvonix.cblib.dialog;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {

    final TwoButtonDialog dialog;

    SecondButtonListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onRight();
        }
    }
}
