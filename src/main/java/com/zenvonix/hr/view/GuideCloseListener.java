/*
 * Click listener that dismisses its guide dialog with dismissAllowingStateLoss.
 */
package com.zenvonix.hr.view;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {

    final IplGuideDialog dialog;

    GuideCloseListener(IplGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

}
