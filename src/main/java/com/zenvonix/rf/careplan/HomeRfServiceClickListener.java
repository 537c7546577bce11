/*
 * Reacts to a tap on the home card's device-service entry. It opens the RF main screen, then logs
 * the HomePage_RFDeviceService_click event for the fragment's context.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class HomeRfServiceClickListener implements View.OnClickListener {
    final RfHomeCard2Fragment fragment;

    HomeRfServiceClickListener(RfHomeCard2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openRfMain();
        Analytics.trackEventByRegion(this.fragment.context, "HomePage_RFDeviceService_click");
    }
}
