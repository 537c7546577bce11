/*
 * Names the kinds of HTTP actions by int code, and fromCode converts codes 1, 2 and 11 to 13 back
 * into constants.
 */
package com.zenvonix.cblib.common.enums;

public enum HttpActionType {
    HttpActionTypeUnknown(-1),
    HttpActionTypeUploadData(1),                  // 上传数据
    HttpActionTypeUploadImage(2),                 // 上传图片
    HttpActionTypeSkinJoin(11),                   // 用户加入测肤流程，创建plan数据
    HttpActionTypeSkinFinish(12),                 // 用户完成测肤流程，通知服务器
    HttpActionTypeSkinClock(13);                  // 上传闹钟设置
    private int code = 0;

    private HttpActionType(int code) {
        this.code = code;
    }

    public static HttpActionType fromCode(int code) {
        switch (code) {
            case 1:
                return HttpActionTypeUploadData;
            case 2:
                return HttpActionTypeUploadImage;
            case 11:
                return HttpActionTypeSkinJoin;
            case 12:
                return HttpActionTypeSkinFinish;
            case 13:
                return HttpActionTypeSkinClock;
            // Codes 3 to 10 have no constant, and they land here like any other code without a
            // case: fromCode(5) returns HttpActionTypeUnknown, whose code is -1.
            default:
                return HttpActionTypeUnknown;
        }
    }

    public int getCode() {
        return code;
    }
}
