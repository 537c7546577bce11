/*
 * Stores and reads track test records in SQLite through the shared DatabaseManager. Each record is
 * one TrackRecordData row keyed by its formatted createTime, and its per-dimension scores are
 * TrackDimenData rows linked by trackRecordId. saveRecord updates the row with the same createTime
 * or inserts a new one, then replaces the dimension rows. When the given dimensions look
 * incomplete, it first rewrites their types and scores. The readers rebuild records together with
 * their dimensions, or group scores over the last given number of days, and they pair openDatabase
 * with release.
 */
package com.zenvonix.detection.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.detection.enums.MirrorCheckType;
import com.zenvonix.detection.model.DetTrackDataMode;
import com.zenvonix.detection.model.DetTrackTestRecord;
import com.zenvonix.detection.model.TrackScoreModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance is shared through getInstance; apart from the fixed dimens table it keeps no state
 * between calls.
 */
public class TrackRecordDao implements DetectionCallback<DetTrackTestRecord> {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TrackRecordDao mInstance;

    /**
     * The six default dimensions, in order. insertDimensions uses the sum of their values as the
     * expected total and picks fill-in types from them by position.
     */
    GroupDataDimension[] dimens = {GroupDataDimension.GroupDimensionMoist, GroupDataDimension.GroupDimensionPigment, GroupDataDimension.GroupDimensionSensitive,
            GroupDataDimension.GroupDimensionCompactness, GroupDataDimension.GroupDimensionSilky, GroupDataDimension.GroupDimensionSkinColor
    };

    private TrackRecordDao() {

    }

    public static TrackRecordDao getInstance() {

        if (mInstance == null) {

            mInstance = new TrackRecordDao();

        }

        return mInstance;

    }

    /**
     * Maps a list position to a default dimension value. Positions 0 to 5 take dimens in order;
     * any other position, for example 6 or -1, falls back to the black-head value.
     */
    private int getDimenTempValue(int index) {

        if (index >= 0 && index < dimens.length) {
            return dimens[index].getValue();
        }

        return GroupDataDimension.GroupDimensionBlackHead.getValue();


    }


    /**
     * Removes the record with this createTime text. Only when at least one record row was deleted
     * does it also delete the dimension rows with the same createTime text; returns true in that
     * case.
     */
    public boolean deleteRecord(String createTime) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String whereStr = "createTime=?";

        // 删除记录
        int deleteRecords = db.delete("TrackRecordData",
                whereStr, new String[]{createTime});
        if (deleteRecords > 0) {
            // 删除维度信息
            whereStr = "createTime=?";
            db.delete("TrackDimenData",
                    whereStr, new String[]{createTime});
        }

        DatabaseManager.getInstance().release();

