/*
 * Moves skin-quality track records between the local TrackRecordDao and the server.
 * fetchTrendRecords picks a start day and requests the list; TrackRecordCallback parses it into
 * records, and TrackRecordSyncCallback saves them and notifies the listener stored here.
 * uploadRecords posts local records as one indexed form, queryRecord posts to the delete endpoint,
 * and downloadFile runs FileDownloadTask on a new thread. The two abstract inner callbacks are
 * non-static, so their subclasses are bound to an instance and can read tag and listener.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.net.HttpApi;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.constant.SkinQualityUrls;
import com.zenvonix.detection.dao.TrackRecordDao;
import com.zenvonix.detection.model.DetTrackDataMode;
import com.zenvonix.detection.model.DetTrackTestRecord;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟踪记录的本地-服务端同步，包括拉取服务端肤质趋势数据、
 * 组装本地测肤记录的上传参数、删除服务端记录、下载文件。
 */
public class TrackDataSync {

    /**
     * The log tag is shared with the inner callbacks and with TrackRecordSyncCallback.
     */
    final String tag = TrackDataSync.class.getSimpleName();
    /**
     * fetchTrendRecords sets this and TrackRecordSyncCallback reads it on a later response; a
     * second fetch before the first answers replaces it, so both responses notify the newer
     * callback.
     */
    ApiCallbacks.ErrorResultCallback listener;

    // 在后台线程下载文件
    public void downloadFile(ApiCallbacks.ProgressResultCallback<File> callback) {
        // Each call starts its own thread, and nothing limits how many downloads run at once.
        Thread thread = new Thread(new FileDownloadTask(this, callback));
        thread.start();
    }

    // 读取本地未同步的测肤记录并组装上传参数
    public void syncUnsyncedRecords() {
        // Selects records still marked not-synced and uploads them under the current user's id.
        List<DetTrackTestRecord> list = TrackRecordDao.getInstance().getRecordsByStatus(DataSyncStatus.SyncStatusNot.getCode());
        long currentUserId = GeneralUtil.getCurrentUserId();
        uploadRecords(currentUserId, list);
    }

    // 组装测肤记录列表的上传参数
    public void uploadRecords(long userId, List<DetTrackTestRecord> recordList) {
        // A null or empty list sends nothing.
        if (recordList != null && recordList.size() > 0) {
            PostFormBuilder formBuilder = OkHttpUtils.post().url(SkinQualityUrls.getSkinQualityAddUrl());
            // i is the index in recordList, so a skipped record leaves a gap: if records 0 and 2
            // have track data and record 1 has none, the form holds only userSkinQualityList[0]
            // and [2].
            for (int i = 0; i < recordList.size(); i++) {
                DetTrackTestRecord record = recordList.get(i);
                // Record fields are added only for records with at least one track data entry.
                if (record != null && record.getTrackDataList() != null && record.getTrackDataList().size() > 0) {
                    for (int j = 0; j < record.getTrackDataList().size(); j++) {
                        DetTrackDataMode mode = record.getTrackDataList().get(j);
                        int score = mode.getScore();
                        // Each detail sends its dimension's test type and its score; for example,
                        // record 1 with three details adds detailList[0] to detailList[2] under
                        // userSkinQualityList[1].
                        formBuilder.addParams("userSkinQualityList[" + i + "].detailList[" + j + "].testType", mode.getDimensionType().getTestType() + "");
                        formBuilder.addParams("userSkinQualityList[" + i + "].detailList[" + j + "].score", score + "");
                    }
                    // userId comes from the argument, not the record, and createTime is formatted
                    // with DateFormats.dateTimeFormat.
                    formBuilder.addParams("userSkinQualityList[" + i + "].userId", userId + "")
                            .addParams("userSkinQualityList[" + i + "].createTime", DateFormats.dateTimeFormat.format(record.getCreateTime()))
                            .addParams("userSkinQualityList[" + i + "].score", record.getScore() + "")
                            .addParams("userSkinQualityList[" + i + "].niceLabel", record.getGoodStr())
                            .addParams("userSkinQualityList[" + i + "].badLabel", record.getBadStr());
                }
            }
            // With a null callback the server reply is parsed and logged but not reported.
            formBuilder.build().execute(new SkinQualityCallback(this, null));
        }
    }

    // 删除服务端肤质记录
    public void queryRecord(long recordId, ApiCallbacks.ErrorResultCallback<HttpApi> callback) {
        // Posts the given id as skinQualityId to the skin-quality delete endpoint, and reports the
        // HttpApi reply or the error to callback.
        OkHttpUtils.post().url(SkinQualityUrls.getSkinQualityDeleteUrl())
                .addParams("skinQualityId", recordId + "")
                .build()
                .execute(new SkinQualityCallback(this, callback));

    }

