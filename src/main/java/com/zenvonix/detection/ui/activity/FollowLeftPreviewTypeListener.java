/*
 * Forwards each light type picked in a DetectionTypeView to the DetectionFollowLeftPreviewActivity
 * it was built with, by passing that type to the activity's setLightType; it holds no other state.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

class FollowLeftPreviewTypeListener implements DetectionTypeView.OnLightItemClickListener {
    final DetectionFollowLeftPreviewActivity activity;
    FollowLeftPreviewTypeListener(DetectionFollowLeftPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLightTypeSelected(CBImageType imageType) {
        activity.setLightType(imageType);
    }
}
