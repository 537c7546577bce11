/*
 * Closes the owning LowBatteryGuideDialog on click, without throwing if its state has already been
 * saved.
 */
package com.zenvonix.detection.home.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final LowBatteryGuideDialog owner;

    DismissClickListener(LowBatteryGuideDialog owner) { this.owner = owner; }


    @Override public void onClick(View view) {
        owner.dismissAllowingStateLoss();
    }
}
