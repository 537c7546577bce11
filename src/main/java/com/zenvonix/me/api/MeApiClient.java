/*
 * Wraps the personal-page endpoints as asynchronous OkHttpUtils requests. Each method builds a GET
 * or POST with a userId and method-specific parameters. It then hands the reply to a small
 * callback object constructed with this client and the caller's callback. Methods taking a
 * ResultCallback return without sending anything when it is null, while the update and mark
 * methods taking an ErrorResultCallback send their request regardless. No state is kept between
 * calls.
 */
package com.zenvonix.me.api;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.me.data.MeUrls;
import com.zenvonix.me.model.ShowRemindBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * 我模块API接口
 */

public class MeApiClient {

    /**
     * 获取我模块信息
     * @param uid
     * @param locale
     * @param callback
     */
    public void getUserPage(int uid, int locale, int lastCareOrderId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        // Returning here means the caller gets no callback at all, not a failure.
        if (callback == null) {
            return;
        }
        // Sends the locale argument as page and lastCareOrderId as page_size to the collect-post
        // index URL; for example, (uid 5, 2, 20) queries userId=5, page=2, page_size=20.
        OkHttpUtils.get()
                .url(MeUrls.getCollectPostIndexUrl())
                .addParams("userId", "" + uid)
                .addParams("page", "" + locale)
                .addParams("page_size", "" + lastCareOrderId)
                .build()
                .execute(new PassThroughCallback(this, callback));
    }

    public void getPagedSkinRecords(int uid, int locale, int lastCareOrderId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // Uses the same parameter mapping as getUserPage, against the user group list URL.
        OkHttpUtils.get()
                .url(MeUrls.getUserGroupListUrl())
                .addParams("userId", "" + uid)
                .addParams("page", String.valueOf(locale))
                .addParams("page_size", String.valueOf(lastCareOrderId))
                .build()
                .execute(new BodyObjectCallback(this, callback));
    }

    public void getPagedFavorites(int uid, int locale, int lastCareOrderId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // Uses the same parameter mapping again, against the post index by user id URL, with its
        // own callback type.
        OkHttpUtils.get()
                .url(MeUrls.getPostIndexByUserIdUrl())
                .addParams("userId", "" + uid)
                .addParams("page", "" + locale)
                .addParams("page_size", "" + lastCareOrderId)
                .build()
                .execute(new BodyObjectCallbackK(this, callback));
    }

