/*
 * Maps integer codes for skin measurement dimensions to enum constants and back. Each constant
 * holds one int, set by its private constructor, and getCode and getValue both return it.
 * fromCode, and its alias fromValue, turn an int back into a constant through a switch. No
 * constant uses codes 12 to 14, and ChildDimensionUnknown (-1) is also the result for any code
 * without a case.
 */
package com.zenvonix.cblib.common.enums;

public enum ChildDataDimension
{
    ChildDimensionUnknown(-1),
    ChildDimensionWater(0),                       //水分
    ChildDimensionOil(1),                         //油分
    ChildDimensionBlackHead(2),                   //黑头
    ChildDimensionPore(3),                        //毛孔
    ChildDimensionSkinColor(4),                   //肤色
    ChildDimensionPigment(5),                     //色斑
    ChildDimensionSensitive(6),                   //敏感
    ChildDimensionResidue(7),                     //残妆
    ChildDimensionGrease(8),                      //皮脂
    ChildDimensionTexture(9),                   //皮肤肌理
    ChildDimensionPoreState(10),                //毛孔状况
    ChildDimensionSunscreen(11),                //防晒
    ChildDimensionSurface(15),                  //表面
    ChildDimensionDermis(16),                   //真皮
    DimensionsTypeOfMuscleAge(17),              //肌肉年龄
    DimensionsTypeOfPoreCleaning(18),           //毛孔洁净度
    DimensionsTypeOfBottomBlackhead(19);        //底部黑头
    /**
     * Set once per constant by the constructor, so the initial 0 is always overwritten by the
     * declared code.
     */
    private int code = 0;

    private ChildDataDimension(int code)
	{
		this.code = code;
	}

    /**
     * Only 0 to 11 and 15 to 19 have a case. Any other value returns ChildDimensionUnknown, so
     * fromCode(c).getCode() need not equal c.
     */
    public static ChildDataDimension fromCode(int code) {
        // Each case mirrors one declared constant, so fromCode(x.getCode()) returns x for every
        // constant. A new constant needs its own case here, or its code will map to
        // ChildDimensionUnknown.
        switch (code) {
            case 0:
                return ChildDimensionWater;
            case 1:
                return ChildDimensionOil;
            case 2:
                return ChildDimensionBlackHead;
            case 3:
                return ChildDimensionPore;
            case 4:
                return ChildDimensionSkinColor;
            case 5:
                return ChildDimensionPigment;
            case 6:
                return ChildDimensionSensitive;
            case 7:
                return ChildDimensionResidue;
            case 8:
                return ChildDimensionGrease;
            case 9:
                return ChildDimensionTexture;
            case 10:
                return ChildDimensionPoreState;
            case 11:
                return ChildDimensionSunscreen;
            case 15:
                return ChildDimensionSurface;
            case 16:
                return ChildDimensionDermis;
            case 17:
                return DimensionsTypeOfMuscleAge;
            case 18:
                return DimensionsTypeOfPoreCleaning;
            case 19:
                return DimensionsTypeOfBottomBlackhead;
            // Reached by -1 as well as by undeclared codes: fromCode(13) returns
            // ChildDimensionUnknown, whose code is -1.
            default:
                return ChildDimensionUnknown;
        }
    }
	
	public int getCode()
	{
		return code;
	}

    /** Same as fromCode: the older callers name the code "value". */
    public static ChildDataDimension fromValue(int value) {
        return fromCode(value);
    }

    /**
     * Returns the same int as getCode and pairs with fromValue.
     */
    public int getValue() {
        return code;
    }
}
