/*
 * Fills a DetectionTypeView with the image types available for a detection type and marks the
 * given image type once the view has been laid out. The listener removes itself on its first
 * callback, so the update runs only once.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

class DetectionTypeLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetectionFollowLeftEnsureActivity activity;
    final DetectionTypeView view;
    final CBDetectionType detectionType;
    final CBImageType imageType;

    DetectionTypeLayoutListener2(DetectionFollowLeftEnsureActivity activity, DetectionTypeView view, CBDetectionType detectionType, CBImageType imageType) {
        this.activity = activity;
        this.view = view;
        this.detectionType = detectionType;
        this.imageType = imageType;
    }

    @Override
    public void onGlobalLayout() {
        view.updateAvailableTypes(DetectionTypeMapper.imageTypesOfDetection(detectionType), imageType);
        // Removing itself here stops later layout passes from resetting the view's selection.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
