/*
 * A ListView that stops intercepting a move once it has drifted sideways more than the touch slop
 * plus 100 pixels from where it went down. Returning false keeps the list from taking that gesture
 * from its children. Otherwise, ListView's normal interception applies.
 */
package com.zenvonix.cblib.common.lv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class VerticalListView extends ListView {
 
    private float lastTouchX;
 
    private int touchSlop;
 
    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
 
        final ViewConfiguration config = ViewConfiguration.get(context);
        // The slop is density-scaled but the added 100 is not, so with a slop of 24 a move must go
        // more than 124 pixels sideways.
        touchSlop = config.getScaledTouchSlop();
    }
 
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	final int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_MOVE:
				// leave clearly horizontal drags to the parent
				if(Math.abs(ev.getX()-lastTouchX)>touchSlop+100){
					return false;
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// MOVE events never update this value, so the distance is always measured from the
				// start of the gesture.
				lastTouchX = ev.getX();
				break;
 
		}
 
		return super.onInterceptTouchEvent(ev);

    }
}
