/*
 * Forwards a light type chosen in a DetectionTypeView to DetectionFollowEnsureActivity, which
 * shows the preview image for that type.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

class FollowEnsureTypeListener implements DetectionTypeView.OnLightItemClickListener {
    final DetectionFollowEnsureActivity activity;

    FollowEnsureTypeListener(DetectionFollowEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLightTypeSelected(CBImageType type) {
        activity.showPreviewImage(type);
    }
}
