/*
 * The way back-and-forth auto-scrolling is moving; it flips at cycle ends.
 */
package com.zenvonix.cblib.common.widget.Banner;

public enum AutoScrollDirection {

    DIRECTION_LEFT_TO_RIGHT,

    DIRECTION_RIGHT_TO_LEFT
}
