package com.zenvonix.hr.api;

public class ApiUrls {

    /**
     * Read once when this class is initialized, so the plan, record, feedback and upload URLs keep
     * that base even if the app's base URL (cblib ApiUrls.baseUrl) changes later.
     */
    private static String baseUrl = com.zenvonix.cblib.common.utils.ApiUrls.baseUrl;

    public static String savePlanUrl() {
        return baseUrl + "api/hairRemove/plan/save";
    }

    public static String deletePlanUrl() {
        return baseUrl + "api/hairRemove/plan/delete";
    }

    public static String deleteRecordUrl() {
        return baseUrl + "api/hairRemove/record/delete";
    }

    public static String recordListUrl() {
        return baseUrl + "api/hairRemove/record/list";
    }

    public static String planListUrl() {
        return baseUrl + "api/hairRemove/plan/list";
    }

    public static String remindUpdateUrl() {
        return baseUrl + "api/hairRemove/plan/remind/update";
    }

    /**
     * Unlike the hairRemove URLs above, the two post-list URLs read the app's base URL again on
     * every call.
     */
    public static String pgcPostListUrl() {
        return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/post/rfOrIplPgc/list";
    }

    public static String ugcPostListUrl() {
        return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/post/rfOrIplUgc/list";
    }

    public static String feedbackSaveUrl() {
        return baseUrl + "api/hairRemove/feedback/save";
    }

    public static String uploadRecordUrl() {
        return baseUrl + "api/hairRemove/record/upload";
    }
}
