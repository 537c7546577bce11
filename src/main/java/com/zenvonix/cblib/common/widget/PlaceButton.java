/*
 * An ImageButton that can refuse a touch beginning outside an area its TouchChecker defines,
 * judged against the view's current width and height; with no checker set it acts as a plain
 * ImageButton.
 */
package com.zenvonix.cblib.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.zenvonix.cblib.common.widget.touch.TouchChecker;

/**
 * A face-part button that takes a touch only where its TouchChecker says the part is.
 */
public class PlaceButton extends ImageButton {

    private TouchChecker touchChecker;

    public PlaceButton(Context context) {
        super(context);
    }

    public PlaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchChecker(TouchChecker touchChecker) {
        this.touchChecker = touchChecker;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested: returning false there declines the whole gesture, so its
        // later events never reach this view and no press or click follows.
        if (touchChecker != null && event.getAction() == MotionEvent.ACTION_DOWN
                && !touchChecker.isInTouchArea((int) event.getX(), (int) event.getY(), getWidth(), getHeight())) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
