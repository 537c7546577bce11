/*
 * Builds a smaller lookup table that maps only the four whole-area RFNursingPart constants
 * (forehead, eyes, cheek and neck) to branch numbers 1 to 4, filled once in a static initializer.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.enums.RFNursingPart;

// 四个主要护理部位到分支序号的映射
class NursingPartOrdinalSubsetMap {
    /**
     * Indexed by ordinal; the left, right and B variants stay 0 here, so they match none of the
     * four branches.
     */
    static final int[] $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart = new int[RFNursingPart.values().length];

    static {
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingForeheadPart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingEyesPart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekPart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingNeckPart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
