/*
 * Click listener that calls openMain on the home fragment it holds, for the official post area.
 */
package com.zenvonix.hr.view;

import android.view.View;

class OfficialPostClickListener implements View.OnClickListener {

    final IplHomeFragment fragment;

    OfficialPostClickListener(IplHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMain();
    }

}
