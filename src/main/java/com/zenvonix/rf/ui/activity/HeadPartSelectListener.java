/*
 * Keeps the part selection in the activity and its broken-line chart in step when a head part is
 * tapped. It then invalidates the chart so it redraws with the new part.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;

class HeadPartSelectListener implements HeadPartsView.PartsClickListener {
    final RfMyCurePlanActivity activity;

    HeadPartSelectListener(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPartClick(RFNursingPart part) {
        this.activity.setPartSelected(part);
        this.activity.brokenLineView.setPartSelected(part);
        this.activity.brokenLineView.invalidate();
    }
}
