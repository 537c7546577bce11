/*
 * Check modes with int codes. fromValue maps 0 and 1 back to their modes and maps every other
 * code, including -1 and 2, to the unknown mode, whose own code is -1.
 */
package com.zenvonix.detection.enums;

public enum MirrorCheckType {
    MirrorCheckTypeUnknown(-1),
    MirrorCheckTypeFast(0),         // 快速检测
    MirrorCheckTypeTrack(1);        // 追踪检测

    private int value = 0;
    private MirrorCheckType(int value) {
        this.value = value;
    }
    public static MirrorCheckType fromValue(int value) {
        switch (value) {
            case 0:
                return MirrorCheckTypeFast;
            case 1:
                return MirrorCheckTypeTrack;
            default:
                return MirrorCheckTypeUnknown;
        }
    }
    public int getValue() {
        return value;
    }
}
