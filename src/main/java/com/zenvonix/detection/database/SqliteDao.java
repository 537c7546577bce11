/*
 * Persists two upload queues and a set of skin-plan records in a per-user SQLite database, using
 * the tables TUploadData, TUploadImageData and TSkinPlan. Each public method opens the database
 * from the shared helper, runs one query or write, and closes it again, so callers need no setup
 * beyond getInstance. Upload rows are inserted with enable=1 and drop out of getUploadData once
 * markUploaded sets enable to 0. Image rows are grouped by the clientId of their upload row, and
 * updateServerId copies a server id onto all of them. Skin plans are rebuilt from rows by
 * readSkinPlan, and saveSkinPlan picks between update and insert using the two private existence
 * checks.
 */
package com.zenvonix.detection.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Process-wide singleton; every method works against the one database file chosen when the
 * instance is first built.
 */
public class SqliteDao {
    private static SqliteDao instance;
    /**
     * Shared by every method; each call asks it for a database and closes that database before
     * returning.
     */
    private DetectionOpenHelper dbHelper;

    private SqliteDao(Context context){
        int userId = GeneralUtil.getCurrentUserId();
        // The file name embeds the user id read at construction, e.g. user 42 gives
        // "ZenvoNix_42.db"; later calls reuse this file whatever the current user is then.
        dbHelper = new DetectionOpenHelper(context, "ZenvoNix_"+userId+".db", null, 8);
    }

    /**
     * Lazily builds the instance on first call from the application context held by AppUtils.
     */
    public static SqliteDao getInstance(){
        if(instance == null){
            instance = new SqliteDao(AppUtils.getContext());
        }
        return instance;
    }

    /**
     * True when at least one TSkinPlan row has this status code, of any plan type; only the first
     * matching row is read.
     */
    private boolean hasPlanStatus(int planStatus){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select planStatus from TSkinPlan where planStatus=?", new String[]{String.valueOf(planStatus)});
        boolean hasPlan = false;
        if(cursor != null && cursor.moveToNext()) {
            int planStatusTemp = cursor.getInt(cursor.getColumnIndex("planStatus"));
            if(planStatusTemp == planStatus){
                hasPlan = true;
            }
        }
        cursor.close();
        db.close();
        return hasPlan;
    }

    /**
     * True when at least one TSkinPlan row has this type code, whatever its status.
     */
    private boolean hasPlanType(int planType){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select planType from TSkinPlan where planType=?", new String[]{String.valueOf(planType)});
        boolean hasPlan = false;
        if(cursor != null && cursor.moveToNext()){
            int planTypeTemp = cursor.getInt(cursor.getColumnIndex("planType"));
            if(planTypeTemp == planType){
                hasPlan = true;
            }
        }
        cursor.close();
        db.close();
        return hasPlan;
    }

    /**
     * Removes every TUploadData row with this clientId; same effect as removeUploadDataByClientId,
     * without the log line.
     */
    public void deleteUploadData(long clientId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TUploadData", "clientId=?", new String[]{String.valueOf(clientId)});
        db.close();
    }

    /**
     * Returns only enabled rows of the upload-data action type; rows of other type codes stay in
     * the table but are not returned here.
     */
    public List<UploadData> getUploadData(){
        return queryUploadData(HttpActionType.HttpActionTypeUploadData);
    }

    /**
     * Image rows of one upload record, in the order the cursor yields them; an unknown clientId
     * gives an empty queue.
     */
    public Queue<UploadImageData> getUploadImageDataByClientId(long clientId){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id,clientId ,serverId ,imagePath ,userId ,organ,pictureType,deviceVersion,takeTime ,uploadTime from TUploadImageData where clientId=?", new String[]{String.valueOf(clientId)});
        // The helper closes the cursor, so only the database is closed here.
        Queue<UploadImageData> uploadImageDataList = readUploadImageData(cursor);
        db.close();
        return uploadImageDataList;
    }

    public void removeUploadDataByClientId(long clientId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The delete count is logged, so 0 shows that no row had this clientId.
        int result = db.delete("TUploadData", "clientId=?", new String[]{String.valueOf(clientId)});
        Logger.info("SqliteDao", "SqliteDao removeUploadDataByClientId = " + result);
        db.close();
    }

    public void insertUploadData(long clientId, String data, int type){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("clientId", clientId);
        contentValues.put("data", data);
        // New rows start enabled so queryUploadData returns them until markUploaded clears the
        // flag.
        contentValues.put("enable", 1);
        contentValues.put("type", type);
        // insert returns the new row id, or -1 when the row could not be written; either is only
        // logged.
        long insertId = db.insert("TUploadData", null, contentValues);
        Logger.info("SqliteDao", "SqliteDao insertUploadData = " + insertId);
        db.close();
    }

