package com.zenvonix.cblib.common.widget.photodraweeview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view for one photo of a gallery: it reports single taps to its OnViewTapListener and
 * keeps the size of the image it shows.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private final GestureDetector gestureDetector;
    OnViewTapListener viewTapListener;

    public PhotoDraweeView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new PhotoTapGestureListener(this));
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /**
     * The size of the image once it is loaded; the view then keeps its proportions.
     */
    public void updateImageSize(int width, int height) {
        if (width > 0 && height > 0) {
            setAspectRatio(width / (float) height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
