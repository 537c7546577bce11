/*
 * Does the same two steps as HomeRfServiceClickListener. It opens the RF main screen through the
 * home card fragment, then logs the identical home-page device-service click event.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class HomeRfServiceClickListenerB implements View.OnClickListener {
    final RfHomeCard2Fragment fragment;

    HomeRfServiceClickListenerB(RfHomeCard2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openRfMain();
        Analytics.trackEventByRegion(this.fragment.context, "HomePage_RFDeviceService_click");
    }
}
