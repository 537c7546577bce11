/*
 * Fresco controller listener that, once the final image is set and is animated, stores the image
 * view controller's animatable on the care activity and starts the animation it was given.
 */
package com.zenvonix.rf.ui.activity;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 动画监听器，最终图片显示后启动动画
 */
class AnimatedImageListener extends BaseControllerListener<ImageInfo> {

    final Rf2BaseCareActivity activity;

    AnimatedImageListener(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
        if (animatable != null) {
            // With no controller on the image view, the stored animatable is left unchanged, but
            // the animation still starts.
            if (this.activity.image.getController() != null) {
                this.activity.animatable = this.activity.image.getController().getAnimatable();
            }
            animatable.start();
        }
    }
}
