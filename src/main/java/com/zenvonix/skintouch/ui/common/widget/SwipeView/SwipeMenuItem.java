package com.zenvonix.skintouch.ui.common.widget.SwipeView;

/**
 * One button of a row's swipe menu: its title, background colour, text colour and width in px.
 */
public class SwipeMenuItem {
    public final String title;
    public final int backgroundColor;
    public final int textColor;
    public final int width;

    public SwipeMenuItem(String title, int backgroundColor, int textColor, int width) {
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.width = width;
    }
}
