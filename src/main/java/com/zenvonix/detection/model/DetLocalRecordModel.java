/*
 * Serves test records from the local SQLite cache through the TestRecordDao singleton. Most calls
 * start a new thread for the query or delete, time it for the log, and post the result to a
 * MyHandler created on the calling thread. That handler's handleMessage passes msg.obj to the
 * callback's onSuccess on that thread. The values these calls return come back at once and carry
 * no result; the data only arrives through the callback. loadLastScore and loadScoreForDays query
 * on the caller's thread instead, and deleteImageFile removes files in the background with no
 * callback.
 */
package com.zenvonix.detection.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.util.List;

public class DetLocalRecordModel implements IRecordModel {
    private static final String TAG = DetLocalRecordModel.class.getSimpleName();
    /**
     * Obtained once in the constructor and shared by all calls, so it is used from each worker
     * thread.
     */
    private TestRecordDao sqliteCache;

    public DetLocalRecordModel(Context context) {
        sqliteCache = TestRecordDao.getInstance();
    }

    /**
     * 接口 根据id删除本地缓存记录
     *
     * @param id
     */
    @Override
    public long delete(final long id, final ErrorResultCallback callback) {
        // Created here on the caller's thread, so the result is delivered to that thread's Looper.
        // On a thread without a Looper the Handler constructor throws.
        final MyHandler handler = new MyHandler(callback);
        new Thread(new Runnable() {

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                sqliteCache.deleteById(id);
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "delete 花费时间: " + (endTime - startTime));
                // The deleted id is passed back as msg.obj; handleMessage does not read the what
                // value 1.
                handler.obtainMessage(1, id).sendToTarget();
            }
        }).start();
         // Returns before the delete runs, so 0 says nothing about the outcome.
         return 0;
    }

    public void deleteImageFile(final List<String> pathList){
        new Thread(new Runnable() {

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // A null or empty list does nothing, and delete(String) skips null entries.
                if(pathList!=null && pathList.size()>0){
                    for(String path:pathList){
                        delete(path);
                    }
                }
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "delete file 花费时间: " + (endTime - startTime));
            }
        }).start();

    }

    /**
     * 接口 根据服务端id删除本地缓存记录
     *
     * @param id 服务端id
     */
    @Override
    public long deleteServerId(final long id, final ErrorResultCallback callback) {
        final MyHandler handler = new MyHandler(callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                sqliteCache.deleteByServerId(id);
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "delete 花费时间: " + (endTime - startTime));
                // Hands back the server id, not a local record id.
                handler.obtainMessage(1, id).sendToTarget();
            }
        }).start();
        return 0;
    }

    /**
     * 接口 加载最近一次的分数
     */
    @Override
    public int loadLastScore(GroupDataDimension isSkinRecord) {
        // Runs on the calling thread and blocks it for the length of the query.
        return sqliteCache.queryLastScore(isSkinRecord);
    }

    /**
     * 根据测试类型获取部位集合
     *
     * @param type
     */
    @Override
    public SparseArray<List<TestPartType>> loadPartList(final MirrorVersionType versionType, final GroupDataDimension type, final ErrorResultCallback callback) {
        final MyHandler handler = new MyHandler(callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                SparseArray<List<TestPartType>> parts = sqliteCache.queryPartTypesByDimension(versionType, type);
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "loadPartList 花费时间: " + (endTime - startTime));
                // The SparseArray from the DAO reaches the callback; the method itself returns
                // null before the query finishes.
                handler.obtainMessage(1, parts).sendToTarget();
            }
        }).start();
        return null;
    }

    /**
     * 接口 加载检测记录
     *
     * @param isSkinRecord      记录状态
     * @param type              检测类型
     * @param pageSize          分页加载每页条数
     * @param pageIndex         加载页数
     * @param callback          结果回调
     */
    @Override
    public void loadRecord(final int isSkinRecord, final GroupDataDimension type, final TestDeviceType deviceType, final MirrorVersionType versionType,
                           final int days, final int pageSize, final int pageIndex, final ErrorResultCallback callback) {
        final MyHandler handler = new MyHandler(callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // pageSize and pageIndex go straight to the DAO, which decides the paging.
                List<TestRecord> records = sqliteCache.queryRecordPage(isSkinRecord, versionType, type, deviceType, days, pageSize, pageIndex);
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "loadRecord 花费时间: " + (endTime - startTime));
                handler.obtainMessage(1, records).sendToTarget();
            }
        }).start();
    }

    /**
     * 接口 获取指定日期检测记录
     *
     * @param isSkinRecord
     * @param testType
     * @param date             指定日期
     * @param callback
     */
    @Override
    public void loadRecordForDate(final int isSkinRecord, final MirrorCheckType checkType, final GroupDataDimension testType, final TestDeviceType deviceType, final TestPartType partType,
                                  final MirrorVersionType versionType, final String date, final ErrorResultCallback callback) {
        final MyHandler handler = new MyHandler(callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                List<TestRecord> records = sqliteCache.queryRecordsByDate(isSkinRecord, checkType, versionType, testType, deviceType, partType, date);
                long endTime = System.currentTimeMillis();
                Logger.info(TAG, "loadRecordForDate 花费时间: " + (endTime - startTime));
                handler.obtainMessage(1, records).sendToTarget();
            }
        }).start();
    }

    @Override
    public void loadScoreForDays(MirrorCheckType checkType, GroupDataDimension testType, TestDeviceType deviceType, TestPartType partType, MirrorVersionType versionType,
                                 int days, ErrorResultCallback callback) {
        // Synchronous: the trend is queried and the callback is invoked on the caller's thread
        // before this method returns.
        Object records = null;
        // Parts are compared by code, so a null part and the unknown part both fall back to the
        // overall trend.
        if (partType == null || partType.getCode() == TestPartType.TestPartTypeUnknown.getCode()) {
            // 未指定部位时查询整体分数趋势
            records = sqliteCache.queryScoreTrend(checkType, testType, deviceType, versionType, days);
        } else {
            // 查询指定部位的分数趋势
            records = sqliteCache.queryPartTrend(checkType, testType, deviceType, partType, versionType, days);
        }
        callback.onSuccess(records);
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the model until its
     * message is handled.
     */
    class MyHandler extends Handler {
        private ErrorResultCallback callback;

        public MyHandler(ErrorResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // callback must be non-null, because it is called without a check.
            callback.onSuccess(msg.obj);
        }
    }

    private void delete(String path) {
        if (path != null) {
            FileUtils.deleteFile(path);
        }
    }
}
