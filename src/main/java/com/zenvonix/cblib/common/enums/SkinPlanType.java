/*
 * Codes the kinds of skin plans as ints 0 to 10, with -1 for unknown. The private constructor
 * stores each code, and getCode and getValue both return it. fromCode reverses the mapping through
 * a switch, so fromCode(t.getCode()) returns t for every constant.
 */
package com.zenvonix.cblib.common.enums;

public enum SkinPlanType {
    SkinPlanTypeUnknown(-1),
    SkinPlanTypeCleaning(0),            //深层清洁
    SkinPlanTypeSpotTreatment(1),       //斑点治疗
    SkinPlanTypeBlackHead(2),           //黑头
    SkinPlanTypeSensitiveRepair(3),     //修复敏感
    SkinPlanTypeOilSensitive(4),        //曾经过敏的纠正
    SkinPlanTypeMoist(5),               //干性纠正
    SkinPlanTypeOilControl(6),          //过于油腻
    SkinPlanTypeMoisture(7),          //保湿保水
    SkinPlanTypeSkinColor(8),            //美白肤色
    SkinPlanTypeAntiWrinkle(9),        //抗皱
    SkinPlanTypeSunscreen(10);            //防晒
    private int code = 0;

    private SkinPlanType(int code) {
        this.code = code;
    }

    public static SkinPlanType fromCode(int code) {
        // Cases follow the declaration order. A new constant needs a matching case here, or its
        // code will map back to SkinPlanTypeUnknown.
        switch (code) {
            case 0:
                return SkinPlanTypeCleaning;
            case 1:
                return SkinPlanTypeSpotTreatment;
            case 2:
                return SkinPlanTypeBlackHead;
            case 3:
                return SkinPlanTypeSensitiveRepair;
            case 4:
                return SkinPlanTypeOilSensitive;
            case 5:
                return SkinPlanTypeMoist;
            case 6:
                return SkinPlanTypeOilControl;
            case 7:
                return SkinPlanTypeMoisture;
            case 8:
                return SkinPlanTypeSkinColor;
            case 9:
                return SkinPlanTypeAntiWrinkle;
            case 10:
                return SkinPlanTypeSunscreen;

            // Any int outside 0 to 10 lands here; for example, fromCode(11) returns
            // SkinPlanTypeUnknown.
            default:
                return SkinPlanTypeUnknown;
        }
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
