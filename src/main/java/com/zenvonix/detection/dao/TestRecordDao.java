/*
 * Stores skin test records in a local SQLite database and rebuilds them into section models for
 * record lists and score trend charts. A saved record becomes one GroupDimension row, one
 * ChildDimension row per measured item and one TestRecordImage row per image, all linked by the
 * group row id kept in groupId, plus a per-day tally row in TestRecordDate. Reads build a filtered
 * GroupDimension query and pass it to queryRecords, which recreates the sections from the stored
 * codes, fills them with child rows and images, and leaves out records whose own or child scores
 * are 1 or lower. Most methods pair an openDatabase call on the DatabaseManager singleton with a
 * release at their end. The methods whose names end in With write through a handle passed in, open
 * one only when given null, and leave release to their caller.
 */
package com.zenvonix.detection.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.detection.enums.MirrorCheckType;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TestRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestRecordDao implements DetectionCallback<TestRecord> {

    /**
     * Shared instance, created on the first getInstance call; the class holds no other fields, so
     * all callers use the same DAO.
     */
    private static TestRecordDao instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private TestRecordDao() {
    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static TestRecordDao getInstance() {
        if (instance == null) {
            instance = new TestRecordDao();
        }
        return instance;
    }

    /**
     * Deletes every record stored with the given server id, together with its child rows and
     * images, and returns the number of GroupDimension rows removed, which is 0 when nothing
     * matched.
     */
    public long deleteByServerId(long serverId){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // 先取出要删除的记录id，用于删除其子项和图片
        List<String> groupIds = new ArrayList<>();
        Cursor cursor = db.rawQuery("select id from GroupDimension where serverId=?", new String[]{String.valueOf(serverId)});
        while (cursor != null && cursor.moveToNext()) {
            groupIds.add(cursor.getString(0));
        }
        DatabaseManager.getInstance().closeCursor(cursor);
        // The group ids had to be collected before this delete, because once the group rows are
        // gone nothing links the server id to the children's groupId.
        long recordId = db.delete("GroupDimension","serverId=?",new String[]{String.valueOf(serverId)});
        // Child and image rows are removed only when at least one group row was deleted.
        if (recordId>0){
            for (String groupId : groupIds) {
                db.delete("ChildDimension","groupId=?",new String[]{groupId});
                db.delete("TestRecordImage","groupId=?",new String[]{groupId});
            }
        }
        DatabaseManager.getInstance().release();
        return recordId;
    }

    /**
     * Inserts the record header into GroupDimension, then writes the day tally, images and child
     * rows keyed by the new row id, and returns that id as given by SQLiteDatabase.insert, which
     * is -1 when the insert fails.
     */
    public long saveRecord(TestRecord record) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        // Joins the section type codes with commas, e.g. sections coded 3 and 5 give "3,5";
        // buildSections splits this string again to rebuild the sections of a full test on the
        // second mirror version.
        StringBuilder dimensionBuilder = new StringBuilder();
        List<DetDataSectionMode> dimensions = record.getGroupList();
        if (dimensions != null) {
            for (DetDataSectionMode dim : dimensions) {
                dimensionBuilder.append(dim.getSectionType().getCode());
                dimensionBuilder.append(",");
            }
            // Removes the trailing comma; a null or empty group list stores the empty string.
            if (dimensionBuilder.length() > 0) {
                dimensionBuilder.deleteCharAt(dimensionBuilder.length() - 1);
            }
        }
        values.put("name", record.getName());
        values.put("dimensionArray",dimensionBuilder.toString());
        values.put("checkType",record.getCheckType().getValue());     // 统计类型 单纯， 混合
        values.put("testType",record.getTestType().getCode());        // 检测单项类型，全部、毛孔
        values.put("deviceType",record.getDeviceType().getCode());
        values.put("partType",record.getPartType().getCode());
        values.put("mirrorType",record.getVersionType().getCode());        // 镜子版本
        values.put("score",record.getScore());                  // 得分
        // createTime keeps only the day, which is the value queryRecordsByDate matches and the
        // trend queries group by, while testTime keeps the full date and time used for ordering.
        values.put("createTime", DateFormats.dateFormat.format(record.getCreateTime()));     // 检测时间
        values.put("testTime", DateFormats.dateTimeFormat.format(record.getTestTime()));     // 检测时间
        values.put("status", record.getStatus());
        values.put("serverId",record.getServerId());
        long recordId = db.insert("GroupDimension", null, values);  // 成功返回id

        // The day string is taken from testTime, not createTime, and serves both as the
        // TestRecordDate key and as each image's fileDate.
        String dateStr = DateFormats.dateFormat.format(record.getTestTime());
        // The day tally is updated only when the insert produced a row id.
        if (recordId > 0) {
            recordDate(dateStr, recordId + "");
        }

        // Images and child rows are written after the header because both need its row id as
        // groupId; each list is written in its own transaction.
        List<DataImageMode> images = record.getDataImageModeList();
        if (images != null && images.size() > 0) {
            insertImages(images, recordId, dateStr);
        }
        List<DataRowMode> rows = record.getDataRowModeList();
        if (rows != null && rows.size() > 0) {
            // The record's test type is copied onto every child row.
            insertRows(rows, recordId, record.getTestType());
        }
        DatabaseManager.getInstance().release();
        return recordId;
    }

    /**
     * For a full test each section receives only the rows of its own child dimensions. For a
     * single-item test the one section made by buildSection receives all rows, keyed by child
     * dimension code, so a later row with the same code replaces an earlier one. startAnalysis
     * runs only after the rows are set, and sections.get(0) needs a non-empty list.
     */
    private void distributeRowsToSections(List<DetDataSectionMode> sections, List<DataRowMode> rows, GroupDataDimension groupDimension){
        if (groupDimension == GroupDataDimension.GroupDimensionAll){
            for (DetDataSectionMode section: sections){
                filterRowsForSection(section,rows);
                section.startAnalysis(); // 预载入数据
            }
        }else {
            DetDataSectionMode section = sections.get(0);
            SparseArray<DataRowMode> sectionRows = new SparseArray<>();
            for (DataRowMode row : rows) {
                sectionRows.put(row.getDataDimension().getCode(), row);
            }
            section.setRowModes(sectionRows);
            section.startAnalysis(); // 预载入数据
        }

    }
    /**
     * Picks the rows whose child dimension belongs to the section type and stores them keyed by
     * dimension code. Oil is matched by both the Clean and the Moist case, so one oil row ends up
     * in two sections; section types without a case get an empty array.
     */
    private void filterRowsForSection(DetDataSectionMode section, List<DataRowMode> rows) {
        SparseArray<DataRowMode> sectionRows = new SparseArray<>();

        switch (section.getSectionType()) {
            case GroupDimensionClean:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionGrease ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionOil ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionResidue) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionPigment:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionSurface ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionDermis ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionPigment) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionBlackHead:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionPore ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionBlackHead) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionSensitive:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionSensitive) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionMoist:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionOil ||
                            row.getDataDimension() == ChildDataDimension.ChildDimensionWater) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionSkinColor:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionSkinColor) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionSunscreens:
                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionSunscreen) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;
            case GroupDimensionSilky:

                for (DataRowMode row : rows) {
                    if (row.getDataDimension() == ChildDataDimension.ChildDimensionPoreState) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            case GroupDimensionCompactness:

                for (DataRowMode row : rows) {
                    if (row.getDataDimension()== ChildDataDimension.ChildDimensionTexture) {
                        sectionRows.put(row.getDataDimension().getCode(), row);
                    }
                }
                break;

            default:
                break;
        }

        // Called in every case, so each section ends with a non-null array, empty when nothing
        // matched.
        section.setRowModes(sectionRows);
    }

    /**
     * Deletes one record by its local row id and returns the number of group rows removed; the
     * children and images are removed only when that number is above zero.
     */
    public long deleteById(long id){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        long recordId = db.delete("GroupDimension","id=?",new String[]{String.valueOf(id)});
        if (recordId>0){
            db.delete("ChildDimension","groupId=?",new String[]{String.valueOf(id)});
            db.delete("TestRecordImage","groupId=?",new String[]{String.valueOf(id)});
        }
        DatabaseManager.getInstance().release();
        return recordId;
    }


    /**
     * 查找上次检测的时间
     */
    public String queryLastTestTime(TestDeviceType deviceType){
        // Returns the testTime of the newest record for the device type, with ordering done on the
        // stored text, or the empty string when no record exists or no database handle was
        // returned.
        String sql = "select testTime from GroupDimension where  deviceType=? order by testTime desc limit 1";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String time = "";
        Cursor cursor = null;
        if (db!=null){
           cursor = db.rawQuery(sql,new String[]{String.valueOf(deviceType.getCode())});
            // Only the first row is read; the loop exits after one pass.
            while (cursor!=null&&cursor.moveToNext()){
                time = cursor.getString(cursor.getColumnIndex("testTime"));
                break;
            }
            DatabaseManager.getInstance().closeCursor(cursor);
            // Cursor close and release happen only inside the branch where a database handle was
            // obtained.
            DatabaseManager.getInstance().release();
        }
        return time;
    }

    /**
     * 查找上次检测时的分数
     */
    public int queryLastScore(GroupDataDimension dimension){
        // Returns the score of the newest record of the given test type taken on the mirror
        // device, or -1 when there is none.
        String sql = "select score from GroupDimension where testType=? and deviceType=? order by testTime desc limit 1";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int score = -1;
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(dimension.getCode()), String.valueOf(TestDeviceType.TestDeviceTypeMirror.getCode())});
        while (cursor!=null&&cursor.moveToNext()){
            score = cursor.getInt(cursor.getColumnIndex("score"));
            break;
        }
        DatabaseManager.getInstance().closeCursor(cursor);
        DatabaseManager.getInstance().release();
        return score;
    }
    /**
     * Runs a GroupDimension query and turns each row into a TestRecord. The query must select id,
     * score, testType, checkType, dimensionArray, deviceType, partType, mirrorType, testTime and
     * serverId, because getColumnIndex returns -1 for a missing column and the read then throws.
     * Any exception, such as a testTime that DateFormats.dateTimeFormat cannot parse, lands in the
     * catch, ending the loop, and the records built so far are returned.
     */
    private List<TestRecord> queryRecords(String sql,String[] args){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursorRecord = db.rawQuery(sql, args);
        List<TestRecord> records = new ArrayList<>();
        // The child and image cursors are reused for every record: each is closed just before it
        // is reopened, and the finally closes whatever is still open, including a child cursor
        // left open when a record is skipped.
        Cursor cursorRow = null, cursorImage = null;
        try {
            if (cursorRecord != null) {
                nextRecord:
                while (cursorRecord.moveToNext()) {
                    TestRecord record = new TestRecord();
                    int score = cursorRecord.getInt(cursorRecord.getColumnIndex("score"));
                    // A record score of 1 or lower excludes the whole record, before any of its
                    // child rows or images are read.
                    if (score <= 1){
                        continue;
                    }

                    long groupId = cursorRecord.getLong(cursorRecord.getColumnIndex("id"));
                    int _gType = cursorRecord.getInt(cursorRecord.getColumnIndex("testType"));
                    int _sType = cursorRecord.getInt(cursorRecord.getColumnIndex("checkType"));
                    String dimenArray = cursorRecord.getString(cursorRecord.getColumnIndex("dimensionArray"));
                    int deviceType = cursorRecord.getInt(cursorRecord.getColumnIndex("deviceType"));
                    int partType = cursorRecord.getInt(cursorRecord.getColumnIndex("partType"));
                    int mirrorType = cursorRecord.getInt(cursorRecord.getColumnIndex("mirrorType"));
                    String testTimeStr = cursorRecord.getString(cursorRecord.getColumnIndex("testTime"));
                    long serverId = cursorRecord.getInt(cursorRecord.getColumnIndex("serverId"));
                    List<DetDataSectionMode> sections;
                    GroupDataDimension dimension = GroupDataDimension.fromCode(_gType);
                    Date ttde = DateFormats.dateTimeFormat.parse(testTimeStr);
                    // A full test rebuilds its sections from dimensionArray and the mirror
                    // version; any other test type gets a single section of that type.
                    if (dimension == GroupDataDimension.GroupDimensionAll){
                        sections = buildSections(ttde,TestDeviceType.fromCode(deviceType),TestPartType.fromCode(partType),MirrorVersionType.fromCode(mirrorType),MirrorCheckType.fromValue(_sType),dimenArray);
                    }else {
                        sections = buildSection(GroupDataDimension.fromCode(_gType),ttde,TestDeviceType.fromCode(deviceType),TestPartType.fromCode(partType),MirrorVersionType.fromCode(mirrorType),MirrorCheckType.fromValue(_sType));
                    }
                    // 获取子项
                    DatabaseManager.getInstance().closeCursor(cursorRow);
                    cursorRow = db.rawQuery("select id,dimenType,value,score,algorithm from ChildDimension where groupId=?", new String[]{groupId + ""});
                    List<DataRowMode> rows = new ArrayList<>();
                    while (cursorRow != null && cursorRow.moveToNext()) {
                        long dimenId = cursorRow.getLong(cursorRow.getColumnIndex("id"));
                        int _cType = cursorRow.getInt(cursorRow.getColumnIndex("dimenType"));
                        int value = cursorRow.getInt(cursorRow.getColumnIndex("value"));
                        int childScore = cursorRow.getInt(cursorRow.getColumnIndex("score"));
                        // For example, a record scoring 80 whose oil child has score 0 is left out
                        // entirely, because the labelled continue moves to the next group row
                        // before the record is added to the list.
                        if (childScore<=1){
                            // 子项分数无效时跳过整条记录
                            continue nextRecord;
                        }
                        String algorithm = cursorRow.getString(cursorRow.getColumnIndex("algorithm"));
                        ChildDataDimension cDimen = ChildDataDimension.fromCode(_cType);
                        DataRowMode dataRowMode = null;
                        // Water and oil rows are built from the stored raw value, all other rows
                        // from the child score; under a Clean group water and oil rows also
                        // receive the group dimension.
                        if (cDimen==ChildDataDimension.ChildDimensionWater||cDimen==ChildDataDimension.ChildDimensionOil){
                            if (dimension==GroupDataDimension.GroupDimensionClean) {
                                dataRowMode = new DataRowMode(dimension,cDimen, value);
                            }else {
                                dataRowMode = new DataRowMode(cDimen, value);
                            }
                        }else {
                            dataRowMode = new DataRowMode(cDimen, childScore);
                        }
                        dataRowMode.setDeviceType(TestDeviceType.fromCode(deviceType));
                        dataRowMode.setPartType(TestPartType.fromCode(partType));
                        dataRowMode.setVersionType(MirrorVersionType.fromCode(mirrorType));
                        dataRowMode.setCircleResult(algorithm,true);
                        dataRowMode.setId(dimenId);
                        rows.add(dataRowMode);
                    }

                    // Only id, server id, sections and score are set on the rebuilt record; name,
                    // status and the two times are not read back here.
                    record.setRecordId(groupId);
                    record.setServerId(serverId);
                    // Rows are attached to the sections before the images, and both steps work on
                    // the same section objects.
                    distributeRowsToSections(sections,rows,dimension);
                    record.setRecordList(sections);
                    record.setScore(score);
                    DatabaseManager.getInstance().closeCursor(cursorImage);
                    // Loads the images saved with the same groupId as this record.
                    cursorImage = db.rawQuery("select id,groupId ,imageName ,imageType,imageUrl,imagePath,"
                                    + "smallImageUrl,smallImagePath,fileDate,takeTime ,uploadTime,circleResult from TestRecordImage where groupId=?",
                            new String[]{groupId + ""});

                    List<DataImageMode> images = new ArrayList<>();
                    while (cursorImage != null && cursorImage.moveToNext()) {
                        long imageGroup = cursorImage.getLong(cursorImage.getColumnIndex("groupId"));
                        String imageName = cursorImage.getString(cursorImage.getColumnIndex("imageName"));
                        String imageUrl = cursorImage.getString(cursorImage.getColumnIndex("imageUrl"));
                        String imagePath = cursorImage.getString(cursorImage.getColumnIndex("imagePath"));
                        String smallImageUrl = cursorImage.getString(cursorImage.getColumnIndex("smallImageUrl"));
                        String smallImagePath = cursorImage.getString(cursorImage.getColumnIndex("smallImagePath"));
                        String fileDate = cursorImage.getString(cursorImage.getColumnIndex("fileDate"));

                        String takeTime = cursorImage.getString(cursorImage.getColumnIndex("takeTime"));
                        String uploadTime = cursorImage.getString(cursorImage.getColumnIndex("uploadTime"));

                        DataImageMode dataImageMode = new DataImageMode();
                        dataImageMode.setGroupId(imageGroup);
                        // The image type is derived from imageName through ImageType.stringOf.
                        dataImageMode.setImageType(DataImageMode.ImageType.stringOf(imageName));
                        dataImageMode.setImageName(imageName);
                        dataImageMode.setImageUrl(imageUrl);
                        dataImageMode.setImagePath(imagePath);
                        dataImageMode.setSmallImageUrl(smallImageUrl);
                        dataImageMode.setSmallImagePath(smallImagePath);
                        dataImageMode.setFileDate(fileDate);
                        // Blank times are left unset; a time that fails to parse throws and ends
                        // the whole query loop.
                        if (!StringUtils.isBlank(takeTime)) {
                            dataImageMode.setTakeTime(DateFormats.dateTimeFormat.parse(takeTime));
                        }
                        if (!StringUtils.isBlank(uploadTime)) {
                            dataImageMode.setUploadTime(DateFormats.dateTimeFormat.parse(uploadTime));
                        }
                        dataImageMode.setFileDate(fileDate);

                        images.add(dataImageMode);

                    }
                    // Images are attached after the rows so that loadDataCircleResult runs on
                    // sections that already hold their rows.
                    attachImagesToSections(sections,images,dimension);
                    records.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on exception, so all three cursors are closed and the open from
            // the start of the method is released.
            DatabaseManager.getInstance().closeCursor(cursorRecord);
            DatabaseManager.getInstance().closeCursor(cursorRow);
            DatabaseManager.getInstance().closeCursor(cursorImage);
            DatabaseManager.getInstance().release();
        }
        return records;
    }


    /**
     * 分页查询检测记录 按日期降序排列
     */
    public List<TestRecord> queryRecordPage(int status,MirrorVersionType mirrorVersionType,GroupDataDimension groupDataDimension,TestDeviceType deviceType,int serverId, int pageSize, int pageNo) {
        // Builds one page of records, newest first; a filter whose value is null or the Unknown
        // constant is left out, and the mirror version filter applies only when the device is the
        // mirror.
        StringBuilder sqlBuilder = new StringBuilder()
                .append("select id,testType,deviceType,partType,mirrorType,score,createTime,testTime,serverId,checkType,dimensionArray from GroupDimension");
        List<String> argList = new ArrayList<>();
        if (deviceType!=null&&deviceType!=TestDeviceType.TestDeviceTypeUnknown){
            // The device filter supplies the WHERE keyword; every later filter is appended with
            // AND.
            sqlBuilder.append(" WHERE deviceType=?");
            argList.add(String.valueOf(deviceType.getCode()));
        }
        if (groupDataDimension!=null&&groupDataDimension!=GroupDataDimension.GroupDimensionUnknown){
            sqlBuilder.append(" AND testType=?");
            argList.add(String.valueOf(groupDataDimension.getCode()));
        }
        if (deviceType==TestDeviceType.TestDeviceTypeMirror){
            if (mirrorVersionType!=null&&mirrorVersionType!=MirrorVersionType.MirrorVersionTypeUnknown) {
                sqlBuilder.append(" AND mirrorType=?");
                argList.add(String.valueOf(mirrorVersionType.getCode()));
            }
        }
        // Passing the SyncStatusAll code turns the status filter off; any other value must equal
        // the stored status exactly.
        if (status !=DataSyncStatus.SyncStatusAll.getCode()){
            sqlBuilder.append(" AND status=?");       // 按已同步和未同步 检索
            argList.add(String.valueOf(status));
        }
        sqlBuilder.append(" ORDER BY testTime DESC")
                .append(" limit ? offset ?");
        argList.add(String.valueOf(pageSize));
        // pageNo counts from zero: with pageSize 20 and pageNo 2 the offset is 40, returning rows
        // 41 to 60 in testTime order.
        argList.add(String.valueOf(pageSize * pageNo));
        String sql = sqlBuilder.toString();
        // Arguments were added in the same order as their placeholders, which the positional
        // binding of rawQuery relies on.
        String[] args = new String[argList.size()];
        args = argList.toArray(args);
        return queryRecords(sql,args);
    }



    /**
     * Returns all records whose createTime equals date, newest first, narrowed by the optional
     * filters; date must be written in DateFormats.dateFormat to match the value saveRecord
     * stores.
     */
    public List<TestRecord> queryRecordsByDate(int status,MirrorCheckType checkType,MirrorVersionType versionType,GroupDataDimension groupDataDimension, TestDeviceType deviceType, TestPartType partType, String date) {
        StringBuilder sqlBuilder = new StringBuilder()
                .append("select id,testType,deviceType,partType,mirrorType,score,createTime,testTime,serverId,checkType,dimensionArray from GroupDimension")
                .append(" WHERE createTime=?");
        List<String> args = new ArrayList<>();
        args.add(date);
        if (checkType!=null&&checkType!=MirrorCheckType.MirrorCheckTypeUnknown){
            sqlBuilder.append(" AND checkType=?");
            args.add(String.valueOf(checkType.getValue()));
        }
        if (groupDataDimension!=null&&groupDataDimension!=GroupDataDimension.GroupDimensionUnknown){
            sqlBuilder.append(" AND testType=?");
            args.add(String.valueOf(groupDataDimension.getCode()));
        }
        if (deviceType!=null&&deviceType!=TestDeviceType.TestDeviceTypeUnknown){
            sqlBuilder.append(" AND deviceType=?");
            args.add(String.valueOf(deviceType.getCode()));
        }
        if (deviceType==TestDeviceType.TestDeviceTypeMirror){
            if (versionType!=null&&versionType!= MirrorVersionType.MirrorVersionTypeUnknown) {
                sqlBuilder.append(" AND mirrorType=?");
                args.add(String.valueOf(versionType.getCode()));
            }
        }
        // The part type is compared by code, so any object carrying the unknown code disables the
        // filter.
        if (partType!=null&&partType.getCode()!=TestPartType.TestPartTypeUnknown.getCode()){
            sqlBuilder.append(" AND partType=?");
            args.add(String.valueOf(partType.getCode()));
        }
        if (status!=DataSyncStatus.SyncStatusAll.getCode()){    // 为全部时不参与检索
            sqlBuilder.append(" AND status=?");
            args.add(String.valueOf(status));
        }
        sqlBuilder.append(" ORDER BY testTime DESC");
        String sql = sqlBuilder.toString();
        return queryRecords(sql,args.toArray(new String[args.size()]));
    }


    /**
     * For a full test every section gets one shared list holding the WL images first, then PL,
     * then UV, each added once as judged by List.contains, and images of other types are dropped.
     * For a single-item test the only section gets every image, with drawing switched off.
     */
    private void attachImagesToSections(List<DetDataSectionMode> sections, List<DataImageMode> images,GroupDataDimension sectionType) {
        if (sectionType == GroupDataDimension.GroupDimensionAll){
            List<DataImageMode> dataImageModes1 = new ArrayList<>(3);
            for (DataImageMode mode : images) {
                if (mode.getImageType() == DataImageMode.ImageType.ImageTypeWL && !dataImageModes1.contains(mode)) {
                    dataImageModes1.add(mode);
                }
            }
            for (DataImageMode mode : images) {
                if (mode.getImageType() == DataImageMode.ImageType.ImageTypePL && !dataImageModes1.contains(mode)) {
                    dataImageModes1.add(mode);
                }
            }
            for (DataImageMode mode : images) {
                if (mode.getImageType() == DataImageMode.ImageType.ImageTypeUV && !dataImageModes1.contains(mode)) {
                    dataImageModes1.add(mode);
                }
            }
            // All sections hold the same list object, so a change to it through one section is
            // visible in all of them.
            for (DetDataSectionMode section : sections){
                section.setDataImageModeList(dataImageModes1);
                section.loadDataCircleResult();         // 预载入实时的验证图片
            }
        }else {
            // Relies on buildSection having produced exactly one section.
            DetDataSectionMode section = sections.get(0);
            setSectionImages(section,images);
            section.loadDataCircleResult();         // 预载入实时的验证图片
        }



    }


    /**
     * Collects the images into a new list after calling setDraw(false) on each; the flag is
     * changed on the image objects themselves, which the caller's list also holds.
     */
    private void setSectionImages(DetDataSectionMode section,List<DataImageMode> images){
        List<DataImageMode> modes = new ArrayList<>();
        for (DataImageMode mode : images) {
            mode.setDraw(false);
            modes.add(mode);
        }
        section.setDataImageModeList(modes);

    }

    /**
     * Rebuilds the section list of a full test. For the second mirror version it follows
     * dimensionArray, e.g. "3,5" yields the dimensions with codes 3 and 5 in that order, and a
     * blank string falls back to Silky, Sensitive, Compactness, Pigment and Moist. Every other
     * version uses the fixed list Clean, Pigment, BlackHead, Sensitive and Moist.
     */
    private List<DetDataSectionMode> buildSections(Date date,TestDeviceType deviceType, TestPartType partType,MirrorVersionType mirrorVersionType,MirrorCheckType checkType, String dimenArray){
        List<DetDataSectionMode> sections = new ArrayList<>();
        List<GroupDataDimension> dimens = new ArrayList<>();
        if (mirrorVersionType == MirrorVersionType.MirrorVersionTypeSecond){            // 按保存的 dimensionArray 还原检测项
            boolean useNewIfNull = false;
            if (!StringUtils.isBlank(dimenArray)){
                String[] dimenArr = dimenArray.split(",");
                if (dimenArr!=null||dimenArr.length>0){
                    for (String dim : dimenArr){
                        // Integer.parseInt throws NumberFormatException on a non-numeric entry,
                        // e.g. " 5" from "3, 5", which ends the loop in queryRecords.
                        dimens.add(GroupDataDimension.fromCode(Integer.parseInt(dim)));
                    }
                }else {
                    useNewIfNull = true;
                }
            }else {
                useNewIfNull = true;
            }
            if (useNewIfNull){
                dimens.add(GroupDataDimension.GroupDimensionSilky);
                dimens.add(GroupDataDimension.GroupDimensionSensitive);
                dimens.add(GroupDataDimension.GroupDimensionCompactness);
                dimens.add(GroupDataDimension.GroupDimensionPigment);
                dimens.add(GroupDataDimension.GroupDimensionMoist);
            }

        }else {
            dimens.add(GroupDataDimension.GroupDimensionClean);
            dimens.add(GroupDataDimension.GroupDimensionPigment);
            dimens.add(GroupDataDimension.GroupDimensionBlackHead);
            dimens.add(GroupDataDimension.GroupDimensionSensitive);
            dimens.add(GroupDataDimension.GroupDimensionMoist);
        }

        if (dimens.size() > 0) {
            for (GroupDataDimension dim : dimens) {
                // Each section gets the same version, device, check type, test date and body part
                // taken from the group row.
                DetDataSectionMode section = new DetDataSectionMode(dim);
                section.setVersionType(mirrorVersionType);
                section.setDevice(deviceType);
                section.setCheckType(checkType);
                section.setTestDate(date);
                section.setPart(partType);
                sections.add(section);
            }
        }
        return sections;
    }

    /**
     * Wraps one section of the stored test type in a list, so single-item records take the same
     * path through distributeRowsToSections and attachImagesToSections as full tests.
     */
    private List<DetDataSectionMode> buildSection(GroupDataDimension gType,Date date,TestDeviceType deviceType, TestPartType partType,MirrorVersionType mirrorVersionType,MirrorCheckType checkType){
        List<DetDataSectionMode> sections = new ArrayList<>();
        DetDataSectionMode section = new DetDataSectionMode(gType);
        section.setVersionType(mirrorVersionType);
        section.setDevice(deviceType);
        section.setPart(partType);
        section.setCheckType(checkType);
        section.setTestDate(date);
        sections.add(section);
        return sections;
    }


    /**
     * 按日期分析评分趋势
     */
    public List<ScoreMode> queryScoreTrend(MirrorCheckType checkType,GroupDataDimension groupDataDimension,TestDeviceType deviceType,MirrorVersionType mirrorVersionType,int day){
        // Averages the scores of one test type for each stored day, with optional check type,
        // device and mirror version filters; groupDataDimension must not be null because its code
        // is read unconditionally.
        StringBuilder sqlBuilder = new StringBuilder()
        .append("select createTime as testDate ,avg(score) as avgscore,count(createTime) as countDay from GroupDimension WHERE")
        .append(" testType=?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(groupDataDimension.getCode()));
        if (checkType!=null&&checkType!=MirrorCheckType.MirrorCheckTypeUnknown){
            sqlBuilder.append(" AND checkType=?");
            args.add(String.valueOf(checkType.getValue()));
        }
        if (deviceType!=null&&deviceType!=TestDeviceType.TestDeviceTypeUnknown){
            sqlBuilder.append(" AND deviceType=?");
            args.add(String.valueOf(deviceType.getCode()));
        }
        if (deviceType==TestDeviceType.TestDeviceTypeMirror){
            if (mirrorVersionType!=null&&mirrorVersionType!=MirrorVersionType.MirrorVersionTypeUnknown) {
                sqlBuilder.append(" AND mirrorType=?");
                args.add(String.valueOf(mirrorVersionType.getCode()));
            }
        }
        // The latest days are kept, newest first; each row is put in front, so the list runs
        // oldest to newest.
        sqlBuilder.append(" GROUP BY createTime")
                .append(" ORDER BY createTime DESC")
                .append(" LIMIT ?");
        // day limits the number of days that have records, not a calendar span: with day 7 and
        // tests on only 3 dates, 3 entries come back.
        args.add(String.valueOf(day));
        String sql = sqlBuilder.toString();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));

        List<ScoreMode> scoreModeList = new ArrayList<>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                String time = cursor.getString(cursor.getColumnIndex("testDate"));
                // The average is read as an int, so the fraction is dropped: scores 80 and 85 on
                // one day give 82.
                int score = cursor.getInt(cursor.getColumnIndex("avgscore"));
                // Number of records on that day, counted from createTime.
                int count = cursor.getInt(cursor.getColumnIndex("countDay"));
                ScoreMode scoreMode = new ScoreMode();

                scoreMode.setScore(score);
                scoreMode.setCount(count);
                scoreMode.setDate(time);

                scoreModeList.add(0, scoreMode);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();
        }

        return scoreModeList;
    }

    /**
     * Averages the scores of one test type per stored day like queryScoreTrend, adding an optional
     * body part filter and returning the part with each day; groupDataDimension must not be null.
     */
    public List<ScoreMode> queryPartTrend(MirrorCheckType checkType,GroupDataDimension groupDataDimension,TestDeviceType deviceType, TestPartType partType, MirrorVersionType mirrorVersionType, int day){
        StringBuilder sqlBuilder = new StringBuilder()
        .append("select createTime as testDate,avg(score) as score,partType from GroupDimension WHERE")
        .append(" testType=?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(groupDataDimension.getCode()));
        if (checkType!=null&&checkType!=MirrorCheckType.MirrorCheckTypeUnknown){
            sqlBuilder.append(" AND checkType=?");
            args.add(String.valueOf(checkType.getValue()));
        }
        if (deviceType!=null&&deviceType!=TestDeviceType.TestDeviceTypeUnknown){
            sqlBuilder.append(" AND deviceType=?");
            args.add(String.valueOf(deviceType.getCode()));
        }
        if (deviceType==TestDeviceType.TestDeviceTypeMirror){
            if (mirrorVersionType!=null&&mirrorVersionType!=MirrorVersionType.MirrorVersionTypeUnknown) {
                sqlBuilder.append(" AND mirrorType=?");
                args.add(String.valueOf(mirrorVersionType.getCode()));
            }
        }
        // With this filter set every row of a day shares the same part, so the returned partType
        // is that part.
        if (partType!=null&&partType!=TestPartType.TestPartTypeUnknown){
            sqlBuilder.append(" AND partType=?");
            args.add(String.valueOf(partType.getCode()));
        }

        // The latest days are kept, newest first; each row is put in front, so the list runs
        // oldest to newest.
        sqlBuilder.append(" GROUP BY createTime")
                .append(" ORDER BY createTime DESC")
                .append(" LIMIT ?");
        args.add(String.valueOf(day));
        String sql = sqlBuilder.toString();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));
        List<ScoreMode> scoreModeList = new ArrayList<>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                String time = cursor.getString(cursor.getColumnIndex("testDate"));
                int score = cursor.getInt(cursor.getColumnIndex("score"));
                int part = cursor.getInt(cursor.getColumnIndex("partType"));
                ScoreMode scoreMode = new ScoreMode();
                scoreMode.setScore(score);
                scoreMode.setPart(part);
                scoreMode.setDate(time);

                scoreModeList.add(0, scoreMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();
        }

        return scoreModeList;
    }

    /**
     * Returns, keyed by test type code, the distinct body parts tested on the mirror device for
     * the given mirror version. A null dimension, or one whose code is -1, runs a separate query
     * for each of the ten listed test types; mirrorVersionType must not be null.
     */
    public SparseArray<List<TestPartType>> queryPartTypesByDimension(MirrorVersionType mirrorVersionType,GroupDataDimension groupDataDimension){
        if (groupDataDimension==null||groupDataDimension.getCode()==-1){
            int[] filterCodes = new int[]{GroupDataDimension.GroupDimensionAll.getCode(),GroupDataDimension.GroupDimensionSensitive.getCode(),
                    GroupDataDimension.GroupDimensionMoist.getCode(),GroupDataDimension.GroupDimensionPigment.getCode(),GroupDataDimension.GroupDimensionClean.getCode(),
                    GroupDataDimension.GroupDimensionBlackHead.getCode(),GroupDataDimension.GroupDimensionSkinColor.getCode(),GroupDataDimension.GroupDimensionSunscreens.getCode(),
                    GroupDataDimension.GroupDimensionSilky.getCode(),GroupDataDimension.GroupDimensionCompactness.getCode()};
            SparseArray<List<TestPartType>> result = new SparseArray<>();
            for (int code : filterCodes)
                result.put(code,queryPartTypes(mirrorVersionType.getCode(),code));
            return result;
        }
        SparseArray<List<TestPartType>> result = new SparseArray<>();
        List<TestPartType> results = queryPartTypes(mirrorVersionType.getCode(),groupDataDimension.getCode());
        result.put(groupDataDimension.getCode(),results);
        return result;
    }

    /**
     * Lists the distinct partType values stored for the mirror device with the given mirror
     * version and test type codes; each call opens and releases the database by itself.
     */
    private List<TestPartType> queryPartTypes(int _mirVerType,int groupType){
        String sql = "SELECT DISTINCT partType FROM GroupDimension WHERE mirrorType=? AND testType=? AND deviceType=?";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql,new String[]{_mirVerType+"",groupType+"",TestDeviceType.TestDeviceTypeMirror.getCode()+""});
        List<TestPartType> results = new ArrayList<>();
        try {
            while (cursor!=null&&cursor.moveToNext()){
                TestPartType testPartType = TestPartType.fromCode(cursor.getInt(0));
                results.add(testPartType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            DatabaseManager.getInstance().closeCursor(cursor);
            DatabaseManager.getInstance().release();
        }
        return results;
    }

    /**
     * 更新检测记录的状态
     */
    public void updateSyncStatus(long recordId, int status, long serverId) {
        // Delegates with the same arguments to updateStatus.
        updateStatus(recordId, status, serverId);
    }

    /**
     * Sets the sync status and server id of one record by its local row id; the server id stored
     * here is what deleteByServerId later matches.
     */
    public void updateStatus(long recordId, int status, long serverId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("serverId", serverId);
        db.update("GroupDimension", values, "id=?", new String[]{String.valueOf(recordId)});
        DatabaseManager.getInstance().release();
    }

    /**
     * 更新检测得到的图片地址
     */
    public void updateImageUrl(long recordId, int imageType, int status, String imageUrl) {
        // Sets status and imageUrl on every image row of the record whose imageType equals the
        // given value, which must be the ImageType.value() stored by insertImagesWith. The logged
        // number is the count of rows changed, not a row id.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("imageUrl", imageUrl);
        long imageId = db.update("TestRecordImage", values, "groupId=? and imageType=?", new String[]{String.valueOf(recordId), String.valueOf(imageType)});
        Logger.info("updateImage", "Id = " + imageId);
        DatabaseManager.getInstance().release();
    }

    /**
     * 统计日期内的检测记录
     */
    public void recordDate(String dateStr, String recordGroupIds) {
        // Passes a null handle so that recordDateWith opens the database itself; the release in
        // the finally balances that open, and any exception is printed and not rethrown.
        SQLiteDatabase db = null;
        try {
            recordDateWith(db, dateStr, recordGroupIds);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    /**
     * Keeps one TestRecordDate row per day with a record count and a comma-terminated list of
     * group ids. The first record of a day with id 7 inserts count 1 and "7,", and a second with
     * id 9 updates it to count 2 and "7,9,". A null handle makes this method open the database
     * without releasing it, which recordDate handles.
     */
    public void recordDateWith(SQLiteDatabase db, String dateStr, String recordGroupIds) {
        if (db == null) {
            db = DatabaseManager.getInstance().openDatabase();
        }
        Cursor cursor = db.rawQuery("select count,testGroupIds from TestRecordDate where testDate=?", new String[]{dateStr});
        int recordCount = -1;
        boolean needInsert = true;
        String recordGroupIdsFromDb = "";
        if (cursor != null && cursor.moveToNext()) {
            needInsert = false;
            recordCount = cursor.getInt(cursor.getColumnIndex("count"));
            recordGroupIdsFromDb = cursor.getString(cursor.getColumnIndex("testGroupIds"));
        }
        DatabaseManager.getInstance().closeCursor(cursor);
        ContentValues values = new ContentValues();
        if (needInsert) {
            values.put("testDate", dateStr);
            values.put("count", 1);
            // The trailing comma lets the next record's id be appended without a separator check.
            values.put("testGroupIds", recordGroupIds + ",");
            db.insert("TestRecordDate", null, values);
        } else {
            recordGroupIdsFromDb += recordGroupIds + ",";
            values.put("count", recordCount + 1);
            values.put("testGroupIds", recordGroupIdsFromDb);
            db.update("TestRecordDate", values, "testDate=?", new String[]{dateStr});
        }
    }

    /**
     * Writes the child rows inside one transaction, so they are committed together once
     * setTransactionSuccessful has been called.
     */
    public void insertRows(List<DataRowMode> rows, long recordId, GroupDataDimension gType) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.beginTransaction();
        insertRowsWith(db, rows, recordId, gType);
        db.setTransactionSuccessful();
        db.endTransaction();
        DatabaseManager.getInstance().release();
    }

    /**
     * Inserts one ChildDimension row per DataRowMode, linked to the group by recordId and tagged
     * with the group's test type.
     */
    public void insertRowsWith(SQLiteDatabase db, List<DataRowMode> rows, long recordId, GroupDataDimension gType) {
        if (db == null) {
            db = DatabaseManager.getInstance().openDatabase();
        }
        for (DataRowMode row : rows) {
            ContentValues values = new ContentValues();

            // Both value and score are stored; queryRecords uses value only for water and oil rows
            // and score for all others.
            values.put("dimenType", row.getDataDimension().getCode());
            values.put("testType", gType.getCode());
            values.put("value", row.getValue());
            values.put("score", row.getScore());
            values.put("groupId", recordId);
            values.put("algorithm",row.getCircleResult());      // 验证结果
            db.insert("ChildDimension", null, values);
        }
    }

    /**
     * Writes the image rows inside one transaction and releases the database afterwards.
     */
    public void insertImages(List<DataImageMode> images, long recordId, String dateStr) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.beginTransaction();
        insertImagesWith(db, images, recordId, dateStr);
        db.setTransactionSuccessful();
        db.endTransaction();
        DatabaseManager.getInstance().release();
    }

    /**
     * Inserts one TestRecordImage row per image, linked to the group by recordId.
     */
    public void insertImagesWith(SQLiteDatabase db, List<DataImageMode> images, long recordId, String dateStr) {
        if (db == null) {
            db = DatabaseManager.getInstance().openDatabase();
        }
        for (DataImageMode image : images) {
            ContentValues values = new ContentValues();
            values.put("groupId", recordId);
            values.put("imageName", image.getImageName());
            // Null URLs, paths and times are not put into the values, so those columns stay unset
            // for this row.
            if (image.getImageUrl() != null) {
                values.put("imageUrl", image.getImageUrl());
            }
            if (image.getImagePath() != null) {
                values.put("imagePath", image.getImagePath());
            }
            if (image.getSmallImageUrl() != null) {
                values.put("smallImageUrl", image.getSmallImageUrl());
            }
            if (image.getSmallImagePath() != null) {
                values.put("smallImagePath", image.getSmallImagePath());
            }
            if (image.getTakeTime() != null) {
                values.put("takeTime", DateFormats.dateTimeFormat.format(image.getTakeTime()));
            }
            if (image.getUploadTime() != null) {
                values.put("uploadTime", DateFormats.dateTimeFormat.format(image.getUploadTime()));
            }
            // The type is stored as ImageType.value(), the form updateImageUrl matches on.
            values.put("imageType", image.getImageType().value());
            // fileDate is the test day passed in by saveRecord, not the image's own time.
            values.put("fileDate", dateStr);
            // An insert that throws is logged and the loop moves on to the next image.
            try {
                db.insert("TestRecordImage", null, values);
            } catch (Exception e) {
                Logger.logError("Insert error");
            }
        }
    }
}
