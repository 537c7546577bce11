/*
 * Fills a DetectionTypeView with the image types that DetectionTypeMapper lists for the activity's
 * detectionType, passing the given image type along, once the view has been laid out. The listener
 * removes itself inside onGlobalLayout, so it runs on the first layout pass only and later passes
 * leave the view alone.
 */
package com.zenvonix.detection.ui.activity;

import android.view.ViewTreeObserver;

import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.ui.widget.DetectionTypeView;

import java.util.List;

class DetectionTypeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DetectionFollowEnsureActivity activity;
    final DetectionTypeView typeView;
    final CBImageType imageType;

    DetectionTypeLayoutListener(DetectionFollowEnsureActivity activity,DetectionTypeView typeView,CBImageType imageType){
        this.activity=activity;
        this.typeView=typeView;
        this.imageType=imageType;
    }

    @Override
    public void onGlobalLayout() {
        List<CBImageType> mImages = DetectionTypeMapper.imageTypesOf(activity.detectionType);
        typeView.updateAvailableTypes(mImages, imageType);
        typeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
