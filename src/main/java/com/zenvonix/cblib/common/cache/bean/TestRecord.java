/*
 * Builds a summary record of a test from a list of DataSectionMode sections and carries it across
 * Android Parcels. setSections is the entry point: given a non-empty list, it fills the summary
 * fields (name, type, device, part, times, status and score) from the sections. It then appends
 * every section's rows and images to the record's own lists. writeToParcel writes the summary, the
 * flag and the three lists in a fixed order that the reading side has to follow. The record id and
 * server id are set on their own and never come from the sections.
 */
package com.zenvonix.cblib.common.cache.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class TestRecord implements Parcelable {

    private long recordId;

    List<DataSectionMode> sections;

    /**
     * Set by setSections once it gets a non-empty list; a later null or empty list does not clear
     * it.
     */
    boolean hasSections;

    /**
     * Filled by collectRows and collectImages, which only append, so a second setSections call
     * adds to what earlier calls put here.
     */
    List<DataRowMode> rows = new ArrayList<>();

    List<DataImageMode> images = new ArrayList<>();

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSections(List<DataSectionMode> sections) {
        this.sections = sections;

        // A null or empty list only replaces the stored sections; the summary fields, rows and
        // images stay as they were.
        if (null != sections && sections.size() > 0) {
            hasSections = true;
            // applySummary reads sections.get(0), so it must stay inside this non-empty check.
            applySummary(sections);
            collectRows(sections);
            collectImages(sections);
        }
    }

    public List<DataRowMode> getRows() {
        return rows;
    }

    public List<DataImageMode> getImages() {
        return images;
    }

    private void applySummary(List<DataSectionMode> sections) {
        // With several sections the record stands for the whole group: the name is empty, the type
        // is GroupDimensionAll, and device, part and times come from the first section.
        if (sections.size() > 1) {
            DataSectionMode section = sections.get(0);

            name = "";
            testType = GroupDataDimension.GroupDimensionAll;
            deviceType = section.getDevice();
            partType = section.getPart();
            createTime = DateUtils.toSqlDate(section.getCurrentTestTime());
            updateTime = DateUtils.toSqlDate(section.getCurrentTestTime());
            status = 0;

            score = section.getScore();

            List<Integer> scores = new ArrayList<>();
            for (DataSectionMode s : sections) {
                scores.add(s.getScore());
            }

            // The record score is ResultScoreAnalysis's full score of every section's score, in list
            // order.
            ResultScoreAnalysis analysis = new ResultScoreAnalysis();
            score = analysis.calculateFullScoreWith(scores);
        } else {
            // A single section supplies every summary field, including its own score.
            DataSectionMode section = sections.get(0);

            name = section.getName();
            testType = section.getSectionType();
            deviceType = section.getDevice();
            partType = section.getPart();
            createTime = DateUtils.toSqlDate(section.getCurrentTestTime());
            updateTime = DateUtils.toSqlDate(section.getCurrentTestTime());
            status = 0;

            score = section.getScore();
        }
    }

    private void collectRows(List<DataSectionMode> sections) {
        for (DataSectionMode section: sections) {
            // SparseArray.valueAt walks entries in ascending key order, so each section's rows are
            // appended sorted by key, one section after another.
            SparseArray<DataRowMode> rowModes = section.getRowModes();

            // A section without row modes adds no rows.
            if (null != rowModes) {
                for (int i = 0; i < rowModes.size(); i++) {
                    DataRowMode row = rowModes.valueAt(i);
                    rows.add(row);
                }
            }
        }
    }

    private void collectImages(List<DataSectionMode> sections) {
        for (DataSectionMode section: sections) {
            // Null sections and sections with no image list are skipped; each image list is added
            // whole, in section order.
            if (null != section && null != section.getDataImageModeList()) {
                images.addAll(section.getDataImageModeList());
            }
        }
    }

    String name;

    GroupDataDimension testType;

    TestDeviceType deviceType;

    TestPartType partType;

    int score;

    int status;

    Date createTime;

    Date updateTime;

    long serverId;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public GroupDataDimension getTestType() {
        return testType;
    }

    public TestDeviceType getDeviceType() {
        return deviceType;
    }

    public TestPartType getPartType() {
        return partType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // Enum fields go out as their int codes; the reading side must take the same fields in
        // this same order, ending with the three lists.
        out.writeInt(testType.value());
        out.writeInt(deviceType.value());
        out.writeInt(partType.value());
        out.writeInt(score);
        out.writeInt(status);
        // Dates go through Java serialization, which also carries null.
        out.writeSerializable(createTime);
        out.writeSerializable(updateTime);
        out.writeLong(serverId);

        // The flag goes out as 1 or 0; recordId is not written at all.
        out.writeInt(hasSections ? 1 : 0);
        out.writeList(rows);
        out.writeList(images);
        // Parcel.writeList also accepts a null list, which is what sections holds on a record
        // never given any.
        out.writeList(sections);
    }

    public static final Parcelable.Creator<TestRecord> CREATOR = new TestRecordCreator();

    public List<DataSectionMode> getSections() {
        return sections;
    }

    @Override
    public String toString() {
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
}
