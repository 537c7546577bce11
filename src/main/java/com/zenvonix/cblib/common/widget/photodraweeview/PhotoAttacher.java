/*
 * Sets itself as the drawee view's touch listener and passes each event to a GestureDetector,
 * whose long-press listener is given this attacher and so can reach the package-private
 * longClickListener field.
 */
package com.zenvonix.cblib.common.widget.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/** Watches the touches on a photo's drawee view and reports a long press to its listener. */
public class PhotoAttacher implements View.OnTouchListener {
    /**
     * Only a weak reference is held, so the attacher does not keep the view alive, and
     * getDraweeView can return null once the view is collected.
     */
    private final WeakReference<DraweeView<?>> draweeView;
    private final GestureDetector gestureDetector;
    View.OnLongClickListener longClickListener;

    public PhotoAttacher(DraweeView<?> view) {
        draweeView = new WeakReference<DraweeView<?>>(view);
        gestureDetector = new GestureDetector(view.getContext(), new GestureLongPressListener(this));
        view.setOnTouchListener(this);
    }

    public DraweeView<?> getDraweeView() {
        return draweeView.get();
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned, so the view's own touch handling runs only for events
        // the detector does not consume.
        return gestureDetector.onTouchEvent(event);
    }
}
