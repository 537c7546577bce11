package com.zenvonix.detection.model;

import android.util.SparseArray;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.util.List;

/**
 * Parameter names here differ from the implementers. goodFlag is a MirrorCheckType, dataType a
 * TestDeviceType and testPart a TestPartType. In loadPartList, testType is the MirrorVersionType
 * and reminderFlag the GroupDataDimension. Go by the types. The delete methods return a long, but
 * HttpRecordModel always returns 0 there and reports the server's answer only through the
 * callback.
 */
public interface IRecordModel{

    /***
     * 获取某天某条数据
     * @param userId
     * @param goodFlag
     * @param testType
     * @param dataType
     * @param testPart
     * @param versionType
     * @param date
     * @param callback
     */
    void loadRecordForDate(int userId, MirrorCheckType goodFlag, GroupDataDimension testType,
                                  TestDeviceType dataType,
                                  TestPartType testPart,
                                  MirrorVersionType versionType,
                                  String date, ApiCallbacks.ErrorResultCallback callback);

    /**
     * 获取测试部位
     * @param testType 版本类型
     * @param reminderFlag 测试的数据维度
     * @param callback
     */
    SparseArray<List<TestPartType>> loadPartList(MirrorVersionType testType, GroupDataDimension reminderFlag, ApiCallbacks.ErrorResultCallback callback);

    /**
     * 读取最近一次的得分
     * @param testType
     */
    int loadLastScore(GroupDataDimension testType);

    /**
     * 获取一段时间内的得分
     * @param goodFlag
     * @param testType 测试的维度（日，周，月）
     * @param dataType
     * @param testPart
     * @param versionType
     * @param days
     * @param callback
     */
    void loadScoreForDays(MirrorCheckType goodFlag, GroupDataDimension
            testType,
                                 TestDeviceType dataType,
                                 TestPartType testPart,
                                 MirrorVersionType versionType,
                                 int days,ApiCallbacks.ErrorResultCallback callback);

    /**
     * 批量读取数据
     * @param userId
     * @param testType
     * @param dataType
     * @param versionType
     * @param searchTime
     * @param skip
     * @param top
     * @param callback
     */
    void loadRecord(int userId, GroupDataDimension testType,
                          TestDeviceType dataType,
                          MirrorVersionType versionType,
                          int searchTime,
                          int skip, int top, ApiCallbacks.ErrorResultCallback callback);


    /**
     * 删除云记录
     * @param id
     * @param callback
     */
    long delete(long id, ApiCallbacks.ErrorResultCallback callback);

    /**
     * Delete from server id.
     *
     * @param id the id
     * @param callback
     */
    long deleteServerId(long id, ApiCallbacks.ErrorResultCallback callback);
}
