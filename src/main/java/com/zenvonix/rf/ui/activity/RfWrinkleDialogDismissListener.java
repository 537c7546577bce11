/*
 * Click handler that dismisses the dialog it was built with.
 */
package com.zenvonix.rf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class RfWrinkleDialogDismissListener implements View.OnClickListener{

    final RFWrinkleFaceSetActivity activity;
    final AlertDialog dialog;

    RfWrinkleDialogDismissListener(RFWrinkleFaceSetActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
