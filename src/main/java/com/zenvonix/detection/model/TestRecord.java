/*
 * Represents one skin test result, filled either from a list of detection sections through
 * setRecordList or through individual setters, and passed between Android components as a
 * Parcelable. setRecordList marks the record valid and derives its summary fields, a flat list of
 * data rows and a list of images from the sections. writeToParcel and CREATOR must write and read
 * the fields in exactly the same order, since a Parcel carries no field names.
 */
package com.zenvonix.detection.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class TestRecord implements Parcelable {
    /**
     * Separate from serverId; both travel through the parcel and neither is set by setRecordList.
     */
    private long recordId;

    protected String name;
    protected GroupDataDimension testType;

    protected TestDeviceType deviceType;
    protected TestPartType partType;
    protected MirrorCheckType checkType;
    protected MirrorVersionType versionType;
    protected int score;
    protected int status;
    /**
     * These are java.sql.Date values; buildGroupData sets createTime and testTime from the same
     * converted test time.
     */
    protected Date createTime;
    protected Date testTime;
    protected long serverId;
    //标识该数据是否有效
    protected boolean valid;
    /**
     * Both lists start empty and are only appended to by setRecordList, so calling it twice adds
     * the second list's rows and images after the first's.
     */
    private List<DataRowMode> dataRowModeList = new ArrayList<>();
    private List<DataImageMode> dataImageModeList = new ArrayList<>();
    /**当前测试的所有分区的结果**/
    private List<DetDataSectionMode> groupList;

    public TestRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(recordId);
        dest.writeString(name);
        // Enum fields are written as their int codes, so testType, deviceType, partType, checkType
        // and versionType must all be non-null before parceling.
        dest.writeInt(testType.getValue());
        dest.writeInt(deviceType.getCode());
        dest.writeInt(partType.getCode());
        dest.writeInt(checkType.getValue());
        dest.writeInt(versionType.getCode());
        dest.writeInt(score);
        dest.writeInt(status);
        // Dates go through Java serialization and are cast back to java.sql.Date when read.
        dest.writeSerializable(createTime);
        dest.writeSerializable(testTime);
        dest.writeLong(serverId);
        // The boolean travels as 1 or 0 and is read back with any value above 0 meaning true.
        dest.writeInt(valid ? 1 : 0);
        // Lists are written with writeList and rebuilt as ArrayLists; a null groupList is written
        // as null and comes back null.
        dest.writeList(dataRowModeList);
        dest.writeList(dataImageModeList);
        dest.writeList(groupList);
    }

    public static final Creator<TestRecord> CREATOR = new Creator<TestRecord>() {
        @Override
        public TestRecord createFromParcel(Parcel in) {
            TestRecord record = new TestRecord();
            record.recordId = in.readLong();
            record.name = in.readString();
            // Each fromValue or fromCode call reverses the matching getValue or getCode in
            // writeToParcel and must stay at the same position in the read order.
            record.testType = GroupDataDimension.fromValue(in.readInt());
            record.deviceType = TestDeviceType.fromCode(in.readInt());
            record.partType = TestPartType.fromCode(in.readInt());
            record.checkType = MirrorCheckType.fromValue(in.readInt());
            record.versionType = MirrorVersionType.fromCode(in.readInt());
            record.score = in.readInt();
            record.status = in.readInt();
            record.createTime = (Date) in.readSerializable();
            record.testTime = (Date) in.readSerializable();
            record.serverId = in.readLong();
            record.valid = in.readInt()>0;
            // Each list is read with its element class's loader so the stored elements can be
            // rebuilt.
            record.dataRowModeList = in.readArrayList(DataRowMode.class.getClassLoader());
            record.dataImageModeList = in.readArrayList(DataImageMode.class.getClassLoader());
            record.groupList = in.readArrayList(DetDataSectionMode.class.getClassLoader());
            return record;
        }

        @Override
        public TestRecord[] newArray(int size) {
            return new TestRecord[size];
        }
    };

    public MirrorCheckType getCheckType() {
        return checkType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public List<DataImageMode> getDataImageModeList() {
        return dataImageModeList;
    }

    public List<DataRowMode> getDataRowModeList() {
        return dataRowModeList;
    }

    public TestDeviceType getDeviceType() {
        return deviceType;
    }

    public List<DetDataSectionMode> getGroupList() {
        return groupList;
    }

    public String getName() {
        return name;
    }

    public TestPartType getPartType() {
        return partType;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getScore() {
        return score;
    }

    public long getServerId() {
        return serverId;
    }

    public int getStatus() {
        return status;
    }

    public Date getTestTime() {
        return testTime;
    }

    public GroupDataDimension getTestType() {
        return testType;
    }

    public MirrorVersionType getVersionType() {
        return versionType;
    }

    public boolean isValid() {
        return valid;
    }

    public void setDeviceType(TestDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupList(List<DetDataSectionMode> groupList) {
        this.groupList = groupList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartType(TestPartType partType) {
        this.partType = partType;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    /**
     * groupList is replaced even by a null or empty list, but only a non-empty one sets valid and
     * runs the three builders.
     */
    public void setRecordList(List<DetDataSectionMode> list) {
        this.groupList = list;
        if (null != list && list.size() > 0) {
            valid = true;
            buildGroupData(list);
            buildChildData(list);
            buildImageData(list);
        }
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestType(GroupDataDimension testType) {
        this.testType = testType;
    }

    public void setVersionType(MirrorVersionType versionType) {
        this.versionType = versionType;
    }

    @Override
    public String toString() {
        // Leaves out the lists, testTime, status, check type, version and validity.
        return "TestRecord{" +
                "score=" + score +
                ", deviceType=" + deviceType +
                ", partType=" + partType +
                ", name='" + name + '\'' +
                ", recordId=" + recordId +
                ", testType=" + testType +
                ", createTime=" + createTime +
                ", serverId=" + serverId +
                '}';
    }

    /**
     * Flattens every section's rows into dataRowModeList, taking each SparseArray in ascending key
     * order; a section with no row array adds nothing.
     */
    private void buildChildData(List<DetDataSectionMode> list) {
        for (DetDataSectionMode dataMode : list) {
            SparseArray<DataRowMode> sparseArray = dataMode.getRowModes();
            if (null != sparseArray) {
                for (int index=0; index<sparseArray.size(); index++) {
                    DataRowMode rowMode = sparseArray.valueAt(index);
                    dataRowModeList.add(rowMode);
                }
            }
        }
    }

    private void buildGroupData(List<DetDataSectionMode> list) {
        // More than one section means a combined record: name is emptied, the type becomes
        // GroupDimensionAll, and device, part, check type, version and time come from the first
        // section.
        if (list.size() > 1) {
            DetDataSectionMode sectionMode = list.get(0);
            name = "";
            testType = GroupDataDimension.GroupDimensionAll;
            deviceType = sectionMode.getDevice();
            partType = sectionMode.getPart();
            checkType = sectionMode.getCheckType();
            versionType = sectionMode.getVersionType();
            createTime = DateUtils.toSqlDate(sectionMode.getCurrentTestTime());
            testTime = DateUtils.toSqlDate(sectionMode.getCurrentTestTime());
            status = 0;
            // This first-section score is overwritten just below by the combined score.
            score = sectionMode.getScore();

            //汇总评分
            ArrayList<Integer> scores = new ArrayList<>();
            // Example: sections scoring 80, 70 and 90 pass [80, 70, 90] to calculateFullScoreWith,
            // whose result becomes the record's score.
            for (DetDataSectionMode groupMode : list) {
                scores.add(groupMode.getScore());
            }
            ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();
            score = scoreAnalysis.calculateFullScoreWith(scores);
        } else {
            // A single section is copied as it is, including its own name, section type and score.
            DetDataSectionMode sectionMode = list.get(0);
            name = sectionMode.getName();
            testType = sectionMode.getSectionType();
            checkType = sectionMode.getCheckType();
            deviceType = sectionMode.getDevice();
            partType = sectionMode.getPart();
            versionType = sectionMode.getVersionType();
            createTime = DateUtils.toSqlDate(sectionMode.getCurrentTestTime());
            testTime = DateUtils.toSqlDate(sectionMode.getCurrentTestTime());
            status = 0;
            score = sectionMode.getScore();
        }
    }

    private void buildImageData(List<DetDataSectionMode> list) {
        for (DetDataSectionMode dataMode : list) {
            // Null sections and sections without an image list are skipped; every other section's
            // images are appended in section order.
            if (null != dataMode && null != dataMode.getDataImageModeList()) {
                dataImageModeList.addAll(dataMode.getDataImageModeList());
            }
        }
    }
}
