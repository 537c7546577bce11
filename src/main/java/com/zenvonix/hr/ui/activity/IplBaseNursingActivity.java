/*
 * Base for nursing screens. It replaces the leave dialog with a nursing-specific one: a
 * common-tips title, the not-finished-nursing body, a quit label and a nursing-cancel label.
 * NursingDialogListener handles the buttons. Subclasses change only the quit label through
 * getQuitLabel.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.hr.R;

public abstract class IplBaseNursingActivity extends IplBaseSetActivity {
    @Override
    protected void showLeaveDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.common_tips, R.string.ipl_not_finish_nursing_tips, getQuitLabel(), R.string.ipl_nursing_cancel);
        dialog.setCallback(new NursingDialogListener(this));
    }

    /**
     * Hook for the dialog's quit button text. The default is the plain quit string, and subclasses
     * override it to change only this label.
     */
    protected int getQuitLabel() {
        return R.string.ipl_quit;
    }
}
