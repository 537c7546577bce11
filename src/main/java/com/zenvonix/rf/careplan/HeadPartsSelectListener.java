/*
 * Reacts to a tap on a head part. NursePlanFragment selects that part first, then the broken-line
 * layout marks the same part and is invalidated so it redraws with the new selection.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;

class HeadPartsSelectListener implements HeadPartsView.PartsClickListener {
    final NursePlanFragment owner;

    HeadPartsSelectListener(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPartClick(RFNursingPart currentPart) {
        owner.selectPart(currentPart);
        owner.brokenLineLayout.setPartSelected(currentPart);
        owner.brokenLineLayout.invalidate();
    }
}
