/*
 * Shows a confirm/cancel dialog asking whether to delete, and registers
 * ConfirmDeleteDialogListener, which reaches the preview activity through this listener's activity
 * field.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.hr.R;

class ShowDeleteConfirmClickListener implements View.OnClickListener {

    final IplRecordPreviewActivity activity;

    ShowDeleteConfirmClickListener(IplRecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built with the activity's activity field as its context.
        final TwoButtonDialog dialog = new TwoButtonDialog(activity.activity);
        dialog.showByResIdsWithButtons(R.string.dialog_title, R.string.del_confirm, R.string.common_confirm, R.string.common_cancel);
        dialog.setCallback(new ConfirmDeleteDialogListener(this));
    }
}
