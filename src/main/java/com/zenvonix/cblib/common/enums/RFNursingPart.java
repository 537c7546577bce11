/*
 * Codes face and neck parts as ints. The single digits 0 to 3 are whole areas, and codes 11 to 32
 * put an area digit before a trailing 1 or 2, while the cheek sides use 101 to 104. fromCode looks
 * a code up by switch, and fromGroup builds a code from an area number and passes it to fromCode.
 */
package com.zenvonix.cblib.common.enums;

public enum RFNursingPart {
    RFNursingUnknown(-1),
    RFNursingCheekPart(0),
    RFNursingCheekLeftPartB(101),
    RFNursingCheekLeftPart(102),
    RFNursingCheekRightPartB(103),
    RFNursingCheekRightPart(104),
    RFNursingForeheadPart(1),
    RFNursingForeheadLeftPart(11),
    RFNursingForeheadRightPart(12),
    RFNursingEyesPart(2),
    RFNursingEyesLeftPart(21),
    RFNursingEyesRightPart(22),
    RFNursingNeckPart(3),
    RFNursingNeckLeftPart(31),
    RFNursingNeckRightPart(32);
    private int code = 0;

    private RFNursingPart(int code) {
        this.code = code;
    }

    public static RFNursingPart fromCode(int code) {
        switch (code) {
            case 0:
                return RFNursingCheekPart;
            case 1:
                return RFNursingForeheadPart;
            case 2:
                return RFNursingEyesPart;
            case 3:
                return RFNursingNeckPart;
            case 101:
                return RFNursingCheekLeftPartB;
            case 102:
                return RFNursingCheekLeftPart;
            case 103:
                return RFNursingCheekRightPartB;
            case 104:
                return RFNursingCheekRightPart;
            case 11:
                return RFNursingForeheadLeftPart;
            case 12:
                return RFNursingForeheadRightPart;
            case 21:
                return RFNursingEyesLeftPart;
            case 22:
                return RFNursingEyesRightPart;
            case 31:
                return RFNursingNeckLeftPart;
            case 32:
                return RFNursingNeckRightPart;

            // Every code not listed lands here, including -1 itself.
            default:
                return RFNursingUnknown;
        }
    }

    public static RFNursingPart fromGroup(int group) {
        // Builds the code that ends in 2 for the given area digit. fromGroup(2) gives 22,
        // RFNursingEyesRightPart, and fromGroup(0) gives 2, RFNursingEyesPart. fromGroup(4) gives
        // 42, which has no case, so it returns RFNursingUnknown.
        int code = 10 * group + 2;
        return fromCode(code);
    }

    public int getCode() {
        return code;
    }
}
