/*
 * ImageButton that can refuse touches starting outside an area decided by a TouchChecker. Only
 * ACTION_DOWN is tested, with its coordinates and the button size; later events of an accepted
 * gesture, and all events when no checker is set, go to ImageButton as usual.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.zenvonix.skintouch.ui.common.widget.listeners.TouchChecker;

public class PlaceButton extends ImageButton {

	private TouchChecker touchChecker;

	public PlaceButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PlaceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlaceButton(Context context) {
		super(context);
	}

	public void setTouchChecker( TouchChecker touchChecker ){
		this.touchChecker = touchChecker;
	}

	public TouchChecker getmTouchChecker() {
		return touchChecker;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if(null!=touchChecker) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (touchChecker.isTouchAllowed((int) motionEvent.getX(), (int) motionEvent.getY(), getWidth(), getHeight())) {
						return super.onTouchEvent(motionEvent);
					}
					// Returning false on the down event means the button takes no part in the rest
					// of that gesture, so no press or click happens.
					return false;
				default:
					return super.onTouchEvent(motionEvent);
			}
		}
		return super.onTouchEvent(motionEvent);
	}

}
