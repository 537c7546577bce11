/*
 * Collects the skin type identifiers as two separate sets of constants: string names and int codes
 * from -1 to 7.
 */
package com.zenvonix.cblib.common.model;

/**
 *
 * 类功能: 肤质数据
 *
 */
public class SkinType
{
    /**
     * 皮肤类型
     */
    public static final String SKIN_DRY = "dry";
    /**
     * The string names and the int codes below are separate lists; nothing here links a name to a
     * code.
     */
    public static final String SKIN_OIL = "oil";
    public static final String SKIN_SENSITIVE = "sensitive";
    public static final String SKIN_MIX_DRY = "mixDry";
    public static final String SKIN_MIX_OIL = "mixOil";
    public static final String SKIN_NEUTRAL = "neutral";
    public static final String SKIN_OIL_SENSITIVE = "oilSensitive";
    public static final String SKIN_NEUTRAL_DRY_SENSITIVE = "neutralDrySensitive";
    public static final String SKIN_UNKNOWN = "unknown";

    /**
     * 皮肤类型code
     */
    public static int SKINTYPE_UNKNOW = -1;     //未知类型
    /**
     * Unlike the string names, these codes are not final, so other classes can reassign them at
     * runtime.
     */
    public static int SKINTYPE_DRY = 0;         //干性皮肤
    public static int SKINTYPE_OILY = 1;        //油性皮肤
    public static int SKINTYPE_NORMAL = 2;      //中性皮肤
    public static int SKINTYPE_COMBINATION__OILY = 3;       //混合性皮肤 混合油
    public static int SKINTYPE_COMBINATION_DRY = 4;         //混合性皮肤 混合干
    public static int SKINTYPE_SENSTIVE = 5;                //敏感性肤
    public static int SKINTYPE_MID_SENSTIVE = 6;            //中性敏感性肤
    public static int SKINTYPE_OIL_SENSTIVE = 7;            //油性敏感性肤



}
