/*
 * Click handler for the official-post section of RfHomeCardFragment. It behaves like
 * RfServiceClickListener: it opens RF main through openRfMain and logs the same
 * HomePage_RFDeviceService_click event, so the two sections share one event name.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class RfServiceRepeatClickListener
        implements View.OnClickListener {
    final RfHomeCardFragment fragment;

    RfServiceRepeatClickListener(RfHomeCardFragment rfHomeCardFragment) {
        this.fragment = rfHomeCardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openRfMain();
        Analytics.trackEventByRegion(this.fragment.context, "HomePage_RFDeviceService_click");
    }
}
