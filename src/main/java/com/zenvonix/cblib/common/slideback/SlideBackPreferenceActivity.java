/*
 * Gives a PreferenceActivity the same swipe-to-exit setup as the AppCompat variant: the helper is
 * built in onCreate and its layout is attached in onPostCreate. findViewById searches that layout
 * when the normal lookup misses. finish also turns off the exit transition.
 */
package com.zenvonix.cblib.common.slideback;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

/**
 * Desc: 用于preferenceactivity实现侧滑返回
 * SlideBackPreferenceActivity
 */

public class SlideBackPreferenceActivity extends PreferenceActivity implements SwipeBackable {
    private SlideBackHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SlideBackHelper(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout().attachToActivity(this);
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && swipeHelper != null)
            return getSwipeBackLayout().findViewById(id);
        return v;
    }

    /**
     * Throws a NullPointerException if called before onCreate, since swipeHelper is still null
     * then.
     */
    public SlideBackLayout getSwipeBackLayout() {
        return swipeHelper.getSwipeBackLayout();
    }

    public void setSlideBackEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations right after finish removes the closing transition.
        overridePendingTransition(0, 0);
    }
}
