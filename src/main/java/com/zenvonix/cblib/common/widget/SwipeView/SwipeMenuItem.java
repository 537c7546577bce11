/*
 * A mutable holder for one swipe menu button, with the context kept only to resolve the background
 * resource. Width starts at 0, and title, icon and background at null until set.
 */
package com.zenvonix.cblib.common.widget.SwipeView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/** One button of a row's swipe menu: its width, background, title and icon. */
public class SwipeMenuItem {
    private final Context context;
    private int width;
    private Drawable background;
    private Drawable icon;
    private String title;
    /**
     * Unless changed, the title has size 16 and white text.
     */
    private int titleSize = 16;
    private int titleColor = Color.WHITE;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Drawable getBackground() {
        return background;
    }

    /** The background from a colour or drawable resource. */
    public void setBackground(int resId) {
        // Resolved at once through ContextCompat, so a bad resource id fails here and not when the
        // menu is drawn.
        this.background = ContextCompat.getDrawable(context, resId);
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTextColor(int color) {
        this.titleColor = color;
    }
}