    /**
     * Deletes by the row's own id, unlike the clientId-keyed deletes for TUploadData.
     */
    public void deleteUploadImageData(int id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TUploadImageData", "id=?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Overwrites the row matched by plan type rather than by planId, so every stored plan of that
     * type takes all of these values, including the new planId.
     */
    public void updateSkinPlan(SkinPlanBean skinPlanBean){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("planId", skinPlanBean.getPlanId());
        contentValues.put("planType", skinPlanBean.getSkinPlanType().getCode());
        contentValues.put("planStatus", skinPlanBean.getSkinPlanStatus().getCode());
        // A missing request status is stored as 0, which getPendingSkinPlans and getSkinPlanById
        // treat as pending.
        contentValues.put("reqStatus", skinPlanBean.getReqStatus() == null ? 0 : skinPlanBean.getReqStatus().value());
        contentValues.put("begin", DateFormats.dateTimeFormat.format(skinPlanBean.getBeginDate()));
        contentValues.put("end", DateFormats.dateTimeFormat.format(skinPlanBean.getEndDate()));
        contentValues.put("joinDate", DateFormats.dateTimeFormat.format(skinPlanBean.getJoinDate()));
        contentValues.put("finishDate", DateFormats.dateTimeFormat.format(skinPlanBean.getFinishDate()));
        contentValues.put("checkRecord", skinPlanBean.getCheckRecord());
        contentValues.put("isOverTime", skinPlanBean.isOverTime() ? 1 : 0);
        db.update("TSkinPlan", contentValues, "planType=?",
                new String[]{String.valueOf(skinPlanBean.getSkinPlanType().getCode())});
        db.close();
    }

    /**
     * Lists plans whose reqStatus is 0, sorted by ascending planStatus code; an empty table gives
     * an empty list.
     */
    public List<SkinPlanBean> getPendingSkinPlans(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select planId ,planType ,planStatus,reqStatus ,begin ,end,joinDate,finishDate,checkRecord ,isOverTime, remark from TSkinPlan where reqStatus=? ORDER BY planStatus", new String[]{"0"});
        List<SkinPlanBean> skinPlanBeans = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()){
            SkinPlanBean skinPlanBean = new SkinPlanBean();
            readSkinPlan(cursor, skinPlanBean);
            skinPlanBeans.add(skinPlanBean);
        }
        cursor.close();
        db.close();
        return skinPlanBeans;
    }

    // Updates the stored plan of the same type only if a running plan already exists; otherwise inserts a new row
    public void saveSkinPlan(SkinPlanBean skinPlanBean){
        // With a non-running incoming plan this stays false, so the method always inserts, even
        // when a row of the same type exists.
        boolean hasPlanRunning = false;
        if(skinPlanBean.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusRunning){
            hasPlanRunning = hasPlanStatus(skinPlanBean.getSkinPlanStatus().getCode());
        }
        // Update needs both checks: a row of this type, and some running row of any type. Example:
        // incoming type T running, stored rows of type T finished and type U running gives an
        // update of the T rows; with no running row stored it inserts a second T row.
        if(hasPlanType(skinPlanBean.getSkinPlanType().getCode()) && hasPlanRunning){
            updateSkinPlan(skinPlanBean);
        }else {
            insertSkinPlan(skinPlanBean);
        }
    }

    /**
     * The record's upload is done: getUploadData no longer returns it.
     */
    public void markUploaded(long clientId){
        updateUploadDataState(clientId, false);
    }

    public void removeUploadData(long clientId){
        removeUploadDataByClientId(clientId);
    }

    /**
     * The images of the record take its server id.
     */
    public void updateServerId(long clientId, String serverId){
        updateUploadImageServerId(clientId, serverId);
    }

    /**
     * Flips the enable flag on every TUploadData row of this clientId; passing true makes a marked
     * row visible to getUploadData again.
     */
    public void updateUploadDataState(long clientId, boolean enable){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("enable", enable ? 1 : 0);
        int result = db.update("TUploadData", contentValues, "clientId=?", new String[]{"" + clientId});
        Logger.info("SqliteDao", "SqliteDao updateState = " + result);
        db.close();
    }

