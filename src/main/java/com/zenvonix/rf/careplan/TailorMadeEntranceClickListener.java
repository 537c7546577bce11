/*
 * Reacts to a tap on the tailor-made entrance. It opens the RF main screen, then logs the
 * RFDeviceService_TailorMadeEntrance_click event for the fragment's context.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class TailorMadeEntranceClickListener implements View.OnClickListener {
    final RfHomeCard2Fragment fragment;

    TailorMadeEntranceClickListener(RfHomeCard2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openRfMain();
        Analytics.trackEventByRegion(this.fragment.context, "RFDeviceService_TailorMadeEntrance_click");
    }
}
