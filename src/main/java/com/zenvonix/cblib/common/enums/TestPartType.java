/*
 * Codes the measured face parts as ints 0 to 6, with -1 for unknown. getCode, getValue and value
 * each return the same stored code. fromCode, called directly or through fromValue, reverses it by
 * switch, so every declared code maps back to its own constant.
 */
package com.zenvonix.cblib.common.enums;

public enum TestPartType {
    TestPartTypeUnknown(-1),
    TestPartTypeForeHead(0),  //额头
    TestPartTypeEye(1),            //眼部（鱼尾纹）
    TestPartTypeCheek(2),           //面颊
    TestPartTypeNose(3),              //鼻部
    TestPartTypeChin(4),            //下巴
    TestPartTypeCheekLeft(5),  //左脸颊
    TestPartTypeCheekRight(6);              //右脸颊

    private int code = 0;

    private TestPartType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TestPartType fromCode(int code) {
        switch (code) {
            case 0:
                return TestPartTypeForeHead;
            case 1:
                return TestPartTypeEye;
            case 2:
                return TestPartTypeCheek;
            case 3:
                return TestPartTypeNose;
            case 4:
                return TestPartTypeChin;
            case 5:
                return TestPartTypeCheekLeft;
            case 6:
                return TestPartTypeCheekRight;
            // Any code outside 0 to 6 lands here; for example, fromCode(7) returns
            // TestPartTypeUnknown, whose code is -1.
            default:
                return TestPartTypeUnknown;
        }
    }

    /** Same as fromCode: the older callers name the code "value". */
    public static TestPartType fromValue(int value) {
        return fromCode(value);
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }
}
