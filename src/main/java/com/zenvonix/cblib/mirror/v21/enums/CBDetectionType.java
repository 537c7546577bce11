package com.zenvonix.cblib.mirror.v21.enums;

/**
 * What a mirror test detects. The codes are those of the matching GroupDataDimension (fromCode of
 * either gives the pair); White, Polarized and UV stand for a single light's picture.
 */
public enum CBDetectionType {
    DetectionTypeUnknown(-1),
    DetectionTypeClean(0),
    DetectionTypePigment(1),
    DetectionTypeBlackHead(2),
    DetectionTypeSensitive(3),
    DetectionTypeMoist(4),
    DetectionTypeSkinColor(5),
    DetectionTypeAll(6),
    DetectionTypeCompactness(7),
    DetectionTypeSilky(8),
    DetectionTypeSunscreens(9),
    DetectionTypeMuscleAge(12),
    DetectionTypeNewSunscreens(13),
    DetectionTypeNewBlackHead(14),
    DetectionTypeWhite(110),
    DetectionTypePolarized(111),
    DetectionTypeUV(112);

    private final int code;

    CBDetectionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The type with this code; DetectionTypeUnknown for any other. */
    public static CBDetectionType fromCode(int code) {
        for (CBDetectionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return DetectionTypeUnknown;
    }
}
