package com.zenvonix.cblib.common.widget.Banner.indicator;

/**
 * How InfiniteIndicator lays out its dots.
 */
public enum InfiniteIndicatorDirection {
    HORIZONTAL
}
