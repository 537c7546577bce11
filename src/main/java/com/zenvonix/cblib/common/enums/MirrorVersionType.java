/*
 * Maps mirror version codes 0 and 1 to constants through fromCode. Every other int, negative ones
 * included, yields MirrorVersionTypeUnknown, whose code is -1.
 */
package com.zenvonix.cblib.common.enums;

public enum MirrorVersionType {
    MirrorVersionTypeUnknown(-1),
    MirrorVersionTypeFirst(0),                      // 第一版
    MirrorVersionTypeSecond(1);                     // 第二版
    private int code = 0;

    private MirrorVersionType(int code) {
        this.code = code;
    }

    public static MirrorVersionType fromCode(int code) {
        switch (code) {
            case 0:
                return MirrorVersionTypeFirst;
            case 1:
                return MirrorVersionTypeSecond;
            default:
                return MirrorVersionTypeUnknown;
        }
    }

    public int getCode() {
        return code;
    }
}
