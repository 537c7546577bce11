/*
 * On a global layout pass it hands typeView the image types mapped from the activity's
 * cbDetectionType, with imageType as the chosen one.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;

// 布局完成后刷新光源类型视图，并移除监听
class CompletedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetectionCompletedActivity activity;
    final CBImageType imageType;

    CompletedLayoutListener(DetectionCompletedActivity activity, CBImageType imageType) {
        this.activity = activity;
        this.imageType = imageType;
    }

    @Override
    public void onGlobalLayout() {
        activity.typeView.updateAvailableTypes(DetectionTypeMapper.imageTypesOf(activity.cbDetectionType), imageType);

        // Removing itself makes the update run once; without it every later layout pass of
        // typeView would repeat it.
        activity.typeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
