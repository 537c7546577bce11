package com.zenvonix.cblib.common.model;

import com.zenvonix.cblib.common.analysis.result.LevelType;
import com.zenvonix.cblib.common.dimension.ChildDimension;

import java.util.HashMap;

/**
 * A static lookup from skin dimension and result level to an integer problem code.
 */
public class TestProblem {

    static HashMap<ChildDimension, HashMap<LevelType, Integer>> hashMap = new HashMap<>();

    static {
        HashMap<LevelType, Integer> waterHashMap = new HashMap<>();
        waterHashMap.put(LevelType.AnalysisResultBadLevel, 0);
        waterHashMap.put(LevelType.AnalysisResultMiddleLevel, 1);
        waterHashMap.put(LevelType.AnalysisResultGoodLevel, 2);

        HashMap<LevelType, Integer> oilyHashMap = new HashMap<>();
        oilyHashMap.put(LevelType.AnalysisResultBadLevel, 10);
        oilyHashMap.put(LevelType.AnalysisResultMiddleLevel, 11);
        oilyHashMap.put(LevelType.AnalysisResultGoodLevel, 12);

        HashMap<LevelType, Integer> skinColorHashMap = new HashMap<>();
        skinColorHashMap.put(LevelType.AnalysisResultBadLevel, 20);
        skinColorHashMap.put(LevelType.AnalysisResultMiddleLevel, 21);
        skinColorHashMap.put(LevelType.AnalysisResultGoodLevel, 22);

        HashMap<LevelType, Integer> blackHeadHashMap = new HashMap<>();
        blackHeadHashMap.put(LevelType.AnalysisResultBadLevel, 30);
        blackHeadHashMap.put(LevelType.AnalysisResultMiddleLevel, 31);
        blackHeadHashMap.put(LevelType.AnalysisResultGoodLevel, 32);

        HashMap<LevelType, Integer> blackPoreHashMap = new HashMap<>();
        blackPoreHashMap.put(LevelType.AnalysisResultBadLevel, 80);
        blackPoreHashMap.put(LevelType.AnalysisResultMiddleLevel, 81);
        blackPoreHashMap.put(LevelType.AnalysisResultGoodLevel, 82);

        HashMap<LevelType, Integer> poreHashMap = new HashMap<>();
        poreHashMap.put(LevelType.AnalysisResultBadLevel, 71);
        poreHashMap.put(LevelType.AnalysisResultMiddleLevel, 72);
        poreHashMap.put(LevelType.AnalysisResultGoodLevel, 73);

        HashMap<LevelType, Integer> pigmentHashMap = new HashMap<>();
        pigmentHashMap.put(LevelType.AnalysisResultBadLevel, 90);
        pigmentHashMap.put(LevelType.AnalysisResultMiddleLevel, 91);
        pigmentHashMap.put(LevelType.AnalysisResultGoodLevel, 92);

        // Bad and middle share one code here and in residue, so value() cannot tell them apart for
        // these dimensions.
        HashMap<LevelType, Integer> sensitiveHashMap = new HashMap<>();
        sensitiveHashMap.put(LevelType.AnalysisResultBadLevel, 100);
        sensitiveHashMap.put(LevelType.AnalysisResultMiddleLevel, 100);
        sensitiveHashMap.put(LevelType.AnalysisResultGoodLevel, 101);

        HashMap<LevelType, Integer> residueHashMap = new HashMap<>();
        residueHashMap.put(LevelType.AnalysisResultBadLevel, 110);
        residueHashMap.put(LevelType.AnalysisResultMiddleLevel, 110);
        residueHashMap.put(LevelType.AnalysisResultGoodLevel, 111);

        // Any dimension not put here makes value() return -1.
        hashMap.put(ChildDimension.ChildDimensionWater, waterHashMap);
        hashMap.put(ChildDimension.ChildDimensionOil, oilyHashMap);
        hashMap.put(ChildDimension.ChildDimensionSkinColor, skinColorHashMap);
        hashMap.put(ChildDimension.ChildDimensionBlackHead, blackPoreHashMap);
        hashMap.put(ChildDimension.ChildDimensionPore, poreHashMap);
        hashMap.put(ChildDimension.ChildDimensionPigment, pigmentHashMap);
        hashMap.put(ChildDimension.ChildDimensionSensitive, sensitiveHashMap);
        hashMap.put(ChildDimension.ChildDimensionResidue, residueHashMap);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String key(String problem) {
        return problem;
    }

    /**
     * Returns the code for the pair, so (ChildDimensionOil, AnalysisResultMiddleLevel) gives 11.
     * It returns -1 when the dimension or level is absent, null included, since containsKey(null)
     * is false here.
     */
    public static int value(ChildDimension childDimension, LevelType levelType) {
        if (hashMap != null && hashMap.containsKey(childDimension)) {
            HashMap<LevelType, Integer> tempHashMap = hashMap.get(childDimension);
            if (tempHashMap != null && tempHashMap.containsKey(levelType)) {
                return tempHashMap.get(levelType);
            }
        }
        return -1;
    }
}
