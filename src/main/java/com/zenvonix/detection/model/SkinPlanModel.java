/*
 * Builds request parameters for the skin-plan server calls, sends them through HttpClient, and
 * writes accepted results into the local SQLite store through mSqliteDao. The network methods
 * share one path: a build method turns the arguments into a flat string map, the request is posted
 * or fetched, and the response callback updates the database before reporting to
 * OnSkinPlanListener with an int code naming the request. Plan names come from a bundled JSON
 * asset read by loadMappingSkinName, keyed by the plan type value as a decimal string, and are
 * attached to beans after they are read from the database or parsed from a response.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.net.http.HttpClient;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.database.SqliteDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkinPlanModel implements ISkinPlanModel {
    private static final String TAG = SkinPlanModel.class.getSimpleName();

    /**
     * Singleton DAO fetched once in the constructor; every method and response callback below
     * writes through this same instance.
     */
    private SqliteDao mSqliteDao;

    /**
     * The int type tells the caller which request finished: HTTP_HANDLE_CLOCK,
     * HTTP_HANDLE_FINISH_1 for an interrupted finish, HTTP_HANDLE_FINISH_2 for a normal one,
     * HTTP_HANDLE_JOIN, or 4100 for the plan list. On success, object is the plan id for clock and
     * finish, the bean for join, and the parsed list, possibly null, for the list call.
     */
    public interface OnSkinPlanListener {
        void onSuccess(Object object, int type);
        void onFailure(HttpError error, int type);
    }

    public SkinPlanModel() {
        mSqliteDao = SqliteDao.getInstance();
    }

    @Override
    public Map<String, String> buildClockParam(int planId, String checkRecord) {
        Map<String, String> map = new HashMap<>();
        // Numbers go out as decimal strings, e.g. planId 12 becomes "12"; the record text is
        // passed unchanged under the key clockRecord.
        map.put("planId", planId + "");
        map.put("clockRecord", checkRecord);
        return map;
    }

    @Override
    public Map<String, String> buildFinishParam(int planId, boolean interrupt) {
        Map<String, String> map = new HashMap<>();
        // The finish endpoint takes the id under planIdstr and the flag as the text true or false.
        map.put("planIdstr", planId + "");
        map.put("isInterrupt", interrupt + "");
        return map;
    }

    @Override
    public Map<String, String> buildGetSkinPlanList(String fromDate, String toDate, int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId+"");
        params.put("join_from", fromDate);
        params.put("join_to", toDate);
        return params;
    }

    @Override
    public Map<String, String> buildJoinParam(SkinPlanBean skinPlanBean, int userId) {
        Map<String, String> map = new HashMap<>();
        // Keys use the indexed form ts[0].field, sending the plan as the first element of a list;
        // all four dates go through the same dateTimeFormat, so each must be set on the bean.
        map.put("ts[0].userId", userId + "");
        map.put("ts[0].planType", skinPlanBean.getSkinPlanType().getValue() + "");
        map.put("ts[0].begin", DateFormats.dateTimeFormat.format(skinPlanBean.getBeginDate()));
        map.put("ts[0].end", DateFormats.dateTimeFormat.format(skinPlanBean.getEndDate()));
        map.put("ts[0].joinDate", DateFormats.dateTimeFormat.format(skinPlanBean.getJoinDate()));
        map.put("ts[0].finishDate", DateFormats.dateTimeFormat.format(skinPlanBean.getFinishDate()));
        map.put("ts[0].checkRecord", skinPlanBean.getCheckRecord());
        return map;
    }

    @Override
    public void clock(final int planId, final String checkRecord, final OnSkinPlanListener listener) {
        Map<String, String> map = buildClockParam(planId, checkRecord);
        HttpClient.post(ApiUrls.getSkinPlanClockUrl(), map, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.info(TAG, "" + response);
                // Local status and check record are updated only after the server accepts the
                // clock and only when a listener is given; with a null listener the response is
                // just logged.
                if (null != listener) {
                    mSqliteDao.updateSkinPlanReqStatus(planId, SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusCommitted);
                    mSqliteDao.updateSkinPlanCheckRecord(planId, checkRecord);

                    listener.onSuccess(planId, HTTP_HANDLE_CLOCK);
                }
            }

            @Override
            public void onFailure(HttpError error) {
                Logger.info(TAG, "" + error.getMessage());
                if (null != listener) listener.onFailure(error, HTTP_HANDLE_CLOCK);
            }
        });
    }

    @Override
    public void delete(int planId) {
        // Removes the local row only; no server request is made.
        mSqliteDao.deleteSkinPlan(planId);
    }

    @Override
    public List<SkinPlanBean> findAllSkinPlan() {
        // Rows come from getPendingSkinPlans; the mapping asset is read once per call and reused
        // for every bean.
        List<SkinPlanBean> result = mSqliteDao.getPendingSkinPlans();
        // A null or empty result skips the asset read and is returned as it is.
        if (null != result && result.size() > 0) {
            Map<String, String> skinPlanMap = loadMappingSkinName();
            for (SkinPlanBean bean : result) {
                String planName = skinPlanMap.get(bean.getSkinPlanType().getValue()+"");
                // A type with no entry in the mapping leaves the bean's name unchanged.
                if (null != planName) bean.setPlanName(planName);
            }
        }
        return result;
    }

    @Override
    public SkinPlanBean findSkinPlan(int planId) {
        SkinPlanBean result = mSqliteDao.getSkinPlanById(planId);
        if (null != result) {
            Map<String, String> skinPlanMap = loadMappingSkinName();
            // Unlike findAllSkinPlan, the name is set even when the mapping has no entry for the
            // type, which leaves it null.
            result.setPlanName(skinPlanMap.get(result.getSkinPlanType().getValue()+""));
        }

        return result;
    }

    @Override
    public void finish(final int planId, final boolean interrupt, final OnSkinPlanListener listener) {
        Map<String, String> map = buildFinishParam(planId, interrupt);
        HttpClient.post(ApiUrls.getSkinPlanFinishUrl(), map, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.info(TAG, "" + response);
                // An interrupted plan is removed from the local store; a normally finished one is
                // kept, its over-time flag set from interrupt (false in this branch) and its
                // request status marked committed.
                if (interrupt) {
                    mSqliteDao.deleteSkinPlan(planId);
                } else {
                    mSqliteDao.updateSkinPlanOverTime(planId, interrupt);
                    mSqliteDao.updateSkinPlanReqStatus(planId, SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusCommitted);
                }

                if (null != listener) {
                    listener.onSuccess(planId, interrupt ? HTTP_HANDLE_FINISH_1 : HTTP_HANDLE_FINISH_2);
                }
            }

            @Override
            public void onFailure(HttpError error) {
                Logger.info(TAG, "" + error.getMessage());
                if (null != listener) listener.onFailure(error, interrupt ? HTTP_HANDLE_FINISH_1 : HTTP_HANDLE_FINISH_2);
            }
        });
    }

    @Override
    public void getSkinPlanList(String fromDate, String toDate, final OnSkinPlanListener listener) {
        // The user id is read from AppUtils at call time rather than passed in by the caller.
        int userId = AppUtils.getUserId();
        Map<String, String> params = buildGetSkinPlanList(fromDate, toDate, userId);
        HttpClient.get(ApiUrls.getSkinPlansUrl(), params, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.info(TAG, "" + response);
                if (null != listener) {
                    // As in clock, parsing and saving happen only when a listener is given; each
                    // parsed plan is saved before the listener hears of it, and a null list (no
                    // result array) is passed on as is.
                    List<SkinPlanBean> beans = parseGetSkinPlanList(response);
                    if (null != beans && beans.size() > 0) {
                        for (SkinPlanBean bean : beans) {
                            saveOrUpdate(bean);
                        }
                    }

                    listener.onSuccess(beans, 4100);
                }
            }

            @Override
            public void onFailure(HttpError error) {
                Logger.info(TAG, "" + error.getMessage());
                if (null != listener) listener.onFailure(error, 4100);
            }
        });
    }

    @Override
    public void insert(SkinPlanBean skinPlanBean) {
        // Writes through insertSkinPlan, a different DAO call from the saveSkinPlan used by
        // saveOrUpdate.
        mSqliteDao.insertSkinPlan(skinPlanBean);
    }

    @Override
    public void join(final SkinPlanBean skinPlanBean, final OnSkinPlanListener listener) {
        // A null bean sends nothing and never calls the listener.
        if (null != skinPlanBean) {
            int userId = AppUtils.getUserId();

            Map<String, String> map = buildJoinParam(skinPlanBean, userId);
            HttpClient.post(ApiUrls.getSkinPlanJoinUrl(), map, new HttpCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    Logger.info(TAG, "" + response);
                    int planId = parseJoinParam(response);
                    // parseJoinParam gives -1 when the response has no non-empty result array; the
                    // bean is then neither changed nor saved, yet the listener still gets
                    // onSuccess with it.
                    if (planId != -1) {
                        skinPlanBean.setReqStatus(SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusCommitted);
                        skinPlanBean.setSkinPlanStatus(SkinPlanStatus.SkinPlanStatusRunning);
                        Map<String, String> skinPlans = loadMappingSkinName();
                        String planName = skinPlans.get(skinPlanBean.getSkinPlanType().getValue() + "");
                        if (null != planName) skinPlanBean.setPlanName(planName);
                        // The server-assigned id replaces the bean's own before saving, so the
                        // saved row carries the server's id.
                        skinPlanBean.setPlanId(planId);

                        saveOrUpdate(skinPlanBean);
                    }

                    if (null != listener) listener.onSuccess(skinPlanBean, HTTP_HANDLE_JOIN);
                }

                @Override
                public void onFailure(HttpError error) {
                    Logger.info(TAG, "" + error.getMessage());
                    if (null != listener) listener.onFailure(error, HTTP_HANDLE_JOIN);
                }
            });
        }
    }

    /*** 获取映射表 **/
    @Override
    public Map<String, String> loadMappingSkinName() {
        Map<String, String> result = null;
        String folderName;

        // The asset folder is picked in priority order: ja when the setting is enabled, else zh
        // when a user is logged in, else en.
        if (GeneralUtil.isSettingEnabled()) folderName = "ja";
        else if (GeneralUtil.isLoggedIn()) folderName = "zh";
        else folderName = "en";

        try {
            // The file must be a flat JSON object whose keys are plan type values as strings and
            // whose values are plan names.
            String json = FileUtils.readAssetText(AppUtils.getContext(), "skinplan/" + folderName + "/planMapping.json");
            result = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
            Logger.info(TAG, "HashMap = " + result);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(TAG, ex.toString());
        }

        return result;
    }

    @Override
    public List<SkinPlanBean> parseGetSkinPlanList(JSONObject jsonObject) {
        // Returns null, not an empty list, when the object or its result array is missing; an
        // empty array gives an empty list.
        if (null == jsonObject) return null;

        JSONArray result = jsonObject.optJSONArray("result");
        if (null == result) return null;

        Map<String, String> skinPlans = loadMappingSkinName();
        List<SkinPlanBean> jsonResult = new ArrayList<>();
        int length = result.length();
        for (int index=0; index<length; index++) {
            JSONObject object = result.optJSONObject(index);
            SkinPlanBean skinPlanBean = new SkinPlanBean();
            // Array entries that are not JSON objects are skipped, so the list can be shorter than
            // the array.
            if (null != object) {
                // Missing fields fall back to org.json defaults: 0 for numbers, false for the
                // over-time flag and an empty string for checkRecord.
                int planType = object.optInt("planType");
                skinPlanBean.setPlanId(object.optInt("id"));
                skinPlanBean.setSkinPlanType(planType);
                skinPlanBean.setSkinPlanStatus(object.optInt("planStatus"));
                // Dates arrive as milliseconds since the epoch, e.g. begin 86400000 gives a date
                // one day after it; a missing date becomes new Date(0), the epoch itself.
                skinPlanBean.setBeginDate(new Date(object.optLong("begin")));
                skinPlanBean.setEndDate(new Date(object.optLong("end")));
                skinPlanBean.setJoinDate(new Date(object.optLong("joinDate")));
                skinPlanBean.setFinishDate(new Date(object.optLong("finishDate")));
                skinPlanBean.setCheckRecord(object.optString("checkRecord"));
                skinPlanBean.setOverTime(object.optBoolean("isOverTime"));

                // The type is looked up as a decimal string, the same key form as the asset, e.g.
                // planType 2 looks up "2".
                String planName = skinPlans.get(planType+"");
                if (null != planName) skinPlanBean.setPlanName(planName);

                jsonResult.add(skinPlanBean);
            }
        }

        return jsonResult;
    }

    @Override
    public int parseJoinParam(JSONObject jsonObject) {
        // The new plan id is the first element of the result array; -1 means none came back, while
        // a non-numeric first element yields 0 through optInt.
        JSONArray jsonArray = jsonObject.optJSONArray("result");
        if (null != jsonArray && jsonArray.length() > 0) {
            return jsonArray.optInt(0);
        }
        return -1;
    }

    @Override
    public boolean parseClockParam(JSONObject jsonObject) {
        boolean result = false;
        if (null != jsonObject) {
            // False both when the object is null and when result is missing or not a boolean.
            result = jsonObject.optBoolean("result");
        }
        return result;
    }

    @Override
    public boolean parseFinishParam(JSONObject jsonObject) {
        boolean result = false;
        if (null != jsonObject) {
            // Same rule as parseClockParam: false for a null object or a missing or non-boolean
            // result.
            result = jsonObject.optBoolean("result");
        }
        return result;
    }

    @Override
    public void saveOrUpdate(SkinPlanBean skinPlanBean) {
        // Used by join and the list download to store beans after their responses.
        mSqliteDao.saveSkinPlan(skinPlanBean);
    }

    @Override
    public void updateClock(int planId, String checkRecord) {
        // Changes only the local check record; unlike clock, nothing is sent to the server and the
        // request status is left as it is.
        mSqliteDao.updateSkinPlanCheckRecord(planId, checkRecord);
    }
}