        return deleteRecords > 0;
    }


    /**
     * True when a TrackRecordData row has exactly this createTime text; a null cursor counts as no
     * row.
     */
    private boolean recordExists(String createTime) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = db.rawQuery("SELECT id from TrackRecordData where createTime=?", new String[]{createTime});

        boolean hasNext = cursor != null && cursor.moveToNext();

        DatabaseManager.getInstance().closeCursor(cursor);

        DatabaseManager.getInstance().release();

        return hasNext;

    }

    /**
     * Upserts by formatted createTime. The update path returns the number of updated rows; the
     * insert path returns the new row id, which Android reports as -1 when the insert fails.
     * Dimension rows are written only when this result is positive.
     */
    public long saveRecord(DetTrackTestRecord model) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Label lists are stored as comma-joined text, for example [a, b] becomes "a,b". The
        // trailing comma is removed after each loop, and an empty or null list leaves its column
        // out of values.
        StringBuilder badSb = new StringBuilder();
        StringBuilder goodSb = new StringBuilder();

        if (model.getSkinJournal() != null) {

            List<String> badList = model.getSkinJournal().getBadList();

            if (badList != null) {

                for (String badStr : badList) {

                    badSb.append(badStr).append(",");
                }

                if (badSb.length() > 0) {

                    badSb.deleteCharAt(badSb.length() - 1);
                }

            }


            List<String> goodList = model.getSkinJournal().getGoodList();

            if (goodList != null) {

                for (String goodStr : goodList) {

                    goodSb.append(goodStr).append(",");
                }

                if (goodSb.length() > 0) {

                    goodSb.deleteCharAt(goodSb.length() - 1);
                }


            }

        }

        // This formatted text is the record key: the lookup, update and delete all match it
        // exactly, so two records that format to the same string share one row.
        String createTime = DateFormats.dateFormat.format(model.getCreateTime());

        ContentValues values = new ContentValues();

        if (badSb.length() > 0)

            values.put("badLabelArray", badSb.toString());

        if (goodSb.length() > 0)

            values.put("goodLabelArray", goodSb.toString());

        if (model.getSkinJournal() != null && model.getSkinJournal().getMood() != null)
            values.put("mood", model.getSkinJournal().getMood());

        values.put("score", model.getScore());

        values.put("createTime", createTime);

        values.put("status", model.getStatus());

        values.put("serverId", model.getServerId());

        if (model.getDeviceType() != null)

            values.put("deviceType", model.getDeviceType().getCode());

        if (model.getPartType() != null)

            values.put("partType", model.getPartType().getCode());

        if (model.getVersionType() != null)

            values.put("mirrorType", model.getVersionType().getCode());

        long rows = 0;

        long recordId = 0;

        // recordExists opens and releases the database on its own, inside this method's open.
        if (recordExists(createTime)) {

            String where = "createTime=?";

            // update returns only a count, so the row id is read back by createTime. The old
            // dimension rows are then deleted by createTime before the new ones are inserted.
            rows = db.update("TrackRecordData", values, where, new String[]{createTime});

            Cursor idCursor = db.rawQuery("SELECT id from TrackRecordData where createTime=?", new String[]{createTime});

            if (idCursor != null && idCursor.moveToNext()) recordId = idCursor.getLong(0);

            DatabaseManager.getInstance().closeCursor(idCursor);

            deleteDimensions(createTime);


        } else {

            // On this path the returned row id doubles as the link stored in the dimension rows.
            rows = db.insert("TrackRecordData", null, values);

            recordId = rows;

        }

        if (rows > 0) {

            insertDimensions(model.getTrackDataList(), recordId);

        }

        DatabaseManager.getInstance().release();

        return rows;

    }


    /**
     * Returns the greatest createTime text, or "" when the table is empty or the database is null;
     * rows are ordered by the stored text.
     */
    public String getLatestCreateTime() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = null;

        String date = "";

        if (db != null) {

            cursor = db.rawQuery("select createTime from TrackRecordData order by createTime desc limit 1", null);

            if (cursor != null) {

                if (cursor.moveToNext()) {

                    date = cursor.getString(cursor.getColumnIndex("createTime"));

                }

            }

            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();
        }

        return date;

    }

    /**
     * Passing the code of SyncStatusAll skips the WHERE clause and returns every record; any other
     * value keeps only rows with that exact status.
     */
    public List<DetTrackTestRecord> getRecordsByStatus(int status) {


        StringBuilder buffer = new StringBuilder("select id,testType,deviceType,partType,mirrorType,score,createTime,serverId,checkType,status,badLabelArray,goodLabelArray from TrackRecordData");

        List<String> args = new ArrayList<>();

        if (status != DataSyncStatus.SyncStatusAll.getCode()) {

            buffer.append(" WHERE status=?");

            args.add(String.valueOf(status));

        }

        return queryRecords(buffer.toString(), args.toArray(new String[args.size()]));
    }

    /**
     * Writes one TrackDimenData row per dimension in a single transaction, after possibly
     * rewriting the models in place; a null or empty list writes nothing and never opens the
     * database.
     */
    private void insertDimensions(List<DetTrackDataMode> dimensions, long recordId) {

        if (dimensions == null || dimensions.size() <= 0) return;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        db.beginTransaction();

        int tempScores = 0;

        int dimesnsionSum = 0;

        float tempDmesionsScore = 0;

        // Totals the type values and the scores of the given dimensions so they can be compared
        // with the defaults below.
        for (int i = 0; i < dimensions.size(); i++) {

            DetTrackDataMode model = dimensions.get(i);

            int testType = model.getDimensionType().getValue();

            dimesnsionSum += testType;

            tempDmesionsScore += model.getScore();

        }

        // Total of the six default values. The check that follows compares only this total, and it
        // also fires whenever the given scores add up to zero.
        for (int i = 0; i < dimens.length; i++) {

            tempScores += dimens[i].getValue();

        }

        // Dimensions or scores incomplete: fill in default dimensions and scores
        if (dimesnsionSum != tempScores || tempDmesionsScore == 0) {

            // Every model's type is overwritten by position through getDimenTempValue. A zero
            // score becomes dimenValue * 2 + i * 5 + recordId % 60: for i = 1, recordId = 125 and
            // a type value v, that is 2v + 10. Any score above 100 becomes 80, and the result is
            // truncated to int.
            for (int i = 0; i < dimensions.size(); i++) {

                DetTrackDataMode dataMode = dimensions.get(i);

                int dimenValue = getDimenTempValue(i);

                float score = dataMode.getScore();

                if (score == 0) {

                    score = dimenValue * 2 + i * 5 + recordId % 60;

                }


                if (score > 100) {

                    score = 80;

                }

                dataMode.setDimensionType(GroupDataDimension.fromValue(dimenValue));

                dataMode.setScore((int) score);

            }

        }


        for (int i = 0; i < dimensions.size(); i++) {

            DetTrackDataMode dimension = dimensions.get(i);

            ContentValues contentValues = new ContentValues();

            // Each dimension row takes its createTime from the model's own test date, not from the
            // record's createTime.
            contentValues.put("createTime", DateFormats.dateFormat.format(dimension.getTestDate()));

            int testType = dimension.getDimensionType().getValue();

            contentValues.put("testType", testType);

            int temScore = dimension.getScore();

            // A score still zero here, possible when the rewrite above did not run, becomes i *
            // testType + 10; for example i = 2 and type value t give 2t + 10.
            if (temScore == 0) {

                temScore = i * testType + 10;

            }

            contentValues.put("score", temScore);

            // recordId is the id of the saved record row, after an insert or an update. It is
            // stored here as the link to the record.
            contentValues.put("trackRecordId", recordId);

            // recordId is the same for every row of this call, so all the rows point at the one
            // saved record.
            db.insert("TrackDimenData", null, contentValues);

        }

        // Marking the transaction successful before endTransaction commits the inserted rows;
        // without it endTransaction rolls them back.
        db.setTransactionSuccessful();

        db.endTransaction();

        DatabaseManager.getInstance().release();


    }

    /**
     * Deletes every dimension row whose createTime text matches; saveRecord calls it before
     * inserting the new rows.
     */
    public void deleteDimensions(String createTime) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        db.delete("TrackDimenData", "createTime=?", new String[]{createTime});

        DatabaseManager.getInstance().release();

    }

    /**
     * For each record row it runs a second query for that record's dimension rows by
     * trackRecordId, and each dimension gets the record's parsed createTime as its test date. Any
     * exception, such as a createTime that fails to parse, stops the loop and returns the records
     * built so far.
     */
    private List<DetTrackTestRecord> queryRecords(String sql, String[] args) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = db.rawQuery(sql, args);

        Cursor dimensionCursor = null;

        List<DetTrackTestRecord> records = new ArrayList<>();

        try {

            while (cursor != null && cursor.moveToNext()) {

                // Columns are looked up by name, so the caller's SELECT must include id, testType,
                // badLabelArray, goodLabelArray, score, status, serverId and createTime.
                int recordId = cursor.getInt(cursor.getColumnIndex("id"));

                int testType = cursor.getInt(cursor.getColumnIndex("testType"));

                String badStr = cursor.getString(cursor.getColumnIndex("badLabelArray"));

                String goodStr = cursor.getString(cursor.getColumnIndex("goodLabelArray"));

                int score = cursor.getInt(cursor.getColumnIndex("score"));

                int status = cursor.getInt(cursor.getColumnIndex("status"));

                long serverId = cursor.getLong(cursor.getColumnIndex("serverId"));

                String date = cursor.getString(cursor.getColumnIndex("createTime"));

                Date testDate = DateFormats.dateFormat.parse(date);

                String selection = "select testType,score,trackRecordId from TrackDimenData where trackRecordId=?";

                // Closes the previous record's dimension cursor before the next query; the last
                // one is closed in finally.
                DatabaseManager.getInstance().closeCursor(dimensionCursor);

                dimensionCursor = db.rawQuery(selection, new String[]{"" + recordId});

                List<DetTrackDataMode> dimensions = new ArrayList<>();

                while (dimensionCursor != null && dimensionCursor.moveToNext()) {

                    int dimensionType = dimensionCursor.getInt(dimensionCursor.getColumnIndex("testType"));

                    int dimensionScore = dimensionCursor.getInt(dimensionCursor.getColumnIndex("score"));

                    DetTrackDataMode dimensionModel = new DetTrackDataMode();

                    dimensionModel.setDimensionType(GroupDataDimension.fromValue(dimensionType));

                    dimensionModel.setScore(dimensionScore);

                    dimensionModel.setTestDate(testDate);

                    dimensions.add(dimensionModel);

                }

                DetTrackTestRecord model = new DetTrackTestRecord();

                model.setServerId(serverId);

                model.setBadList(badStr);

                model.setGoodList(goodStr);

                // The check type is always set to track; the stored checkType column is not read.
                model.setCheckType(MirrorCheckType.MirrorCheckTypeTrack);

                model.setStatus(status);

                model.setScore(score);

                model.setServerId(serverId);

                model.setCreateTime(testDate);

                model.setTestType(GroupDataDimension.fromValue(testType));

                model.setDataModeList(dimensions);

                records.add(model);

            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            DatabaseManager.getInstance().closeCursor(dimensionCursor);
            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();

        }

        return records;

    }

    /**
     * Returns one score per distinct createTime for a single dimension type, covering the last
     * date days up to now. Both bounds are formatted as stored text and compared by BETWEEN, which
     * includes both ends. GROUP BY without an aggregate gives one row per createTime, with the
     * score taken from one row of that group.
     */
    public List<TrackScoreModel> getTypeScores(Integer type, int date) {

        Date nowDate = new Date();

        String whereStr = " WHERE createTime between '" + DateFormats.dateFormat.format(DateUtils.subtractDays(nowDate, date)) + "' AND '" + DateFormats.dateFormat.format(nowDate) + "'";

        List<String> args = new ArrayList<>();

        args.add(String.valueOf(type));

        String orderBy = " GROUP BY createTime";

        whereStr = whereStr + " AND testType=?";

        String sql = "select createTime ,score,testType from TrackDimenData" + whereStr + orderBy;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));

        List<TrackScoreModel> list = new ArrayList<>();

        try {

            while (cursor != null && cursor.moveToNext()) {

                String temDate = cursor.getString(cursor.getColumnIndex("createTime"));

                int score = cursor.getInt(cursor.getColumnIndex("score"));

                TrackScoreModel tmeModel = new TrackScoreModel();

                tmeModel.setScore(score);

                tmeModel.setDate(temDate);

                list.add(tmeModel);

            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();

        }

        return list;
    }

    /**
     * Groups record rows in the last date days by createTime text. For each group it returns the
     * average score and the row count, with the labels and serverId taken from one row of the
     * group. args stays empty because the date bounds are written into the SQL text.
     */
    public List<TrackScoreModel> getWeeklySummaries(int date) {

        Date nowDate = new Date();

        String prevStr = DateFormats.dateFormat.format(DateUtils.subtractDays(nowDate, date));

        String nextStr = DateFormats.dateFormat.format(nowDate);

        List<String> args = new ArrayList<>();

        String whereStr = " WHERE createTime between '" + prevStr + "' AND '" + nextStr + "'";

        String orderBy = " GROUP BY createTime";

        String sql = "select createTime as testDate ," + "avg(score) as avgscore" + ",count(createTime) as countDay" + ",badLabelArray,goodLabelArray,serverId from TrackRecordData" + whereStr + orderBy;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));

        List<TrackScoreModel> list = new ArrayList<>();

        try {

            while (cursor != null && cursor.moveToNext()) {

                String testDate = cursor.getString(cursor.getColumnIndex("testDate"));

                // avg yields a real value, and getInt drops its fraction, so 72.5 is read as 72.
                int avgscore = cursor.getInt(cursor.getColumnIndex("avgscore"));

                int countDay = cursor.getInt(cursor.getColumnIndex("countDay"));

                long serverId = cursor.getLong(cursor.getColumnIndex("serverId"));

                String goodLabelArray = cursor.getString(cursor.getColumnIndex("goodLabelArray"));

                String badLabelArray = cursor.getString(cursor.getColumnIndex("badLabelArray"));

                TrackScoreModel model = new TrackScoreModel();

                model.setBadStr(badLabelArray);

                model.setGoodStr(goodLabelArray);

                model.setScore(avgscore);

                model.setCount(countDay);

                model.setServerId(serverId);

                model.setDate(testDate);

                list.add(model);

            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();

        }

        return list;
    }

}
