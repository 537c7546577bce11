package com.zenvonix.rf.ui.widget.headview;

/**
 * Decides whether a touch at view-local x, y counts, given the view's size.
 */
public interface TouchChecker {
    /**
     * 检查触摸点是否有效
     * @param x 触摸点的横坐标
     * @param y 触摸点的纵坐标
     * @param viewWidth 控件的宽度
     * @param viewHeight 控件的高度
     * @return true，触摸点有效；false，触摸点无效
     */
    boolean check(int x, int y, int viewWidth, int viewHeight);
}
