/*
 * Wraps the hair-removal server endpoints, each method sending one request and reporting to the
 * caller's ErrorResultCallback. Two request paths are used: some methods build an OkHttpUtils
 * request and hand the callback to a wrapper class constructed with this instance, while the
 * others fill an HttpRequest and pass the callback straight to HttpUtil.get or HttpUtil.post.
 * Every endpoint address comes from ApiUrls. The class keeps no state, so one instance can be
 * reused for any number of calls.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.net.request.HttpRequest;
import com.zenvonix.cblib.common.net.HttpUtil;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.hr.api.ApiUrls;
import com.zenvonix.hr.mudule.IplFeedback;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplHrRecord;
import com.zenvonix.hr.mudule.IplPlanRemind;
import com.zenvonix.hr.mudule.PgcPostBean;
import com.zenvonix.hr.mudule.UgcPostBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * API interface for HairRemove
 */

public class HairRemoveApi {

    /**
     * Posts a plan's fields along with the current user id from GeneralUtil. Numeric values are
     * turned into text with "" + value; if a getter returns a null object, that concatenation
     * sends the text null instead of leaving the field out.
     */
    public void uploadPlan(IplHairRemovePlan plan, ErrorResultCallback<JSONObject> callback) {
        // The response goes through SimpleJsonCallback, which receives this API and the caller's
        // callback.
        OkHttpUtils.post()
                .url(ApiUrls.savePlanUrl())
                .addParams("userId", "" + GeneralUtil.getCurrentUserId())
                .addParams("partId", "" + plan.getPartId())
                .addParams("skinColor", plan.getSkinColor())
                .addParams("hairStateId", "" + plan.getHairStateId())
                .addParams("maxGear", "" + plan.getMaxGear())
                .addParams("beginDate", plan.getBeginDate())
                .addParams("isRemind", "" + plan.getIsRemind())
                .addParams("remindTime", plan.getRemindTime())
                .build()
                .execute(new SimpleJsonCallback(this, callback));
    }

    /**
     * Sends the given userId unchanged as a query parameter, with PlainJsonCallback wrapping the
     * callback.
     */
    public void fetchPlans(String userId, ErrorResultCallback<JSONObject> callback) {
        OkHttpUtils.get()
                .url(ApiUrls.planListUrl())
                .addParams("userId", userId)
                .build()
                .execute(new PlainJsonCallback(this, callback));
    }

    /**
     * Posts planId and userId to the address returned by ApiUrls.deletePlanUrl(), and HttpUtil
     * reports the result to the callback.
     */
    public void fetchPlan(String userId, String planId, ErrorResultCallback<JSONObject> callback) {
        HttpRequest request = new HttpRequest(ApiUrls.deletePlanUrl());
        request.addParam("planId", planId);
        request.addParam("userId", userId);
        HttpUtil.post(request, callback);
    }

    /**
     * Posts the reminder's id, owner, flag and time, and JsonResponseCallback wraps the callback.
     */
    public void updateRemind(IplPlanRemind remind, ErrorResultCallback<JSONObject> callback) {
        OkHttpUtils.post()
                .url(ApiUrls.remindUpdateUrl())
                .addParams("id", "" + remind.getId())
                .addParams("userId", "" + remind.getUserId())
                .addParams("isRemind", "" + remind.getIsRemind())
                .addParams("remindTime", remind.getRemindTime())
                .build()
                .execute(new JsonResponseCallback(this, callback));
    }

    /**
     * The user id comes from GeneralUtil, not from the record, and the remaining values come from
     * the record.
     */
    public void uploadRecord(IplHrRecord.IplHrPartRecord record, ErrorResultCallback<JSONObject> callback) {
        HttpRequest request = new HttpRequest(ApiUrls.uploadRecordUrl());
        request.addParam("userId", "" + GeneralUtil.getCurrentUserId());
        request.addParam("partId", "" + record.getPartId());
        request.addParam("planId", "" + record.getPlanId());
        request.addParam("hairRemoveTime", record.getHairRemoveTime());
        // The local picture path becomes a File that is attached as the beforeRemovePicture
        // parameter, so the path must be non-null when this runs.
        File picF = new File(record.getLocalPictureUrl());
        request.addParam("beforeRemovePicture", picF);
        HttpUtil.post(request, callback);
    }

    /**
     * Requests the record list for userId with a GET through HttpUtil.
     */
    public void fetchStatus(String userId, ErrorResultCallback<JSONObject> callback) {
        HttpRequest request = new HttpRequest(ApiUrls.recordListUrl());
        request.addParam("userId", userId);
        HttpUtil.get(request, callback);
    }

    public void deleteRecord(String userId, String recordId, ErrorResultCallback<JSONObject> callback) {
        HttpRequest request = new HttpRequest(ApiUrls.deleteRecordUrl());
        request.addParam("userId", userId);
        request.addParam("recordId", recordId);
        HttpUtil.post(request, callback);
    }

    /**
     * Posts the feedback's user id, OS type, scene, title and content as plain parameters.
     */
    public void submitFeedback(IplFeedback feedback, ErrorResultCallback<JSONObject> callback) {
        HttpRequest request = new HttpRequest(ApiUrls.feedbackSaveUrl());
        request.addParam("userId", "" + feedback.getUserId());
        request.addParam("osType", feedback.getOsType());
        request.addParam("feedbackScene", feedback.getFeedbackScene());
        request.addParam("title", feedback.getTitle());
        request.addParam("content", feedback.getContent());
        HttpUtil.post(request, callback);
    }

    /**
     * The query values 2 and 3 are fixed here, so callers cannot change them. PgcPostCallback
     * turns the reply into a list of PgcPostBean.
     */
    public void fetchPgcPosts(ErrorResultCallback<List<PgcPostBean>> callback) {
        OkHttpUtils.get()
                .url(ApiUrls.pgcPostListUrl())
                .addParams("type", String.valueOf(2))
                .addParams("pgcTotal", String.valueOf(3))
                .build()
                .execute(new PgcPostCallback(this, callback));
    }

    /**
     * Pages are requested ten at a time, and page is passed through as given. UgcPostCallback
     * delivers the result as a list of UgcPostBean.
     */
    public void fetchUgcPosts(int page, ErrorResultCallback<List<UgcPostBean>> callback) {
        OkHttpUtils.get()
                .url(ApiUrls.ugcPostListUrl())
                .addParams("type", String.valueOf(2))
                .addParams("page", String.valueOf(page))
                .addParams("page_size", String.valueOf(10))
                .build()
                .execute(new UgcPostCallback(this, callback));
    }

}
