/*
 * Click listener that calls openMain on the home fragment it holds.
 */
package com.zenvonix.hr.view;

import android.view.View;

class RfClickListener implements View.OnClickListener {

    final IplHomeFragment fragment;

    RfClickListener(IplHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMain();
    }

}
