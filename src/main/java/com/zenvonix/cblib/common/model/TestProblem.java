/*
 * Maps a data dimension and an analysis result level to a fixed integer code through a two-level
 * static table built when the class loads. value looks up the inner map for the dimension, then
 * the code for the level, and returns -1 when either key is absent. key returns its argument
 * unchanged. Eight dimensions are filled in, each with codes for the bad, middle and good levels.
 */
package com.zenvonix.cblib.common.model;

import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.cblib.common.enums.ChildDataDimension;

import java.util.HashMap;

public class TestProblem {

    /**
     * The outer key is the dimension and the inner key is the level. Any dimension not put in the
     * static block has no entry, so value returns -1 for it.
     */
    static HashMap<ChildDataDimension, HashMap<AnalysisResultLevel, Integer>> hashMap = new HashMap<>();

    static {
        // Each inner map gives one code per level, and value returns the code as stored, e.g. oil
        // at the middle level returns 11.
        HashMap<AnalysisResultLevel, Integer> waterHashMap = new HashMap<>();
        waterHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 0);
        waterHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 1);
        waterHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 2);

        HashMap<AnalysisResultLevel, Integer> oilyHashMap = new HashMap<>();
        oilyHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 10);
        oilyHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 11);
        oilyHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 12);

        HashMap<AnalysisResultLevel, Integer> skinColorHashMap = new HashMap<>();
        skinColorHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 20);
        skinColorHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 21);
        skinColorHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 22);

        HashMap<AnalysisResultLevel, Integer> blackHeadHashMap = new HashMap<>();
        blackHeadHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 30);
        blackHeadHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 31);
        blackHeadHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 32);

        HashMap<AnalysisResultLevel, Integer> blackPoreHashMap = new HashMap<>();
        blackPoreHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 80);
        blackPoreHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 81);
        blackPoreHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 82);

        HashMap<AnalysisResultLevel, Integer> poreHashMap = new HashMap<>();
        poreHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 71);
        poreHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 72);
        poreHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 73);

        HashMap<AnalysisResultLevel, Integer> pigmentHashMap = new HashMap<>();
        pigmentHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 90);
        pigmentHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 91);
        pigmentHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 92);

        HashMap<AnalysisResultLevel, Integer> sensitiveHashMap = new HashMap<>();
        sensitiveHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 100);
        sensitiveHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 100);
        sensitiveHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 101);

        HashMap<AnalysisResultLevel, Integer> residueHashMap = new HashMap<>();
        residueHashMap.put(AnalysisResultLevel.AnalysisResultBadLevel, 110);
        residueHashMap.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 110);
        residueHashMap.put(AnalysisResultLevel.AnalysisResultGoodLevel, 111);

        hashMap.put(ChildDataDimension.ChildDimensionWater, waterHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionOil, oilyHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionSkinColor, skinColorHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionBlackHead, blackHeadHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionPore, poreHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionPigment, pigmentHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionSensitive, sensitiveHashMap);
        hashMap.put(ChildDataDimension.ChildDimensionResidue, residueHashMap);
    }

    /**
     * Returns the string passed in, null included, with no lookup in the table.
     */
    public static String key(String problem) {
        return problem;
    }

    /**
     * Trace: value(ChildDimensionWater, AnalysisResultGoodLevel) finds waterHashMap and returns 2.
     * A null or unmapped dimension or level fails containsKey and falls through to -1, so callers
     * must treat -1 as no code. Unboxing the Integer cannot meet null here, because containsKey
     * was checked first and every value stored in the static block is non-null.
     */
    public static int value(ChildDataDimension childDimension, AnalysisResultLevel levelType) {
        if (hashMap != null && hashMap.containsKey(childDimension)) {
            HashMap<AnalysisResultLevel, Integer> tempHashMap = hashMap.get(childDimension);
            if (tempHashMap != null && tempHashMap.containsKey(levelType)) {
                return tempHashMap.get(levelType);
            }
        }
        return -1;
    }
}
