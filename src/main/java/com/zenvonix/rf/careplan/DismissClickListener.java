/*
 * Click listener that closes the guide dialog with dismissAllowingStateLoss, which does not throw
 * if the host's state is already saved.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RfPrepareGuideDialog owner;

    DismissClickListener(RfPrepareGuideDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismissAllowingStateLoss();
    }
}
