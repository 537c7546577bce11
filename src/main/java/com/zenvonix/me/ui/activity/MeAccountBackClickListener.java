/*
 * Click handler for the account management screen's back control. It only finishes that activity.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MeAccountBackClickListener implements View.OnClickListener{
    final MeAccountManagementActivity activity;

    MeAccountBackClickListener(MeAccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
