/*
 * One-shot layout callback that fills the activity's DetectionTypeView with the image types of all
 * detection types and preselects the given image type. It waits for a layout pass and then
 * unregisters itself.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CBImageType imageType;
    final DetectionFollowPreviewActivity activity;

    PreviewLayoutListener(DetectionFollowPreviewActivity activity, CBImageType imageType) {
        this.activity = activity;
        this.imageType = imageType;
    }

    @Override
    public void onGlobalLayout() {

        activity.detectionTypeView.updateAvailableTypes(
                DetectionTypeMapper.imageTypesOfDetection(CBDetectionType.DetectionTypeAll), imageType);

        // Removing itself stops later layout passes from resetting the types and the selection.
        activity.detectionTypeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
