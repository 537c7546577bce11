package com.zenvonix.cblib.common.config.rank;

/**
 * Where a result bar's low section ends and its high section starts, in percent of the bar.
 */
public final class RankDefaults {
    public static final float RANK_ONE = 33f;
    public static final float RANK_TWO = 66f;

    private RankDefaults() {
    }
}
