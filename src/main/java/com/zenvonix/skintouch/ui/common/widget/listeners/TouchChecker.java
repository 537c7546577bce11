package com.zenvonix.skintouch.ui.common.widget.listeners;

/**
 * Decides whether a touch at x, y inside a view of size w × h hits the view's shape.
 */
public interface TouchChecker {
    boolean isTouchAllowed(int x, int y, int w, int h);
}
