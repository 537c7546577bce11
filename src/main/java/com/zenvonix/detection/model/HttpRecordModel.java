/*
 * Implements IRecordModel over HTTP for record deletion. Each delete method posts the id as the
 * form field "objList" to the delete-test-records URL and returns 0 at once. The outcome reaches
 * the optional callback later, through the HttpCallback's onSuccess or onFailure.
 */
package com.zenvonix.detection.model;

import android.util.SparseArray;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.net.http.HttpUtils;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpRecordModel implements IRecordModel {
    /**
     * Log tag taken from the class's simple name, used by deleteServerId's log lines.
     */
    private static final String TAG = HttpRecordModel.class.getSimpleName();

    @Override
    public void loadRecordForDate(int userId, MirrorCheckType checkType, GroupDataDimension testType, TestDeviceType deviceType, TestPartType partType, MirrorVersionType versionType, String date, ApiCallbacks.ErrorResultCallback callback) {

    }

    @Override
    public SparseArray<List<TestPartType>> loadPartList(MirrorVersionType versionType, GroupDataDimension testType, ApiCallbacks.ErrorResultCallback callback) {
        return null;
    }

    @Override
    public int loadLastScore(GroupDataDimension testType) {
        return 0;
    }

    @Override
    public void loadScoreForDays(MirrorCheckType checkType, GroupDataDimension testType, TestDeviceType deviceType, TestPartType partType, MirrorVersionType versionType, int days, ApiCallbacks.ErrorResultCallback callback) {

    }

    @Override
    public void loadRecord(int userId,GroupDataDimension testType, TestDeviceType deviceType, MirrorVersionType versionType, int searchTime, int skip, int top, ApiCallbacks.ErrorResultCallback callback) {

    }

    /**
     * Returns 0 before the request completes, so the return value carries no result. Success
     * forwards the raw JSON, and failure forwards the error with false as the second argument.
     * With a null callback the request still goes out and its outcome is dropped.
     */
    @Override
    public long delete(long id,ApiCallbacks.ErrorResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string, so id 42 becomes "42".
        params.put("objList", String.valueOf(id));
        HttpUtils.post(ApiUrls.getDeleteTestRecordsUrl(), params, new HttpCallback<JSONObject>() {
            @Override
            public void onFailure(HttpError httpError) {
                if (null != callback)
                    callback.onFailure(httpError, false);
            }

            @Override
            public void onSuccess(JSONObject response) {
                // The callback is optional and receives the raw JSON response.
                if (null != callback)
                    callback.onSuccess(response);
            }
        });
        return 0;
    }

    /**
     * Sends the same request as delete, to the same URL under the same field. The difference is
     * that it logs the error message or response before forwarding it.
     */
    @Override
    public long deleteServerId(long serverId, ApiCallbacks.ErrorResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("objList", String.valueOf(serverId));
        HttpUtils.post(ApiUrls.getDeleteTestRecordsUrl(), params, new HttpCallback<JSONObject>() {
            @Override
            public void onFailure(HttpError httpError) {
                Logger.info(TAG, "delete result = " + httpError.getMessage());
                if (null != callback)
                    callback.onFailure(httpError, false);
            }

            @Override
            public void onSuccess(JSONObject response) {

                Logger.info(TAG, "delete result = " + response);

                if (null != callback)
                    callback.onSuccess(response);
            }
        });
        return 0;
    }
}
