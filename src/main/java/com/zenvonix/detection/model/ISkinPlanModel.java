package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.model.SkinPlanBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类名称：ISkinPlanModel
 * 类描述：皮肤计划后台操作抽象接口
 *
 */
public interface ISkinPlanModel {
    /**
     * Each handle code has a distinct value, running from 0x1000 to 0x1005 (4096 to 4101). A new
     * code should take 0x1006 or later so it cannot collide with an existing one.
     */
    int HTTP_HANDLE_JOIN = 0x1000;                      //加入
    /**
     * There are two separate finish-submission codes, 0x1001 and 0x1002. They must stay distinct
     * from each other.
     */
    int HTTP_HANDLE_FINISH_1 = 0x1001;              //计划完成打卡提交1
    int HTTP_HANDLE_FINISH_2 = 0x1002;              //计划完成打卡提交2
    int HTTP_HANDLE_CLOCK = 0x1003;                 //每天打卡
    int HTTP_HANDLE_SKIN_PLAN_LIST = 0x1004;    //获取计划列表
    int HTTP_HANDLE_COUNT = 0x1005;                //更新打卡次数

    /**
     * 构建加入计划参数
     * @param skinCare
     * @param userId
     */
    Map<String, String> buildJoinParam(SkinPlanBean skinCare, int userId);

    /**
     * 解析加入计划的返回值
     * @param jsonObject
     */
    int parseJoinParam(JSONObject jsonObject);

    /**
     * 构建计划完成提交参数
     * @param planId
     * @param image0
     */
    Map<String, String> buildFinishParam(int planId, boolean image0);

    /**
     * 解析计划完成提交的返回值
     * @param jsonObject
     */
    boolean parseFinishParam(JSONObject jsonObject);

    /**
     * 设置打卡时间
     * @param planId
     * @param clockTime
     */
    Map<String, String> buildClockParam(int planId, String clockTime);

    /**
     * 解析打卡设置的返回值
     * @param jsonObject
     */
    boolean parseClockParam(JSONObject jsonObject);

    /**
     * 构建获取计划列表参数
     * @param offset
     * @param lastUpdateTime
     * @param count
     */
    Map<String, String> buildGetSkinPlanList(String offset, String lastUpdateTime, int count);

    /**
     * 解析获取计划列表的返回值
     * @param jsonObject
     */
    List<SkinPlanBean> parseGetSkinPlanList(JSONObject jsonObject);

    //===============================
    // 本地操作

    /**
     * 插入
     */
    void insert(SkinPlanBean care);

    /**
     * 删除
     */
    void delete(int id);

    /**
     * 更新打卡时间
     * @param id
     * @param time
     */
    void updateClock(int id, String time);

    /**
     * 更新
     * @param care
     */
    void saveOrUpdate(SkinPlanBean care);

    /**
     * 查找
     * @param id
     */
    SkinPlanBean findSkinPlan(int id);

    /**
     * 查找所有
     */
    List<SkinPlanBean> findAllSkinPlan();

    /**
     * 加载所有的皮肤类型映射ID和名称
     */
    Map<String,String> loadMappingSkinName();

    /***
     * 在线获取皮肤计划列表
     * @param offset 这次前一次的偏移量
     * @param lastUpdateTime 最后更新时间
     */
    void getSkinPlanList(String offset,String lastUpdateTime,final SkinPlanModel.OnSkinPlanListener listener);

    /***
     * 加入新计划
     * @param skinPlan 计划
     */
    void join(final SkinPlanBean skinPlan,final SkinPlanModel.OnSkinPlanListener listener);

    /**
     * 完成计划
     * @param isClick  true:习惯养成；false:最近一次进行；
     */
    void finish(int id,boolean isClick,final SkinPlanModel.OnSkinPlanListener listener);

    /**
     * 设置打卡
     * @param id  打卡id
     * @param clockTime  打卡时间
     */
    void clock(int id,String clockTime, final SkinPlanModel.OnSkinPlanListener listener);
}
