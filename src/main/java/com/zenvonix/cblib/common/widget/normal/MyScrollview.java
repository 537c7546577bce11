/*
 * A ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically more than the system touch slop since ACTION_DOWN. Horizontal movement never triggers
 * this.
 */
package com.zenvonix.cblib.common.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 竖直滑动距离超过阈值时拦截触摸事件的scrollview
 */
public class MyScrollview extends ScrollView{
	private int downX;
	private int downY;
	/**
	 * Every constructor sets this the same way from the scaled slop in ViewConfiguration.
	 */
	private int touchSlop;

	public MyScrollview(Context context) {
		super(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	public MyScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getRawX();
			downY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) ev.getRawY();
			// With a slop of 8, downY 100 and moveY 109 give 9 > 8, so the scroll view intercepts.
			// At moveY 105 the event falls through to super.
			if (Math.abs(moveY - downY) > touchSlop) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
