/*
 * Three result grades, each carrying an int code from 1 to 3 that fromValue maps back. Any other
 * code, such as 0 or 4, is read as the middle grade instead of failing.
 */
package com.zenvonix.detection.enums;

public enum AnalysisResultLevel {
    AnalysisResultGoodLevel(1),    // 正常/良好
    AnalysisResultMiddleLevel(2),  // 一般
    AnalysisResultBadLevel(3);     // 糟糕

    private int value = 0;
    private AnalysisResultLevel(int value) {
        this.value = value;
    }
    public static AnalysisResultLevel fromValue(int value) {
        switch (value) {
            case 1:
                return AnalysisResultGoodLevel;
            case 2:
                return AnalysisResultMiddleLevel;
            case 3:
                return AnalysisResultBadLevel;
            default:
                return AnalysisResultMiddleLevel;
        }
    }
    public int getValue() {
        return value;
    }
}
