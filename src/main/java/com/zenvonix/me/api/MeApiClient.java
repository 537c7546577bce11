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
        // A null callback means no request is sent at all. The update and mark methods below have
        // no such check.
        if (callback == null) {
            return;
        }
        // The second and third ints go out as page and page_size, whatever their parameter names.
        OkHttpUtils.get()
                .url(MeUrls.getUserPageUrl())
                .addParams("userId", "" + uid)
                .addParams("page", "" + locale)
                .addParams("page_size", "" + lastCareOrderId)
                .build()
                .execute(new UserPageCallback(this, callback));
    }

    public void getPagedSkinRecords(int uid, int locale, int lastCareOrderId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(MeUrls.getSkinRecordsUrl())
                .addParams("userId", "" + uid)
                .addParams("page", String.valueOf(locale))
                .addParams("page_size", String.valueOf(lastCareOrderId))
                .build()
                .execute(new SkinRecordsCallback(this, callback));
    }

    public void getPagedFavorites(int uid, int locale, int lastCareOrderId, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(MeUrls.getFavoritesUrl())
                .addParams("userId", "" + uid)
                .addParams("page", "" + locale)
                .addParams("page_size", "" + lastCareOrderId)
                .build()
                .execute(new FavoritesCallback(this, callback));
    }

    /**
     * sRemindBean must not be null, because its getters are read while the request is built.
     */
    public void updateRemind(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback){
        OkHttpUtils.post()
                .url(MeUrls.getRemindUpdateUrl())
                .addParams("id", String.valueOf(sRemindBean.getId()))
                .addParams("userId", "" + uid)
                .addParams("nurseDayOfWeekArray", sRemindBean.getNurseDayOfWeekArray())
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new RemindUpdateCallback(this, callback));

    }

    /**
     * The user id is a long here, while the other methods take an int.
     */
    public void getUserToken(long uid, final ApiCallbacks.ResultCallback<String> callback){
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(MeUrls.getUserTokenUrl())
                .addParams("userId", "" + uid)
                .build()
                .execute(new UserTokenCallback(this, callback));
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
        OkHttpUtils.get()
                .url(MeUrls.getUserProfileUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new UserProfileCallback(this, callback));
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
        OkHttpUtils.get()
                .url(MeUrls.getUnreadCountUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new UnreadCountCallback(this, callback));
    }

    /**
     * 获取我的发肤记录
     * @param userId
     * @param start
     * @param count
     * @param callback
     */
    public void getPagedHistory(int userId, int start, int count, final ApiCallbacks.ResultCallback<JSONObject> callback){
        // start is sent as start and count as page. type is always 0.
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(ApiUrls.getHistoryUrl())
                .addParams("userId", "" + userId)
                .addParams("start", "" + start)
                .addParams("page", "" + count)
                .addParams("type", "0")
                .build()
                .execute(new HistoryCallback(this, callback));
    }


    /**
     * 获取用户推送消息
     * @param start
     * @param count
     * @param callback
     */
    public void getPagedPushMessages(int start, int count, final ApiCallbacks.ResultCallback<JSONObject> callback){
        // The user comes from the current login, not from a parameter. start is sent as page and
        // the page size is fixed at 10.
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(MeUrls.getPushMessagesUrl())
                .addParams("userId", "" + GeneralUtil.getCurrentUserId())
                .addParams("pushSence", "2")
                .addParams("page", "" + start)
                .addParams("page_size", "10")
                .build()
                .execute(new PushMessagesCallback(this, callback));
    }

    /**
     * The bean's source id is sent as skinCareCourseId. No remind time or day is sent.
     */
    public void updateCourseRemind(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback){
        OkHttpUtils.post()
                .url(MeUrls.getCourseRemindUrl())
                .addParams("userId", "" + uid)
                .addParams("skinCareCourseId", String.valueOf(sRemindBean.getSourceId()))
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .build()
                .execute(new CourseRemindCallback(this, callback));
    }

    /**
     * 更新提醒日期
     * @param uid
     * @param sRemindBean
     * @param callback
     */
    public void updateRemindDay(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback) {
        // Unlike updateRemind and updateRemindTime, no id is sent, only the user.
        OkHttpUtils.post()
                .url(MeUrls.getRemindDayUrl())
                .addParams("userId", "" + uid)
                .addParams("remindDayOfWeek", sRemindBean.getRemindDayOfWeek())
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new RemindDayCallback(this, callback));
    }

    /**
     * 提交反馈信息
     * @param contactWay 联系方式
     */
    public void submitFeedback(int userId, String content, String contactWay, final ApiCallbacks.ResultCallback<JSONObject> callback){
        // A null content or contactWay is sent as the text null, because string concatenation
        // converts it.
        if (callback == null) {
            return;
        }
        OkHttpUtils.post()
                .url(MeUrls.getFeedbackUrl())
                .addParams("userId", "" + userId)
                .addParams("content", "" + content)
                .addParams("contactWay", "" + contactWay)
                .build()
                .execute(new FeedbackCallback(this, callback));
    }

    /**
     * This takes the same form as markItemUnread and differs only in the URL. type is always 0.
     */
    public void markItemRead(int userId, long id, final ApiCallbacks.ErrorResultCallback callback){
        OkHttpUtils.post()
                .url(ApiUrls.getMarkReadUrl())
                .addParams("userId", "" + userId)
                .addParams("type", "0")
                .addParams("id", "" + id)
                .build()
                .execute(new MarkReadCallback(this, callback));
    }


    /**
     * This is the same as updateRemind without nurseDayOfWeekArray.
     */
    public void updateRemindTime(int uid, ShowRemindBean sRemindBean, final ApiCallbacks.ErrorResultCallback callback) {
        OkHttpUtils.post()
                .url(MeUrls.getRemindTimeUrl())
                .addParams("id", String.valueOf(sRemindBean.getId()))
                .addParams("userId", "" + uid)
                .addParams("isRemind", String.valueOf(sRemindBean.getIsRemind()))
                .addParams("remindTime", sRemindBean.getRemindTime())
                .build()
                .execute(new RemindTimeCallback(this, callback));
    }

    public void getUserSummary(int userId, final ApiCallbacks.ResultCallback<String> callback) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.get()
                .url(MeUrls.getUserSummaryUrl())
                .addParams("userId", "" + userId)
                .build()
                .execute(new UserSummaryCallback(this, callback));
    }

    /**
     * 根据给出的参数获取过滤后的信息列表
     */
    public void getFilteredList(HashMap<String, String> params, final ApiCallbacks.ResultCallback<JSONObject> callback){
        if(callback == null) {
            return;
        }
        // A null params map sends no query parameters, not even userId.
        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.getFilteredListUrl());
        // add params
        if(params != null) {
            // This writes into the caller's map and overwrites any userId already in it.
            params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
            Set<String> keys = params.keySet();
            for(String key : keys) {
                String param = params.get(key);
                // Null or empty values are dropped, so a key mapped to "" never reaches the
                // server.
                if(!TextUtils.isEmpty(param)) {
                    builder.addParams(key, param);
                }
            }
        }
        // Japanese is checked before Chinese. For any other locale no Accept-Language header is
        // added.
        if (LocaleManager.getInstance().isJapanese()){
            builder.addHeader("Accept-Language","ja-JP");
        } else if (LocaleManager.getInstance().isChinese()){
            builder.addHeader("Accept-Language","zh-CN");
        }
        builder.build()
                .execute(new FilteredListCallback(this, callback));
    }

    public void markItemUnread(int userId, long itemId, final ApiCallbacks.ErrorResultCallback callback){
        OkHttpUtils.post()
                .url(ApiUrls.getMarkUnreadUrl())
                .addParams("userId", "" + userId)
                .addParams("type", "0")
                .addParams("id", "" + itemId)
                .build()
                .execute(new MarkUnreadCallback(this, callback));
    }

}
