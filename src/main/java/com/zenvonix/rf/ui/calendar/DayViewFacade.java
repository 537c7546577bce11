package com.zenvonix.rf.ui.calendar;

import android.graphics.drawable.Drawable;

/**
 * What decorators set on one day; the day view applies it afterwards.
 */
public class DayViewFacade {
    private Drawable backgroundDrawable;

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }
}
