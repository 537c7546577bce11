/*
 * Forwards the light type picked on a DetectionTypeView to
 * DetectionFollowPreviewActivity.setLightType, passing the CBImageType through unchanged.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

class DetectionTypeListener2 implements DetectionTypeView.OnLightItemClickListener {
    final DetectionFollowPreviewActivity activity;

    DetectionTypeListener2(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLightTypeSelected(CBImageType imageType) {
        activity.setLightType(imageType);
    }
}
