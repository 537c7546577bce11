/*
 * Maps device kinds to int codes 0 to 10, 71 and 100, with -1 for unknown. getCode, getValue and
 * value all return the stored code. fromValue passes its argument to fromCode, which turns an int
 * back into a constant.
 */
package com.zenvonix.cblib.common.enums;

public enum TestDeviceType {
    TestDeviceTypeUnknown(-1),
    TestDeviceTypeMizi(0),        //美滋测肤仪
    TestDeviceTypeMoist(1),        //测水仪
    TestDeviceTypeMirror(2),            //智能魔镜
    TestDeviceTypeRF(3),             //智能射频仪
    TestDeviceTypeIpl(4),         //强脉冲光脱毛仪
    TestDeviceTypeMizi2(5),        //无大瓶美滋
    TestDeviceTypeRadiantAnion(6),//光子仪
    TestDeviceTypeBrush(7),        //洗脸刷
    TestDeviceTypeBeautyPen(8),//美容笔
    TestDeviceTypeUltrasonic(9),//超声炮
    TestDeviceTypeZLY(10),//针离仪

    TestDeviceTypeBrushMini(71),    //粉刺仪
    TestDeviceTypeCamera(100);              //摄像头
    private int code = 0;

    private TestDeviceType(int code) {
        this.code = code;
    }

    public static TestDeviceType fromCode(int code) {
        // Only 0 to 4 and 100 have cases. Constants such as TestDeviceTypeMizi2 (5) or
        // TestDeviceTypeBrushMini (71) therefore come back as TestDeviceTypeUnknown: fromCode(71)
        // returns the constant whose code is -1.
        switch (code) {
            case 0:
                return TestDeviceTypeMizi;
            case 1:
                return TestDeviceTypeMoist;
            case 2:
                return TestDeviceTypeMirror;
            case 3:
                return TestDeviceTypeRF;
            case 4:
                return TestDeviceTypeIpl;
            case 100:
                return TestDeviceTypeCamera;

            default:
                return TestDeviceTypeUnknown;
        }
    }

    public int getCode() {
        return code;
    }

    /** Same as fromCode: the older callers name the code "value". */
    public static TestDeviceType fromValue(int value) {
        return fromCode(value);
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }
}
