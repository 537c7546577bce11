/*
 * Defines the error outcomes as shared ErrorInfo constants, each pairing a numeric code with a
 * short message. The constants are created once at class load and expose mutable public fields, so
 * a change to one, such as filling in detail, is seen by every user of that constant.
 */
package com.zenvonix.cblib.config;

public class ErrorCodes {
    /**
     * The only negative code here; every other constant uses a positive code.
     */
    public static final ErrorInfo NO_NETWORK = new ErrorInfo(-1, "net work no available");
    public static final ErrorInfo DATA_NOT_EXIST = new ErrorInfo(202, "data not exsit");
    public static final ErrorInfo TOKEN_NOT_FOUND = new ErrorInfo(1001, "token not found");
    public static final ErrorInfo TOKEN_INVALID = new ErrorInfo(1002, "token invalid");
    public static final ErrorInfo SIGNATURE_ERROR = new ErrorInfo(1003, "signature error");
    public static final ErrorInfo USER_NOT_FOUND = new ErrorInfo(1010, "user not found");
    public static final ErrorInfo USER_NOT_EXIST = new ErrorInfo(1011, "user not exsit");
    public static final ErrorInfo NOT_THIRD_PARTY_USER = new ErrorInfo(1012, "not thirdPary user");
    public static final ErrorInfo USER_ALREADY_BOUND_DEVICE = new ErrorInfo(1013, "user has bound this device");
    public static final ErrorInfo USER_OR_PASSWORD_INCORRECT = new ErrorInfo(1120, "user or password incorrect");
    public static final ErrorInfo NURSE_DONE_TODAY = new ErrorInfo(1200, "user had done nurse this day");
    public static final ErrorInfo NO_FINISHED_NURSE_RECORD = new ErrorInfo(1201, "user have not nurse record which had finished");
    public static final ErrorInfo VISIT_TOO_FREQUENT = new ErrorInfo(1130, "visit too frequently");
    public static final ErrorInfo PARAMETER_ERROR = new ErrorInfo(1040, "parameter error");
    public static final ErrorInfo XIAOMOJING_UPLOAD_FAILED = new ErrorInfo(1200, "xiaomojing upload failed");
    public static final ErrorInfo FASTDFS_UPLOAD_FAILED = new ErrorInfo(1201, "fastdfs upload failed");
    public static final ErrorInfo SEND_MESSAGE_CODE_FAILED = new ErrorInfo(1301, "send messageCode failed");
    public static final ErrorInfo MESSAGE_CODE_ERROR = new ErrorInfo(1302, "messageCode error");
    public static final ErrorInfo PHONE_ALREADY_BOUND = new ErrorInfo(1303, "this mobile phone has bound");

    /**
     * Plain holder: code and value start equal but are separate fields, so changing one later does
     * not update the other.
     */
    public static class ErrorInfo {
        public int code;
        /** The code under the name the login screens compare. */
        public int value;
        public String message;
        public String detail;

        public ErrorInfo(int eCode, String eMessage) {
            code = eCode;
            value = eCode;
            message = eMessage;
            // detail starts as an empty string rather than null, so callers can append to it or
            // show it without a null check.
            detail = "";
        }
    }
}
