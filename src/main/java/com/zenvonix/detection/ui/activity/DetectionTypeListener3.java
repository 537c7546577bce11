/*
 * Forwards the light type picked in the detection type view to the preview activity through
 * setLightType, with no checks of its own.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

/**
 * Listener for the detection type light type selection.
 */
class DetectionTypeListener3 implements DetectionTypeView.OnLightItemClickListener {
    final DetectionPreviewActivity activity;

    DetectionTypeListener3(DetectionPreviewActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onLightTypeSelected(CBImageType imageType) {
        activity.setLightType(imageType);
    }
}