    public void updateRemind(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback){
        // sRemindBean must be non-null because its getters are called while building the request;
        // its id, day-of-week array, remind flag and time go out as form fields.
        OkHttpUtils.post()
                .url(MeUrls.getNursePlanUpdateUrl())
                .addParams("id", String.valueOf(sRemindBean.getId()))
                .addParams("userId", "" + uid)
                .addParams("nurseDayOfWeekArray", sRemindBean.getNurseDayOfWeekArray())
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new PlainResultCallback(this, callback));

    }

    public void getUserToken(long uid, final ApiCallbacks.ResultCallback<String> callback){
        if (callback == null) {
            return;
        }
        // The long uid is sent as text to the software list URL, and the callback is typed to
        // receive a String.
        OkHttpUtils.get()
                .url(MeUrls.getSoftwareListUrl())
                .addParams("userId", "" + uid)
                .build()
                .execute(new StringBodyCallback(this, callback));
    }

    /**
     * 获取用户信息
     * @param userId
     * @param callback
     */
    public void getUserProfile(int userId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // Queries the user remind list URL with only the userId.
        OkHttpUtils.get()
                .url(MeUrls.getUserRemindListUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new BodyObjectCallbackL(this, callback));
    }

    /**
     * 获取消息未读数
     * @param userId
     * @param callback
     */
    public void getUnreadCount(int userId, final ApiCallbacks.ResultCallback<Integer> callback){
        if (callback == null) {
            return;
        }
        // Queries the new-message index URL, and the callback is typed to receive an Integer.
        OkHttpUtils.get()
                .url(MeUrls.getIndexMessageNewUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new IntBodyCallback(this, callback));
    }

    /**
     * 获取我的发肤记录
     * @param userId
     * @param start
     * @param count
     * @param callback
     */
    public void getPagedHistory(int userId, int start, int count, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // Maps start to the start parameter and count to page, with type fixed at "0", against the
        // favorites URL from ApiUrls.
        OkHttpUtils.get()
                .url(ApiUrls.getMyFavoritesUrl())
                .addParams("userId", "" + userId)
                .addParams("start", "" + start)
                .addParams("page", "" + count)
                .addParams("type", "0")
                .build()
                .execute(new PassThroughCallbackF(this, callback));
    }


    /**
     * 获取用户推送消息
     * @param start
     * @param count
     * @param callback
     */
    public void getPagedPushMessages(int start, int count, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // The userId comes from GeneralUtil rather than a parameter; start is sent as page,
        // page_size is fixed at 10 and pushSence at "2".
        OkHttpUtils.get()
                .url(MeUrls.getIndexMessageListUrl())
                .addParams("userId", "" + GeneralUtil.getCurrentUserId())
                .addParams("pushSence", "2")
                .addParams("page", "" + start)
                .addParams("page_size", "10")
                .build()
                .execute(new BodyObjectCallbackO(this, callback));
    }

    public void updateCourseRemind(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback){
        // Sends the bean's source id as skinCareCourseId together with its remind flag.
        OkHttpUtils.post()
                .url(MeUrls.getSkinCareCourseRemindSetUrl())
                .addParams("userId", "" + uid)
                .addParams("skinCareCourseId", String.valueOf(sRemindBean.getSourceId()))
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .build()
                .execute(new PlainResultCallbackB(this, callback));
    }

    /**
     * 更新提醒日期
     * @param uid
     * @param sRemindBean
     * @param callback
     */
    public void updateRemindDay(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback) {
        // Posts the bean's remind day of week, flag and time to the skin trend remind add URL;
        // unlike updateRemind, no id is sent.
        OkHttpUtils.post()
                .url(MeUrls.getSkinTrendRemindAddUrl())
                .addParams("userId", "" + uid)
                .addParams("remindDayOfWeek", sRemindBean.getRemindDayOfWeek())
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new PlainResultCallbackC(this, callback));
    }

    /**
     * 提交反馈信息
     * @param contactWay 联系方式
     */
    public void submitFeedback(int userId, String content, String contactWay, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        // String concatenation turns a null content or contactWay into the text "null" instead of
        // dropping the field.
        OkHttpUtils.post()
                .url(MeUrls.getFeedbackSaveUrl())
                .addParams("userId", "" + userId)
                .addParams("content", "" + content)
                .addParams("contactWay", "" + contactWay)
                .build()
                .execute(new BodyObjectCallbackP(this, callback));
    }

    public void markItemRead(int userId, long id, final ApiCallbacks.ErrorResultCallback callback){
        // Posts the same userId, type "0" and id fields that CollectionLoader builds, to the same
        // like URL.
        OkHttpUtils.post()
                .url(ApiUrls.getLikeUrl())
                .addParams("userId", "" + userId)
                .addParams("type", "0")
                .addParams("id", "" + id)
                .build()
                .execute(new PlainResultCallbackH(this, callback));
    }


    public void updateRemindTime(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback) {
        // Posts id, userId, remind flag and time to the URL from getHairRemovePlanRemindUpdateUrl.
        OkHttpUtils.post()
                .url(MeUrls.getHairRemovePlanRemindUpdateUrl())
                .addParams("id", String.valueOf(sRemindBean.getId()))
                .addParams("userId", "" + uid)
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new PlainResultCallbackJ(this, callback));
    }

    public void getUserSummary(int userId, final ApiCallbacks.ResultCallback<String> callback) {
        if (callback == null) {
            return;
        }
        // Queries the device list URL, and the callback is typed to receive a String.
        OkHttpUtils.get()
                .url(MeUrls.getDeviceListUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new StringOrArrayCallback(this, callback));
    }

    /**
     * 根据给出的参数获取过滤后的信息列表
     */
    public void getFilteredList(HashMap<String, String> params, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if(callback == null) {
            return;
        }
        // The builder is filled step by step because the parameter names come from the map rather
        // than being fixed.
        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.getSkinProductListUrl());
        // add params
        if(params != null) {
            // The caller's map is changed here: userId is written into it, replacing any value
            // already there. A null map sends no query parameters at all, not even userId.
            params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
            Set<String> keys = params.keySet();
            for(String key : keys) {
                String param = params.get(key);
                // Entries whose value is null or empty are left out of the query.
                if(!TextUtils.isEmpty(param)) {
                    builder.addParams(key, param);
                }
            }
        }
        // Japanese is checked first; when neither locale matches, no Accept-Language header is
        // added.
        if (LocaleManager.getInstance().isJapanese()){
            builder.addHeader("Accept-Language","ja-JP");
        } else if (LocaleManager.getInstance().isChinese()){
            builder.addHeader("Accept-Language","zh-CN");
        }
        builder.build()
                .execute(new LoggingCallback(this, callback));
    }

    public void markItemUnread(int userId, long itemId, final ApiCallbacks.ErrorResultCallback callback){
        // Mirrors markItemRead, but against the dislike URL.
        OkHttpUtils.post()
                .url(ApiUrls.getDislikeUrl())
                .addParams("userId", "" + userId)
                .addParams("type", "0")
                .addParams("id", "" + itemId)
                .build()
                .execute(new PlainResultCallbackQ(this, callback));
    }

}
