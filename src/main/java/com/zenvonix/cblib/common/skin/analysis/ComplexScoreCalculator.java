package com.zenvonix.cblib.common.skin.analysis;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.detection.model.ResultScoreAnalysis;

/**
 * The water and oil indexes of the older screens, on the current generation's rules
 * (ResultScoreAnalysis), and where a water or oil result moves from low to middle and from middle
 * to high, in percent.
 */
public final class ComplexScoreCalculator {
    public static final float defaultRankOne = 33f;
    public static final float defaultRankTwo = 66f;

    private static ComplexScoreCalculator instance;

    private final ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();

    private ComplexScoreCalculator() {
    }

    public static synchronized ComplexScoreCalculator getInstance() {
        if (instance == null) {
            instance = new ComplexScoreCalculator();
        }
        return instance;
    }

    /** The oil index that goes with a water index. */
    public int calculateOil(int water) {
        return scoreAnalysis.getOilyResult(water);
    }

    /** The water index of a device's raw reading ("mizi" for the Mizi tester, else the mirror). */
    public float calculateWater(String device, float reading) {
        TestDeviceType type = "mizi".equalsIgnoreCase(device) ? TestDeviceType.TestDeviceTypeMizi : TestDeviceType.TestDeviceTypeMirror;
        return scoreAnalysis.getWaterResult(type, (int) reading);
    }
}
