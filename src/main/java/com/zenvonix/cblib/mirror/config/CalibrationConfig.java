/*
 * Holds the global mode that CalibrationAnalyzer reads on every call; the initial 0 matches none
 * of the mode codes.
 */
package com.zenvonix.cblib.mirror.config;

public class CalibrationConfig {
    // 当前校准模式
    public static int mode = 0;

    public static final int CALIBRATION_VALUATION = 1;// 自动曝光/白平衡校准
    public static final int CALIBRATION_SCALE = 21 ; //清晰度评价
    public static final int CALIBRATION_DEFINITION = 22 ; //清晰度评价

    public static final int CALIBRATION_UNIFORMITY = 3;   //均匀性评价  返回均匀度偏差值
}
