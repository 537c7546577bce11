/*
 * Builds the endpoint URLs the profile screens use. Each getter appends a fixed relative path to
 * ApiUrls.baseUrl at call time and returns the string, with no request made and no state kept. The
 * paths cover feedback, device and software lists, post collections, groups, mentions, messages,
 * unread counts, skin-care, hair-removal and trend reminders, nurse-plan updates and product
 * detail.
 */
package com.zenvonix.me.data;

import com.zenvonix.cblib.common.utils.ApiUrls;

public class MeUrls {

    /**
     * baseUrl/api/feedback/save
     */
    public static String getFeedbackSaveUrl() {
        // Paths here carry no leading slash, so baseUrl must end in one. A base ending in "/"
        // yields that base followed directly by api/feedback/save.
        return ApiUrls.baseUrl + "api/feedback/save";
    }


    /**
     * 用户绑定的设备列表
     * baseUrl/api/user/device/list
     */
    public static String getDeviceListUrl() {
        return ApiUrls.baseUrl + "api/user/device/list";
    }


    /**
     * 软件列表
     * baseUrl/api/user/getSoftware/list
     */
    public static String getSoftwareListUrl() {
        return ApiUrls.baseUrl + "api/user/getSoftware/list";
    }


    /**
     * 获取用户所有的文章收藏列表
     * baseUrl/api/post/collectPostIndexByUserId/list
     */
    public static String getCollectPostIndexUrl() {
        return ApiUrls.baseUrl + "api/post/collectPostIndexByUserId/list";
    }


    /**
     * 获取用户的小组列表
     * baseUrl/api/post/userGroup/list
     */
    public static String getUserGroupListUrl() {
        return ApiUrls.baseUrl + "api/post/userGroup/list";
    }


    /**
     * @我的列表信息
     * baseUrl/api/post/userRemind/list
     */
    public static String getUserRemindListUrl() {
        return ApiUrls.baseUrl + "api/post/userRemind/list";
    }


    /**
     *  获取用户的消息列表
     * baseUrl/api/post/indexMessage/list
     */
    public static String getIndexMessageListUrl() {
        return ApiUrls.baseUrl + "api/post/indexMessage/list";
    }


    /**
     *  根据用户id获取文章列表
     * baseUrl/api/post/postIndexByUserId/list
     */
    public static String getPostIndexByUserIdUrl() {
        return ApiUrls.baseUrl + "api/post/postIndexByUserId/list";
    }


    /**
     *  获取用户的未读消息数
     * baseUrl/api/post/indexMessageNew
     */
    public static String getIndexMessageNewUrl() {
        // Unlike its neighbours, this path has no /list suffix.
        return ApiUrls.baseUrl + "api/post/indexMessageNew";
    }


    /**
     * 护肤计划提醒设置接口
     * baseUrl/api/skin/care/course/remind/set
     */
    public static String getSkinCareCourseRemindSetUrl() {
        // This and the next three getters build reminder or plan write endpoints rather than list
        // queries, and they concatenate the same way.
        return ApiUrls.baseUrl + "api/skin/care/course/remind/set";
    }


    /**
     * 脱毛计划提醒更新接口
     * baseUrl/api/hairRemove/plan/remind/update
     */
    public static String getHairRemovePlanRemindUpdateUrl() {
        return ApiUrls.baseUrl + "api/hairRemove/plan/remind/update";
    }


    /**
     * 提醒时间设置
     * url ：baseUrl/api/skin/trend/remind/add
     */
    public static String getSkinTrendRemindAddUrl() {
        return ApiUrls.baseUrl + "api/skin/trend/remind/add";
    }


    /**
     * 护理仪：更新计划接口
     * baseUrl/api/RF/userNursePlan/update
     */
    public static String getNursePlanUpdateUrl() {
        return ApiUrls.baseUrl + "api/RF/userNursePlan/update";
    }

    /**
     * 单品详情: the product, with currentUserHasCollect, as a one-element array
     * baseUrl/api/cos/skinProduct/detail
     */
    public static String getSkinProductDetailUrl() {
        // The shape of the reply is set by the server. This getter only builds the address.
        return ApiUrls.baseUrl + "api/cos/skinProduct/detail";
    }
}
