/*
 * Vertical ScrollView that stops intercepting touches once a move has drifted far enough sideways,
 * so children handling horizontal swipes receive the gesture. Otherwise ScrollView's own
 * interception applies.
 */
package com.zenvonix.cblib.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Desc: 用于水平滚动控件，与viewpager配合使用，表示优先处理水平滚动
 */

public class ScrollViewH extends ScrollView {

    private float downX;
    private int touchSlop;

    public ScrollViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = Math.abs(ev.getX() - downX);
                // The threshold is the scaled touch slop plus 100 pixels; with a slop of 24, a
                // sideways drift of 125 from the down point leaves the move to the child.
                if(delta > touchSlop + 100)
                    return false; //不拦截子控件事件，优先处理子控件事件
        }

        return super.onInterceptTouchEvent(ev);
    }
}
