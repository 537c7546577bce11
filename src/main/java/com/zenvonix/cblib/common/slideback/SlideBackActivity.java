/*
 * AppCompat activity base that adds swipe-to-exit through a SlideBackHelper created in onCreate.
 * The helper's layout is attached in onPostCreate, after a subclass's onCreate has set its
 * content. findViewById falls back to that layout, and setSlideBackEnabled toggles the gesture.
 */
package com.zenvonix.cblib.common.slideback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Desc: 滑动退出activity
 */

public class SlideBackActivity extends AppCompatActivity implements SwipeBackable {

    private SlideBackHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SlideBackHelper(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout().attachToActivity(this);
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Before onCreate builds the helper, only the normal lookup is used.
        if (v == null && swipeHelper != null)
            return getSwipeBackLayout().findViewById(id);
        return v;
    }

    /**
     * Needs onCreate to have run, because swipeHelper is null until then.
     */
    public SlideBackLayout getSwipeBackLayout() {
        return swipeHelper.getSwipeBackLayout();
    }

    public void setSlideBackEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }
}
