/*
 * Click listener that opens the add-part page through the start activity's openAddPartPage on each
 * tap.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class SetStartClickListener implements View.OnClickListener {

    final IplSetStartActivity activity;

    SetStartClickListener(IplSetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddPartPage();
    }
}
