/*
 * Defers filling the detection type view until the view tree has laid out, then gives it every
 * image type of the all-detection mode, with the type passed to the constructor as the initial
 * choice.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;

/**
 * Waits for layout, then sets the available types and the initial [type] on
 * [DetectionTypeView] and removes itself.
 */
class DetectionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetectionFollowLeftPreviewActivity activity;
    final CBImageType type;

    DetectionLayoutListener(DetectionFollowLeftPreviewActivity activity, CBImageType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onGlobalLayout() {
        activity.detectionTypeView.updateAvailableTypes(
            DetectionTypeMapper.imageTypesOfDetection(CBDetectionType.DetectionTypeAll),
            type
        );
        // Unregistering here makes the setup run only once; without it, every later layout pass
        // would reset the available types and the selection.
        activity.detectionTypeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
