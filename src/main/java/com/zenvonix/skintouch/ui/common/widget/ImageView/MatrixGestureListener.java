package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap zooms to the middle scale around the tap, or back to the fitted scale when already
 * zoomed. Ignored while a zoom animation runs.
 */
class MatrixGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MatrixImageView imageView;

    MatrixGestureListener(MatrixImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (imageView.animating) {
            return true;
        }
        float target = imageView.getScale() < imageView.midScale ? imageView.midScale : imageView.minScale;
        imageView.post(imageView.new ZoomAnimator(target, e.getX(), e.getY()));
        return true;
    }
}
