/*
 * Listens for the guide image load on the care screen. When the final image is animated, it keeps
 * the view controller's Animatable in gifAnimation for the activity's later use, then starts
 * playback. Still images are ignored.
 */
package com.zenvonix.rf.ui.activity;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class PartImageLoadListener extends BaseControllerListener<ImageInfo> {
    final RfBaseCareActivity activity;

    PartImageLoadListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (animatable != null) {
            if (activity.gifImageView.getController() != null) {
                activity.gifAnimation = activity.gifImageView.getController().getAnimatable();
            }
            animatable.start();
        }
    }
}
