package com.zenvonix.cblib.common.analysis.score;

import com.zenvonix.cblib.common.analysis.level.LevelType;

/**
 * A score's result level: 80 and above good, 60 to 79 middle, below 60 bad.
 */
public class LevelAnalysis {

    public LevelType toLevel(int score) {
        if (score >= 80) {
            return LevelType.AnalysisResultGoodLevel;
        }
        if (score >= 60) {
            return LevelType.AnalysisResultMiddleLevel;
        }
        return LevelType.AnalysisResultBadLevel;
    }
}
