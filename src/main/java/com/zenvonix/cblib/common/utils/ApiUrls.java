package com.zenvonix.cblib.common.utils;

/**
 * Description  : ApiUrls.</br>
 */
public class ApiUrls {
    public static void setHost(String host) {
        baseUrl = host.endsWith("/") ? host : host + "/";
        mirrorUrl = baseUrl;
        mirrorSecureUrl = baseUrl;
        productBaseUrl = baseUrl;
        loginByMessageCodeUrl = baseUrl + "regist/loginByMessageCode";
        createUserUrl = baseUrl + "regist/createUser";
        setUserUrl = baseUrl + "regist/setmUser";
        isExistBindUserSecureUrl = mirrorSecureUrl + "api/login/isExistBinduser";
        isExistBindUserUrl = mirrorUrl + "api/login/isExistBinduser";
        ServerConfig.baseUrl = baseUrl;
    }

    public static String mirrorUrl = "http://api.skincare-app.example/mirror/";
    public static String mirrorSecureUrl = "https://api2.skincare-app.example/mirror/";
    public static String productUrl = "http://product.skincare-app.example/";
    /**
     * The fields below are concatenated at class initialisation and again by setHost.
     */
    public static String baseUrl = mirrorSecureUrl;
    public static String productBaseUrl = productUrl;
    public static String loginByMessageCodeUrl = baseUrl + "regist/loginByMessageCode";
    public static String createUserUrl = baseUrl + "regist/createUser";
    public static String setUserUrl = baseUrl + "regist/setmUser";
    /**
     * The two bind-check fields differ only in scheme and host: the first uses mirrorSecureUrl,
     * the second mirrorUrl.
     */
    public static String isExistBindUserSecureUrl = mirrorSecureUrl + "api/login/isExistBinduser";
    public static String isExistBindUserUrl = mirrorUrl + "api/login/isExistBinduser";

    /**
     * 美容院板块首页banner链接
     */
    public static String getSkinBannerUrl() {
        // The getters read baseUrl on every call, so they follow any reassignment.
        return baseUrl + "api/cos/skinProduct/banner";
    }/**
     * 护肤产品列表 api/cos/skinProduct/list
     */
    public static String getSkinProductListUrl() {
        return baseUrl + "api/cos/skinProduct/list";
    }

    /*
     * api/cos/testrecords/save/multi
     * */
    public static String getSaveTestRecordsUrl() {
        return baseUrl + "api/cos/testrecords/save/multi";
    }

    public static String getUploadUrl() {
        return baseUrl + "api/xiaomojing/upload";
    }

    public static String getCollectingUrl() {
        return baseUrl + "api/post/collecting";
    }

    public static String getCancelCollectingUrl() {
        return baseUrl + "api/post/collecting/cancel";
    }

    /*
    * 批量删除测试记录
    * */
    public static String getDeleteTestRecordsUrl() {
        return baseUrl + "api/cos/testrecords/multi/delete";
    }

    /**
     * 推送注册
     */
    public static String getPushBindUrl() {
        // baseUrl already ends with "/", so this path does not begin with one.
        return baseUrl + "api/push/bind";
    }

    public static String getPostDetailUrl() {
        return baseUrl + "api/post/detail";
    }

    public static String getTestRecordUrl() {
        return baseUrl + "api/record/getTestRecord";
    }

    /**
     * 护肤计划生成提醒任务
     */
    public static String getSkinPlanClockUrl() {
          return baseUrl + "api/cos/skinplan/clock";
    }

    /**
     * 我的计划生成 总任务完成
     */
    public static String getSkinPlanFinishUrl() {
        return baseUrl + "api/cos/skinplan/finish";
    }
    /**
     * 我关注的美容师
     * */
    public static String getMyFavoritesUrl() {
        return baseUrl + "api/cos/myfavorites/myfavorites";
    }
    /**
     * 取消点赞
     * */
    public static String getDislikeUrl() {
        return baseUrl + "api/cos/myfavorites/dislike";
    }
    /**
     * 点赞
     * */
    public static String getLikeUrl() {
        return baseUrl + "api/cos/myfavorites/like";
    }
    /**
     * 我的计划获取
     * */
    public static String getSkinPlansUrl() {
        return baseUrl + "api/cos/skinplan/getSkinPlans";
    }
    /**
     * 我的计划加入
     * */
    public static String getSkinPlanJoinUrl() {
        return baseUrl + "api/cos/skinplan/join";
    }
  /**
   * 评分PK列表
   * */
    public static String getScorePkListUrl() {
        return baseUrl + "api/cos/scorePk/list";
    }

    /** The default server: where App points baseUrl before a setting names another. */
    public static String serverUrl = mirrorSecureUrl;

    /** setHost under the name the welcome screen calls it. */
    public static void setBaseUrl(String host) {
        setHost(host);
    }

    /** The newest app version. */
    public static String getAppVersionUrl() {
        return baseUrl + "api/app/version";
    }

    /** The app configuration. */
    public static String getConfigUrl() {
        return baseUrl + "api/app/config";
    }

    /** The upgrade check. */
    public static String getUpgradeUrl() {
        return baseUrl + "api/app/upgrade";
    }

    /** Feedback. */
    public static String getFeedbackUrl() {
        return baseUrl + "api/feedback/save";
    }

    /** Skin products filtered by kind. */
    public static String getFilteredListUrl() {
        return baseUrl + "api/cos/skinProduct/filterList";
    }

    /** Skin products recommended to the user. */
    public static String getSkinProductsUrl() {
        return baseUrl + "api/cos/skinProduct/recommend";
    }

    /** Products recommended for a test result. */
    public static String getRecommendUrl() {
        return baseUrl + "api/cos/recommend";
    }

    /** The posts the user read. */
    public static String getHistoryUrl() {
        return baseUrl + "api/post/history";
    }

    /** Collected posts marked read. */
    public static String getMarkReadUrl() {
        return baseUrl + "api/post/collecting/read";
    }

    /** Collected posts not yet read. */
    public static String getMarkUnreadUrl() {
        return baseUrl + "api/post/collecting/unread";
    }

    /** A post's index submitted. */
    public static String getSubmitIndexUrl() {
        return baseUrl + "api/post/submitIndex";
    }

    /** A post's index submitted, second kind. */
    public static String getSubmitIndexAltUrl() {
        return baseUrl + "api/post/submitIndex/alt";
    }

    /** An avatar picture uploaded. */
    public static String getUploadAvatarUrl() {
        return baseUrl + "api/user/uploadAvatar";
    }

    /** The uploaded picture set as avatar. */
    public static String getUpdateAvatarUrl() {
        return baseUrl + "api/user/updateAvatar";
    }

    /** The user's profile. */
    public static String getUpdateUserUrl() {
        return baseUrl + "api/user/update";
    }

    /** The user's gender and age. */
    public static String getUpdateUserInfoUrl() {
        return baseUrl + "api/user/updateInfo";
    }

    /** Test data uploaded. */
    public static String getUploadDataUrl() {
        return baseUrl + "api/cos/testrecords/upload";
    }

    /** The scores of one record. */
    public static String recordScoresUrl() {
        return baseUrl + "api/record/scores";
    }

    /** The user's scores. */
    public static String userScoresUrl() {
        return baseUrl + "api/user/scores";
    }
}
