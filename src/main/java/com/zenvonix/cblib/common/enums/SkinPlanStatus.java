/*
 * Gives each plan status an int code, 0 to 4 plus -1 for unknown, which getCode and the identical
 * getValue both return. fromCode maps 0 to 4 back to their constants, and any other int to
 * SkinPlanStatusUnknown.
 */
package com.zenvonix.cblib.common.enums;

public enum SkinPlanStatus {
    SkinPlanStatusUnknown(-1),
    SkinPlanStatusConfirm(0),           //未开始，等待确认
    SkinPlanStatusRunning(1),           //正在进行
    SkinPlanStatusInterrupted(2),			//方案暂停
    SkinPlanStatusSuccess(3),				//方案成功
    SkinPlanStatusFailed(4);              //方案失败
    private int code = 0;

    private SkinPlanStatus(int code) {
        this.code = code;
    }

    public static SkinPlanStatus fromCode(int code) {
        switch (code) {
            case 0:
                return SkinPlanStatusConfirm;
            case 1:
                return SkinPlanStatusRunning;
            case 2:
                return SkinPlanStatusInterrupted;
            case 3:
                return SkinPlanStatusSuccess;
            case 4:
                return SkinPlanStatusFailed;

            // Both fromCode(5) and fromCode(-1) land here.
            default:
                return SkinPlanStatusUnknown;
        }
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
