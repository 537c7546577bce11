package com.zenvonix.cblib.common.cache;

import android.content.Context;

import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.net.params.ReportParamsBuilder;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.detection.database.SqliteDao;

/**
 * Queues a finished test's report for upload: its parameters go into the upload store under a new
 * client id, which the application posts when a network connects. The record itself is kept, under
 * that id, for the records screens.
 */
public class UploadDataBuilder {
    final Context context;
    final long userId;

    public UploadDataBuilder(Context context, long userId) {
        this.context = context;
        this.userId = userId;
    }

    /** Queues the record and returns its client id. */
    public long build(TestRecord record) {
        long clientId = System.currentTimeMillis();
        java.util.Map<String, String> params = ReportParamsBuilder.getInstance().build(record.getSections(), clientId);
        params.put("userId", String.valueOf(userId));
        String data = JsonUtils.toJson(params).toString();
        SqliteDao.getInstance().insertUploadData(clientId, data, HttpActionType.HttpActionTypeUploadData.getCode());
        record.setRecordId(clientId);
        RecordCache.add(record);
        return clientId;
    }

    public void save(TestRecord record) {
        build(record);
    }
}
