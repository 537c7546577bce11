/*
 * Maps each GroupDataDimension constant's ordinal to a fixed case number from 1 to 6, so code can
 * switch on these numbers instead of on the enum itself. Each entry is set in its own try that
 * catches NoSuchFieldError. If a constant is missing from the enum at run time, only that entry is
 * skipped and the others are still filled.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

/** GroupDataDimension 枚举到 switch 分支序号的映射 */
class GroupDimensionSwitchMap {

    /**
     * Sized to the enum's length at class load and indexed by ordinal(). Any constant not assigned
     * below keeps 0, which matches no case. For example, GroupDimensionMoist's slot holds 5.
     */
    static final int[] $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension = new int[GroupDataDimension.values().length];

    static {
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionClean.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionBlackHead.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionPigment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionSensitive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionMoist.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$mirror$common$enums$GroupDataDimension[GroupDataDimension.GroupDimensionSkinColor.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
