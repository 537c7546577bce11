/*
 * Sends three requests for the current user, each pairing an endpoint with its own response
 * adapter. Score upload reports the whole JSON through RawJsonCallback, the detail fetch reports
 * only the "body" object through BodyJsonCallback, and the remind update succeeds only on status
 * 200 through StatusCheckCallback. Every request adds userId from GeneralUtil.getCurrentUserId(),
 * and the caller's callback learns the outcome from the adapter.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.detection.constant.SkinCareUrls;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Thin HTTP wrappers for score upload,
 * reminder fetching and updating.
 */
public class DetectionApi {

    // 上传三项测试数值
    public void uploadScores(int oilScore, int waterScore, int sensiScore, ApiCallbacks.ErrorResultCallback cb) {
        // The three scores map in order to numberOne, numberTwo and numberThree, and the success
        // callback gets the whole response with no status check.
        OkHttpUtils.post().url(SkinCareUrls.getSensitiveTestUrl())
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("numberOne", oilScore + "")
                .addParams("numberTwo", waterScore + "")
                .addParams("numberThree", sensiScore + "")
                .build().execute(new RawJsonCallback(this, cb));
    }

    // 拉取详情，回调返回响应中的 body
    public void fetchPkConfig(ApiCallbacks.ErrorResultCallback cb) {
        OkHttpUtils.get().url(SkinCareUrls.getRemindDetailUrl())
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .build()
                .execute(new BodyJsonCallback(this, cb));
    }

    // 更新提醒设置（开关、星期、时间）
    public void updateRemindSettings(int enable, String cycle, String time, ApiCallbacks.ErrorResultCallback cb) {
        // enable is sent as its integer text, so a caller passing 1 sends isRemind=1; cycle and
        // time are sent unchanged.
        OkHttpUtils.post().url(SkinCareUrls.getRemindAddUrl())
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("isRemind", enable + "")
                .addParams("remindDayOfWeek", cycle)
                .addParams("remindTime", time)
                .build()
                .execute(new StatusCheckCallback(this, cb));
    }
}
