/*
 * Click handler for the plan section of RfHomeCardFragment. It calls openRfMain, then logs
 * RFDeviceService_TailorMadeEntrance_click with the fragment's context.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class TailorMadeClickListener
implements View.OnClickListener
{

    final RfHomeCardFragment fragment;

    TailorMadeClickListener(RfHomeCardFragment paramRfHomeCardFragment) {
        fragment = paramRfHomeCardFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRfMain();
        Analytics.trackEventByRegion(fragment.context, "RFDeviceService_TailorMadeEntrance_click");
    }
}
