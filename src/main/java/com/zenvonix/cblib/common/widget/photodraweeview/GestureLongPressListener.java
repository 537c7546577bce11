/*
 * A gesture listener that, on a long press, hands the PhotoAttacher's drawee view to the
 * attacher's long-click listener if one is set. Every other gesture keeps
 * SimpleOnGestureListener's default behaviour.
 */
package com.zenvonix.cblib.common.widget.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoAttacher attacher;

    GestureLongPressListener(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.getDraweeView());
        }
    }

}