    // 拉取肤质趋势记录，起始日期依次取本地最新记录、上次同步日期、91 天前
    public void fetchTrendRecords(ApiCallbacks.ErrorResultCallback callback) {
        // Stored before the request so the response callback, which reaches it only through the
        // owner, can report success.
        listener = callback;
        // The last fallback start is the date 91 days before now, as formatted by
        // DateUtils.formatMinusDays.
        String beforePoint = DateUtils.formatMinusDays(new Date(), 91);
        long currentUserId = GeneralUtil.getCurrentUserId();
        // When this returns an empty string, the start falls back to the saved last date, then to
        // beforePoint; with no local records and no saved date, beginDay is 91 days before today.
        String afterPoint = TrackRecordDao.getInstance().getLatestCreateTime();
        if (afterPoint.length() <= 0) {
            String lastDate = AppPrefs.getLastDate();
            afterPoint = !StringUtils.isBlank(lastDate) ? lastDate : beforePoint;
        }
        // Only userId and beginDay are sent; no end day.
        OkHttpUtils.get().url(SkinQualityUrls.getSkinQualityListUrl())
                .addParams("userId", currentUserId + "")
                .addParams("beginDay", afterPoint)
                .build()
                .execute(new TrackRecordSyncCallback(this));
    }

    /**
     * Parses a reply into HttpApi with Gson and logs the raw JSON.
     */
    public abstract class ApiResultCallback extends Callback<HttpApi> {

        @Override
        public HttpApi parseNetworkResponse(Response response, int id) {
            // Starting from an empty HttpApi means a failed body read still returns a non-null
            // object.
            HttpApi api = new HttpApi();
            try {
                String jsonString = response.body().string();
                Gson gson = new Gson();
                api = gson.fromJson(jsonString, HttpApi.class);
                Logger.info(tag, jsonString);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return api;
        }
    }

    // 肤质记录拉取回调，解析服务端返回的记录列表
    public abstract class TrackRecordCallback extends Callback<List<DetTrackTestRecord>> {

        /**
         * Reads the "body" array into DetTrackTestRecord objects marked as synced; a missing or
         * empty array gives an empty list. A bad createTime throws ParseException and non-JSON
         * text throws JSONException, and both leave this method.
         */
        @Override
        public List<DetTrackTestRecord> parseNetworkResponse(Response response, int id) throws ParseException, JSONException {
            List<DetTrackTestRecord> data = new ArrayList<>();
            try {
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.optJSONArray("body");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.optJSONObject(i);
                        DetTrackTestRecord record = new DetTrackTestRecord();

                        // 读取分数
                        int score = item.optInt("score");

                        // optLong gives 0 when the item has no id.
                        long serverId = item.optLong("id");
                        // 读取测试时间
                        String time = item.optString("createTime");
                        // The parsed date is set on the record and on every one of its detail
                        // rows.
                        Date createTime = DateFormats.dateFormat.parse(time);

                        String good = item.optString("niceLabel");
                        String bad = item.optString("badLabel");

                        // 解析具体数据
                        JSONArray array = item.optJSONArray("detailList");
                        List<DetTrackDataMode> trackDataList = new ArrayList<>();
                        // Each detail maps its testType code to a GroupDataDimension and keeps its
                        // own score.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject obj = array.optJSONObject(j);
                            DetTrackDataMode dataMode = new DetTrackDataMode();
                            // 读取类型
                            int type = obj.optInt("testType");
                            GroupDataDimension dimension = GroupDataDimension.fromTestType(type);
                            dataMode.setDimensionType(dimension);

                            dataMode.setTestDate(createTime);
                            // 读取分数
                            int dimScore = obj.optInt("score");
                            dataMode.setScore(dimScore);
                            trackDataList.add(dataMode);
                        }
                        // Server records are marked finished, a status different from the
                        // not-synced one that syncUnsyncedRecords selects for upload.
                        record.setStatus(DataSyncStatus.SyncStatusFinish.getCode());
                        record.setDataModeList(trackDataList);
                        record.setCreateTime(createTime);
                        record.setServerId(serverId);
                        record.setScore(score);

                        record.setGoodList(good);
                        record.setBadList(bad);
                        data.add(record);
                    }
                }
                // The raw JSON is logged only after every item has parsed, so a parse failure
                // skips the log.
                Logger.info(tag, json);
            } catch (IOException e) {
                // Only the body read can throw IOException, and it is passed on so the request
                // is reported as failed.
                throw new RuntimeException(e);
            }
            return data;
        }
    }
}
