/*
 * Click handler for the fragment's no-device link: records an analytics event, then opens the
 * sensitivity test screen from the guide fragment. The dialog stays open and any running attempt
 * continues.
 */
package com.zenvonix.detection.connguide;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.ui.activity.SensivityTestActivity;

class NoDeviceClickListener implements View.OnClickListener {
    final ConnGuideDialogFragment guide;

    NoDeviceClickListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(guide.getActivity(), "unconnected_no aiDirect pro_click");
        Intent intent = new Intent(guide.getContext(), SensivityTestActivity.class);
        guide.startActivity(intent);
    }
}
