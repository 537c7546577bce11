/*
 * Click handler for the RF entry section of RfHomeCardFragment. It opens RF main through
 * openRfMain, then logs HomePage_RFDeviceService_click with the fragment's context.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class RfServiceClickListener
        implements View.OnClickListener
{

    final RfHomeCardFragment fragment;

    RfServiceClickListener(RfHomeCardFragment rfHomeCardFragment) {
        this.fragment = rfHomeCardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openRfMain();
        Analytics.trackEventByRegion(this.fragment.context, "HomePage_RFDeviceService_click");
    }
}
