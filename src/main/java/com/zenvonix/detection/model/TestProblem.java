/*
 * Holds a fixed lookup from a child data dimension and an analysis result level to an integer
 * code, built once in the static initializer. value first finds the inner map for the dimension,
 * then the level within it, and returns -1 when either is absent. Eight dimensions are registered;
 * for most of them bad, middle and good map to three codes in a row, such as water 0, 1, 2 and oil
 * 10, 11, 12.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.detection.enums.AnalysisResultLevel;

import java.util.HashMap;

public class TestProblem {
	/**
	 * Outer key is the dimension, inner key the level; shared static state, filled once when the
	 * class loads and only read by value.
	 */
	static HashMap<ChildDataDimension, HashMap<AnalysisResultLevel, Integer>>
			hashMap = new HashMap<>();
	static {
		HashMap<AnalysisResultLevel, Integer> map =
				new HashMap<>();
		map.put(AnalysisResultLevel.AnalysisResultBadLevel, 0);
		map.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 1);
		map.put(AnalysisResultLevel.AnalysisResultGoodLevel, 2);
		HashMap<AnalysisResultLevel, Integer> map1 =
				new HashMap<>();
		map1.put(AnalysisResultLevel.AnalysisResultBadLevel, 10);
		map1.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 11);
		map1.put(AnalysisResultLevel.AnalysisResultGoodLevel, 12);
		HashMap<AnalysisResultLevel, Integer> map2 =
				new HashMap<>();
		map2.put(AnalysisResultLevel.AnalysisResultBadLevel, 20);
		map2.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 21);
		map2.put(AnalysisResultLevel.AnalysisResultGoodLevel, 22);
		HashMap<AnalysisResultLevel, Integer> map3 =
				new HashMap<>();
		map3.put(AnalysisResultLevel.AnalysisResultBadLevel, 30);
		map3.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 31);
		map3.put(AnalysisResultLevel.AnalysisResultGoodLevel, 32);
		HashMap<AnalysisResultLevel, Integer> map4 =
				new HashMap<>();
		map4.put(AnalysisResultLevel.AnalysisResultBadLevel, 80);
		map4.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 81);
		map4.put(AnalysisResultLevel.AnalysisResultGoodLevel, 82);
		HashMap<AnalysisResultLevel, Integer> map5 =
				new HashMap<>();
		map5.put(AnalysisResultLevel.AnalysisResultBadLevel, 71);
		map5.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 72);
		map5.put(AnalysisResultLevel.AnalysisResultGoodLevel, 73);
		HashMap<AnalysisResultLevel, Integer> map6 =
				new HashMap<>();
		map6.put(AnalysisResultLevel.AnalysisResultBadLevel, 90);
		map6.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 91);
		map6.put(AnalysisResultLevel.AnalysisResultGoodLevel, 92);
		HashMap<AnalysisResultLevel, Integer> map7 =
				new HashMap<>();
		map7.put(AnalysisResultLevel.AnalysisResultBadLevel, 100);
		map7.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 100);
		map7.put(AnalysisResultLevel.AnalysisResultGoodLevel, 101);
		HashMap<AnalysisResultLevel, Integer> map8 =
				new HashMap<>();
		map8.put(AnalysisResultLevel.AnalysisResultBadLevel, 110);
		map8.put(AnalysisResultLevel.AnalysisResultMiddleLevel, 110);
		map8.put(AnalysisResultLevel.AnalysisResultGoodLevel, 111);

		hashMap.put(ChildDataDimension.ChildDimensionWater, map);
		hashMap.put(ChildDataDimension.ChildDimensionOil, map1);
		hashMap.put(ChildDataDimension.ChildDimensionSkinColor, map2);
		hashMap.put(ChildDataDimension.ChildDimensionBlackHead, map3);
		// Pore gets the 71 to 73 set and pigment the 90 to 92 set.
		hashMap.put(ChildDataDimension.ChildDimensionPore, map5);
		hashMap.put(ChildDataDimension.ChildDimensionPigment, map6);
		// Sensitive and residue give bad and middle the same code (100 and 110), so the code alone
		// cannot tell those two levels apart for them.
		hashMap.put(ChildDataDimension.ChildDimensionSensitive, map7);
		hashMap.put(ChildDataDimension.ChildDimensionResidue, map8);

	}

	/**
	 * Example: value(ChildDimensionOil, AnalysisResultGoodLevel) returns 12; a dimension missing
	 * from the outer map, or a null argument, returns -1.
	 */
	public static int value(ChildDataDimension type,AnalysisResultLevel level )
	{

		if (hashMap != null && hashMap.containsKey(type)) {
			HashMap<AnalysisResultLevel, Integer> hashMap1 = hashMap.get(type);
			if (hashMap1 != null && hashMap1.containsKey(level))
			return hashMap1.get(level);
		}
		return -1;
	}

	/**
	 * Returns its argument unchanged, including null.
	 */
	public static  String  key( String key)
	{

		return key;

	}


}
