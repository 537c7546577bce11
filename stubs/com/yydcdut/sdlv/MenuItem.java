// Stand-in for SlideAndDragListView (MenuItem, obfuscated as com.yydcdut.sdlv.g): one button of a row's menu.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    /** Builder of a menu button. */
    public static class Builder {
        private final MenuItem item = new MenuItem();

        /** width in px */
        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            item.background = background;
            return this;
        }

        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        public Builder setDirection(int direction) {
            item.direction = direction;
            return this;
        }

        public Builder setTextColor(int color) {
            item.textColor = color;
            return this;
        }

        /** text size in sp */
        public Builder setTextSize(int size) {
            item.textSize = size;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            item.icon = icon;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }

    int width;
    Drawable background;
    String text;
    int direction = DIRECTION_RIGHT;
    int textColor;
    int textSize = 14;
    Drawable icon;
}
