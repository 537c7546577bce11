/*
 * Image button that lets an optional TouchChecker accept or reject a press by position. On
 * ACTION_DOWN it passes the touch point and the button's current size to the checker. Every other
 * action, and every event when no checker is set, goes to the normal button handling.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.view.MotionEvent;

public class TouchCheckImageButton extends AppCompatImageButton {
    private TouchChecker touchChecker;

    public TouchCheckImageButton(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchChecker !=null && event.getAction()== MotionEvent.ACTION_DOWN){
            int x = (int)event.getX();
            int y = (int)event.getY();
            int width = this.getWidth();
            int height = this.getHeight();

            if(touchChecker.check(x, y, width, height)){
                return super.onTouchEvent(event);
            }else{
                // A rejected down event returns false, so the button does not consume this
                // gesture.
                return false;
            }
        }else{
            return super.onTouchEvent(event);
        }
    }

    public void setTouchChecker(TouchChecker touchChecker) {
        this.touchChecker = touchChecker;
    }
}
