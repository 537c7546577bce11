/*
 * Relays a confirmed single tap on the photo view to that view's tap listener, along with the
 * touch coordinates.
 */
package com.zenvonix.cblib.common.widget.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PhotoTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoDraweeView view;

    PhotoTapGestureListener(PhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The tap listener is optional, and the tap is consumed even when none is set.
        if (view.viewTapListener != null) {
            view.viewTapListener.onViewTap(view, e.getX(), e.getY());
        }
        return true;
    }
}