    /**
     * Reads enabled rows of one action type into UploadData objects, turning the stored type code
     * back into an HttpActionType.
     */
    private List<UploadData> queryUploadData(HttpActionType type){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The type code is bound as a string; the comparison matches the integer stored by
        // insertUploadData.
        Cursor cursor = db.rawQuery("select clientId, data,type from TUploadData where enable=1 and type=?", new String[]{String.valueOf(type.getCode())});
        List<UploadData> uploadDataList = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()){
            UploadData uploadData = new UploadData();
            uploadData.clientId = cursor.getLong(cursor.getColumnIndex("clientId"));
            uploadData.data = cursor.getString(cursor.getColumnIndex("data"));
            uploadData.type = HttpActionType.fromCode(cursor.getInt(cursor.getColumnIndex("type")));
            uploadDataList.add(uploadData);
        }
        cursor.close();
        db.close();
        return uploadDataList;
    }

    /**
     * Returns null when no row has this planId or when its reqStatus is no longer 0, e.g. after
     * updateSkinPlanReqStatus stored a status whose value is not 0.
     */
    public SkinPlanBean getSkinPlanById(int planId){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select planId ,planType ,planStatus,reqStatus ,begin ,end,joinDate,finishDate,checkRecord ,isOverTime, remark from TSkinPlan where planId=? and reqStatus=?", new String[]{String.valueOf(planId), "0"});
        SkinPlanBean skinPlanBean = null;
        if(cursor != null && cursor.moveToNext()){
            skinPlanBean = new SkinPlanBean();
            readSkinPlan(cursor, skinPlanBean);
        }
        cursor.close();
        db.close();
        return skinPlanBean;
    }

    /**
     * Writes all rows inside one transaction so they are committed together instead of one commit
     * per row.
     */
    public void insertUploadImageDataList(List<UploadImageData> uploadImageDataList){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        for (UploadImageData uploadImageData : uploadImageDataList){
            ContentValues contentValues = new ContentValues();
            contentValues.put("clientId", uploadImageData.clientId);
            contentValues.put("serverId", uploadImageData.serverId);
            contentValues.put("imagePath", uploadImageData.imagePath);
            contentValues.put("userId", uploadImageData.userId);
            contentValues.put("organ", uploadImageData.organ);
            contentValues.put("pictureType", uploadImageData.pictureType);
            contentValues.put("deviceVersion", uploadImageData.deviceVersion);
            contentValues.put("takeTime", uploadImageData.takeTime);
            contentValues.put("uploadTime", uploadImageData.uploadTime);
            // A row that fails returns -1 here without throwing, so the remaining rows are still
            // inserted and committed.
            db.insert("TUploadImageData", null, contentValues);
        }
        // Marks the transaction for commit; endTransaction then commits it, and without this call
        // it would roll back every insert.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Drains the cursor into a FIFO queue in cursor order and closes it; callers must still close
     * their own database afterwards.
     */
    private Queue<UploadImageData> readUploadImageData(Cursor cursor){
        Queue<UploadImageData> uploadImageDataList = new ArrayDeque<>();
        while (cursor != null && cursor.moveToNext()){
            UploadImageData uploadImageData = new UploadImageData();
            uploadImageData.id = cursor.getInt(cursor.getColumnIndex("id"));
            uploadImageData.clientId = cursor.getLong(cursor.getColumnIndex("clientId"));
            uploadImageData.serverId = cursor.getString(cursor.getColumnIndex("serverId"));
            uploadImageData.imagePath = cursor.getString(cursor.getColumnIndex("imagePath"));
            uploadImageData.userId = cursor.getInt(cursor.getColumnIndex("userId"));
            uploadImageData.organ = cursor.getInt(cursor.getColumnIndex("organ"));
            uploadImageData.pictureType = cursor.getString(cursor.getColumnIndex("pictureType"));
            uploadImageData.deviceVersion = cursor.getString(cursor.getColumnIndex("deviceVersion"));
            uploadImageData.takeTime = cursor.getString(cursor.getColumnIndex("takeTime"));
            uploadImageData.uploadTime = cursor.getString(cursor.getColumnIndex("uploadTime"));
            uploadImageDataList.offer(uploadImageData);
        }
        cursor.close();
        return uploadImageDataList;
    }

    /**
     * Every stored image row regardless of clientId, as a queue in cursor order.
     */
    public Queue<UploadImageData> getAllUploadImageData(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id,clientId ,serverId ,imagePath ,userId ,organ,pictureType,deviceVersion,takeTime ,uploadTime from TUploadImageData", null);
        Queue<UploadImageData> uploadImageDataList = readUploadImageData(cursor);
        db.close();
        return uploadImageDataList;
    }

    /**
     * Sets serverId on all image rows sharing this clientId and logs how many were changed.
     */
    public void updateUploadImageServerId(long clientId, String serverId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("serverId", serverId);
        int result = db.update("TUploadImageData", contentValues, "clientId=?", new String[]{"" + clientId});
        Logger.info("SqliteDao", "SqliteDao updateServerId = " + result);
        db.close();
    }

    /**
     * Deletes by planId, so all rows carrying that id are removed; the count is logged.
     */
    public void deleteSkinPlan(int planId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = db.delete("TSkinPlan", "planId=?", new String[]{String.valueOf(planId)});
        Logger.info("SqliteDao", "SqliteDao deleteSkinPlan = " + result);
        db.close();
    }

    /**
     * Builds the same column set as updateSkinPlan but always adds a new row, whatever rows
     * already exist.
     */
    public void insertSkinPlan(SkinPlanBean skinPlanBean){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("planId", skinPlanBean.getPlanId());
        contentValues.put("planType", skinPlanBean.getSkinPlanType().getCode());
        contentValues.put("planStatus", skinPlanBean.getSkinPlanStatus().getCode());
        contentValues.put("reqStatus", skinPlanBean.getReqStatus() == null ? 0 : skinPlanBean.getReqStatus().value());
        contentValues.put("begin", DateFormats.dateTimeFormat.format(skinPlanBean.getBeginDate()));
        contentValues.put("end", DateFormats.dateTimeFormat.format(skinPlanBean.getEndDate()));
        contentValues.put("joinDate", DateFormats.dateTimeFormat.format(skinPlanBean.getJoinDate()));
        contentValues.put("finishDate", DateFormats.dateTimeFormat.format(skinPlanBean.getFinishDate()));
        contentValues.put("checkRecord", skinPlanBean.getCheckRecord());
        contentValues.put("isOverTime", skinPlanBean.isOverTime() ? 1 : 0);
        // The single insert runs inside its own transaction, committed by setTransactionSuccessful
        // followed by endTransaction.
        db.beginTransaction();
        db.insert("TSkinPlan", null, contentValues);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Changing reqStatus away from 0 hides the plan from getPendingSkinPlans and getSkinPlanById.
     */
    public void updateSkinPlanReqStatus(int planId, SkinPlanBean.SkinPlanReqStatus skinPlanReqStatus){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("reqStatus", skinPlanReqStatus.value());
        db.update("TSkinPlan", contentValues, "planId=?", new String[]{String.valueOf(planId)});
        db.close();
    }

    /**
     * Stored as 1 or 0; readSkinPlan maps only 1 back to true.
     */
    public void updateSkinPlanOverTime(int planId, boolean isOverTime){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isOverTime", (isOverTime ? 1 : 0));
        db.update("TSkinPlan", contentValues, "planId=?", new String[]{String.valueOf(planId)});
        db.close();
    }

    /**
     * Replaces the check record text of the rows with this planId.
     */
    public void updateSkinPlanCheckRecord(int planId, String checkRecord){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("checkRecord", checkRecord);
        db.update("TSkinPlan", contentValues, "planId=?", new String[]{String.valueOf(planId)});
        db.close();
    }

    /**
     * All plans of one type, whatever their status or reqStatus, in cursor order.
     */
    public List<SkinPlanBean> getSkinPlansByType(SkinPlanType skinPlanType){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select planId ,planType ,planStatus,reqStatus ,begin ,end,joinDate," +
                "finishDate,checkRecord ,isOverTime, remark from TSkinPlan where planType=?", new String[]{"" + skinPlanType.getCode()});
        List<SkinPlanBean> skinPlanBeans = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()){
            SkinPlanBean skinPlanBean = new SkinPlanBean();
            readSkinPlan(cursor, skinPlanBean);
            skinPlanBeans.add(skinPlanBean);
        }
        cursor.close();
        db.close();
        return skinPlanBeans;
    }

    /**
     * Copies the current cursor row into the bean; the cursor must already be on a row and contain
     * every column read here.
     */
    private void readSkinPlan(Cursor cursor, SkinPlanBean skinPlanBean){
        skinPlanBean.setPlanId(cursor.getInt(cursor.getColumnIndex("planId")));
        skinPlanBean.setSkinPlanType(cursor.getInt(cursor.getColumnIndex("planType")));
        int planStatusTemp = cursor.getInt(cursor.getColumnIndex("planStatus"));
        int reqStatusTemp = cursor.getInt(cursor.getColumnIndex("reqStatus"));
        // The request status is converted from its stored integer before the plan status is
        // applied, both through the bean's own converters.
        skinPlanBean.setReqStatus(SkinPlanBean.SkinPlanReqStatus.valueOf(reqStatusTemp));
        skinPlanBean.setSkinPlanStatus(planStatusTemp);
        // The four dates are stored as text by dateTimeFormat and parsed back with DateUtils.
        skinPlanBean.setBeginDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndex("begin"))));
        skinPlanBean.setEndDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndex("end"))));
        skinPlanBean.setJoinDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndex("joinDate"))));
        skinPlanBean.setFinishDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndex("finishDate"))));
        skinPlanBean.setCheckRecord(cursor.getString(cursor.getColumnIndex("checkRecord")));
        // Any stored value other than 1 reads back as not overtime.
        skinPlanBean.setOverTime(cursor.getInt(cursor.getColumnIndex("isOverTime")) == 1);
    }
}
