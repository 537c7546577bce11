/*
 * Bridges the light-type picker to the ensure activity: each type the user selects is passed
 * straight to the activity's showPreviewImage, so the preview follows the selection.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

/**
 * Forwards the selected light type to [DetectionFollowLeftEnsureActivity.showPreviewImage].
 */
class DetectionTypeSelectListener implements DetectionTypeView.OnLightItemClickListener {
    final DetectionFollowLeftEnsureActivity activity;

    DetectionTypeSelectListener(DetectionFollowLeftEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLightTypeSelected(CBImageType type) {
        activity.showPreviewImage(type);
    }
}
