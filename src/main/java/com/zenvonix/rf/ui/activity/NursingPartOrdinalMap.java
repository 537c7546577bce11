/*
 * Builds a lookup table from RFNursingPart constants to fixed branch numbers 1 to 14, covering the
 * forehead, eyes, cheek and neck parts with their left, right and B variants. The table is filled
 * once, in the static initializer, when the class first loads, and callers read it by ordinal to
 * pick a case.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.enums.RFNursingPart;

// 护理部位（含左右分区）到分支序号的映射
class NursingPartOrdinalMap {
    /**
     * Sized to the full enum and indexed by ordinal; any constant not assigned below keeps the
     * default 0, which matches no branch number.
     */
    static final int[] $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart = new int[RFNursingPart.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError for that entry alone. The error is swallowed, that slot stays 0, and
        // the remaining entries still load.
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingForeheadPart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingForeheadLeftPart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingForeheadRightPart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingEyesPart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingEyesLeftPart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingEyesRightPart.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow the order of assignment, not the enum's order: CheekLeftPart gets 7
            // before CheekPart gets 8.
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekLeftPart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekPart.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekLeftPartB.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekRightPart.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingCheekRightPartB.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingNeckPart.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingNeckLeftPart.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenvonix$cblib$common$enums$RFNursingPart[RFNursingPart.RFNursingNeckRightPart.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
