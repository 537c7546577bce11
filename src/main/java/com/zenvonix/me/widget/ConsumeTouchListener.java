/*
 * Gives a touch listener that reports every touch as handled, so touches on its view go no
 * further.
 */
package com.zenvonix.me.widget;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final FilterView filterView;

    ConsumeTouchListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for every event marks each touch as consumed.
        return true;
    }

}
