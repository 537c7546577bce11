/*
 * Auto-scroll modes: wrapping forward, wrapping backward, or bouncing between cycle ends.
 */
package com.zenvonix.cblib.common.widget.Banner;

public enum AutoScrollMode {

    LEFT_TO_RIGHT,

    RIGHT_TO_LEFT,

    BACK_AND_FORTH
}
