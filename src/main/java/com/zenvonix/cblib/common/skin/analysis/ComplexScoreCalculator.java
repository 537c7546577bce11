package com.zenvonix.cblib.common.skin.analysis;

/**
 * Where a water or oil result moves from low to middle and from middle to high, in percent.
 */
public final class ComplexScoreCalculator {
    public static final float defaultRankOne = 33f;
    public static final float defaultRankTwo = 66f;

    private ComplexScoreCalculator() {
    }
}
