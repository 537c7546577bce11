/*
 * Lists question topics with int codes 1 to 9, plus -1 for unknown. Declaration order differs from
 * code order (Sensitive is 9, Skin is 8), so ordinal() cannot stand in for getCode.
 */
package com.zenvonix.cblib.common.enums;

public enum RFQuestionType {
    QuestionTypeUnknown(-1),
    QuestionTypeWrinkleFace(1),           //面部皱纹
    QuestionTypeWrinkleEyes(2),           //眼部皱纹
    QuestionTypeWrinkleForehead(3),       //额头皱纹
    QuestionTypeWrinkleNeck(4),           //颈部皱纹
    QuestionTypePore(5),                  //面部毛孔
    QuestionTypeSensitive(9),               //面部敏感
    QuestionTypeSkin(8),               //面部皮肤
    QuestionTypeSilky(6),                 //面部滑腻
    QuestionTypeGloss(7);                 //面部光泽
    private int code = 0;

    private RFQuestionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
