/*
 * One-shot layout listener for the detection type view. Once that view has been laid out, it fills
 * it with the light types available to every detection type and marks the given image type.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;

/**
 * Listener for update available light types while the detection type view layout is finished.
 */
class DetectionImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DetectionPreviewActivity activity;
    final CBImageType imageType;

    DetectionImageLayoutListener(DetectionPreviewActivity ac, CBImageType type) {
        this.activity = ac;
        this.imageType = type;
    }

    @Override
    public void onGlobalLayout() {
        activity.typeView.updateAvailableTypes(DetectionTypeMapper.imageTypesOfDetection(CBDetectionType.DetectionTypeAll), imageType);
        // The listener removes itself right after the first pass. Otherwise later layout passes
        // would reset the available types each time.
        activity.typeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
