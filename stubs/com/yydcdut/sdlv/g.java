// Stand-in for SlideAndDragListView (obfuscated MenuItem, com.yydcdut.sdlv.g): one button of a row's menu.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class g {
    /** Builder of a menu button. */
    public static class a_2 {
        private final g item = new g();

        /** width in px */
        public a_2 d(int width) {
            item.width = width;
            return this;
        }

        /** background */
        public a_2 a(Drawable background) {
            item.background = background;
            return this;
        }

        /** text */
        public a_2 a(String text) {
            item.text = text;
            return this;
        }

        /** side: 1 left, -1 right */
        public a_2 a(int direction) {
            item.direction = direction;
            return this;
        }

        /** text colour */
        public a_2 b(int color) {
            item.textColor = color;
            return this;
        }

        /** text size in sp */
        public a_2 c(int size) {
            item.textSize = size;
            return this;
        }

        /** icon */
        public a_2 b(Drawable icon) {
            item.icon = icon;
            return this;
        }

        /** build */
        public g a() {
            return item;
        }
    }

    int width;
    Drawable background;
    String text;
    int direction = -1;
    int textColor;
    int textSize = 14;
    Drawable icon;
}
