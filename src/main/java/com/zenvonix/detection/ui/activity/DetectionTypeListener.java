/*
 * Forwards a light-type choice from DetectionTypeView to the activity's showCompletedImage, so
 * picking a type shows that type's completed image.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

class DetectionTypeListener implements DetectionTypeView.OnLightItemClickListener {

    final DetectionCompletedActivity activity;

    DetectionTypeListener(DetectionCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLightTypeSelected(CBImageType selectType) {
        activity.showCompletedImage(selectType);
    }

}
