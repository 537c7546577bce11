/*
 * Holds one history test record with its list of per-section details, and carries it across
 * processes as a Parcelable. buildTrackRecord copies the summary fields from a TestRecord. It then
 * turns the comma-separated good and bad strings into lists on a SkinJournal and converts each
 * DetDataSectionMode into a DetTrackDataMode. Last, it passes those details to setRecordList. When
 * there are two or more details, setRecordList rebuilds type, device, part, version, times, status
 * and score from them. getGoodStr and getBadStr join the journal lists back into comma-separated
 * strings, and writeToParcel and the Parcel constructor must keep one shared field order.
 */
package com.zenvonix.detection.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.SkinJournal;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类名称：DetTrackTestRecord
 * 类描述：履历数据表模型
 *
 */
public class DetTrackTestRecord implements Parcelable {
    protected String name;                  //测试名称
    protected long trackRecordId;           //履历记录ID
    protected TestDeviceType deviceType;   //测试仪器设备类型, 设备类型；1:眼睛 2:身体 3:脸
    protected GroupDataDimension  testType;     //测试数据类型; 99:无 1:日 2:周 3:月  4：全部
    protected MirrorCheckType checkType;    //测试检查类型
    protected int score;                    //测试得分
    /**
     * Starts at the SyncStatusNot code. setRecordList puts it back to the same code whenever it
     * merges several details.
     */
    protected int status = DataSyncStatus.SyncStatusNot.getCode();               //0:未同步 1:同步成功 2:同步失败
    protected Date createTime;              //创建时间
    protected Date testTime;                //完成时间
    protected long serverId;                //视频服务器ID
    protected long recordId;                //本地数据库中视频服务器ID
    protected TestPartType partType;             //测试部位类型；1:脸 2:眼睛

    protected MirrorVersionType versionType;
    /**
     * Stays null until setGoodList or setBadList runs checkJournal, unless it is set directly or
     * read from a parcel.
     */
    protected SkinJournal skinJournal;

    //履历测试明细列表
    private List<DetTrackDataMode> dataModeList;

    /**
     * Leaves every field at its Java default, apart from status. Callers fill the record through
     * buildTrackRecord or the setters.
     */
    public DetTrackTestRecord(){
    }

    /**
     * Creates an empty journal only when none exists, so the list setters can write into it. An
     * existing journal and its other list are kept as they are.
     */
    private void checkJournal() {
        if (null == this.skinJournal) {
            this.skinJournal = new SkinJournal();
        }
    }

    /**
     * 直接构建履历记录
     * @param rsTrackRecord
     * @param goodList
     * @param badList
     */
    public DetTrackTestRecord buildTrackRecord(TestRecord rsTrackRecord,String goodList, String badList) {
        //检测全局结果
        this.name = rsTrackRecord.getName();
        // Summary fields are copied one by one. trackRecordId and the journal are not taken from
        // the source, so they keep whatever this object already held.
        this.testType = rsTrackRecord.getTestType();
        this.deviceType = rsTrackRecord.getDeviceType();
        this.partType = rsTrackRecord.getPartType();
        this.checkType = rsTrackRecord.getCheckType();
        this.versionType = rsTrackRecord.getVersionType();
        this.score = rsTrackRecord.getScore();
        this.status = rsTrackRecord.getStatus();
        this.createTime = rsTrackRecord.getCreateTime();
        this.testTime = rsTrackRecord.getTestTime();
        this.serverId = rsTrackRecord.getServerId();
        this.recordId = rsTrackRecord.getRecordId();

        // Each setter replaces its list only for a non-empty string. Passing null or "" leaves any
        // earlier good or bad list in the journal unchanged.
        this.setGoodList(goodList);
        this.setBadList(badList);

        //添加测试明细
        List<DetDataSectionMode> list = rsTrackRecord.getGroupList();
        // A new list is always created, so a source whose group list is null or empty still yields
        // an empty, non-null detail list.
        List<DetTrackDataMode> dataList = new ArrayList<DetTrackDataMode>();
        if (list != null && list.size() > 0) {
            for (DetDataSectionMode testResultBean:list) {
                DetTrackDataMode rsTrackData = new DetTrackDataMode();
                // The object returned by buildTrackData is what gets stored, one per section, in
                // the source's order.
                rsTrackData = rsTrackData.buildTrackData(testResultBean);
                dataList.add(rsTrackData);
            }
        }
        // Must come after the summary copy. With two or more details, setRecordList overwrites the
        // copied type, device, part, version, times, status and score.
        this.setRecordList(dataList);
        // Returns the same instance it changed, so the call can be chained.
        return this;
    }

    /**
     * Joins the journal's bad list with commas, the reverse of setBadList. For example, ["a","b"]
     * gives "a,b". A missing journal, a null list or an empty list gives "".
     */
    public String getBadStr(){
        //返回坏的测试结果列表字符串，用逗号分隔
        if (skinJournal != null && skinJournal.getBadList() != null && skinJournal.getBadList().size() != 0) {
            StringBuilder list = new StringBuilder();
            for (String cookMethodStr : skinJournal.getBadList()) {
                list.append(cookMethodStr);
                list.append(",");
            }
            // Drops the comma after the last item. The non-empty check above guarantees at least
            // one comma is there.
            list.deleteCharAt(list.length() - 1);
            return list.toString();
        }
        return "";
    }
    public MirrorCheckType getCheckType() {
        return checkType;
    }
    public Date getCreateTime() {
        return createTime;
    }
    public TestDeviceType getDeviceType() {
        return deviceType;
    }
    /**
     * Same joining as getBadStr, applied to the journal's good list.
     */
    public String getGoodStr(){
        //返回良好的测试结果列表字符串，用逗号分隔
        if (skinJournal != null && skinJournal.getGoodList() != null && skinJournal.getGoodList().size() != 0) {
            StringBuilder list = new StringBuilder();
            for (String cookMethodStr : skinJournal.getGoodList()) {
                list.append(cookMethodStr);
                list.append(",");
            }
            list.deleteCharAt(list.length() - 1);
            return list.toString();
        }
        return "";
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
    public SkinJournal getSkinJournal() {
        return skinJournal;
    }
    public int getStatus() {
        return status;
    }
    public GroupDataDimension getTestType() {
        return testType;
    }
    /**
     * Returns the stored list itself, the one last passed to setDataModeList or setRecordList.
     */
    public List<DetTrackDataMode> getTrackDataList() {
        return dataModeList;
    }
    public long getTrackRecordId() {
        return trackRecordId;
    }
    public MirrorVersionType getVersionType() {
        return versionType;
    }
    /**
     * Splits on commas and stores the pieces as the journal's bad list, replacing any earlier
     * list. For example, "x,y" gives ["x","y"], and "x," gives ["x"] because String.split drops
     * trailing empty pieces. Null or empty input leaves the list unchanged but still creates the
     * journal.
     */
    public void setBadList(String badList) {
        checkJournal();

        //设置不好的测试结果细节列表，输入为字符串(逗号分隔)
        if (badList != null && badList.length() > 0) {
            String[] idArray = badList.split(",");
            if (idArray != null && idArray.length > 0) {
                List<String> dataList = new ArrayList<String>();
                for (String testIDStr:idArray) {
                    dataList.add(testIDStr);
                }
                this.skinJournal.setBadList(dataList);
            }
        }
    }
    public void setCheckType(MirrorCheckType checkType) {
        this.checkType = checkType;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    /**
     * Stores the list without the merge that setRecordList performs, so the summary fields and
     * score stay as they are.
     */
    public void setDataModeList(List<DetTrackDataMode> dataModeList) {
        this.dataModeList = dataModeList;
    }
    public void setDeviceType(TestDeviceType deviceType) {
        this.deviceType = deviceType;
    }
    /**
     * Same parsing as setBadList, writing the journal's good list instead.
     */
    public void setGoodList(String goodList) {
        checkJournal();

        //设置良好的测试结果细节列表，输入为字符串(逗号分隔)
        if (goodList != null && goodList.length() > 0) {
            String[] idArray = goodList.split(",");
            if (idArray != null && idArray.length > 0) {
                List<String> dataList = new ArrayList<String>();
                for (String sOrderId:idArray) {
                    dataList.add(sOrderId);
                }

                this.skinJournal.setGoodList(dataList);
            }
        }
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
     * Stores the list and rebuilds the summary only when it holds at least two entries. A null
     * list, an empty list or a single entry leaves every summary field untouched.
     */
    public void setRecordList(List<DetTrackDataMode> dataModeList) {
        this.dataModeList = dataModeList;

        //多个数据时，以第一条数据的属性为准并计算总分
        if (this.dataModeList != null && this.dataModeList.size() > 0 && this.dataModeList.size() > 1) {
            // The first detail supplies device, part, version and both timestamps. Later details
            // contribute only their scores.
            DetTrackDataMode detTrackDataMode = this.dataModeList.get(0);
            // A merged record is always tagged GroupDimensionAll, whatever testType held before.
            this.testType = GroupDataDimension.GroupDimensionAll;
            this.deviceType = detTrackDataMode.getDevice();
            this.partType = detTrackDataMode.getPart();
            this.versionType = detTrackDataMode.getVersionType();
            // createTime and testTime both come from the first detail's current test time,
            // converted through DateUtils.toSqlDate.
            this.createTime = DateUtils.toSqlDate(detTrackDataMode.getCurrentTestTime());
            this.testTime = DateUtils.toSqlDate(detTrackDataMode.getCurrentTestTime());
            // The merged summary counts as new data, so sync status goes back to not synced.
            this.status = DataSyncStatus.SyncStatusNot.getCode();

            this.score = 0;
            // Scores are gathered in list order. For example, details scoring 80, 90 and 70 give
            // [80, 90, 70], which calculateFullScoreWith reduces to the stored score.
            ArrayList<Integer> comboList = new ArrayList<Integer>();
            for (DetTrackDataMode trackDataMode:this.dataModeList) {
                comboList.add(trackDataMode.getScore());
            }
            ResultScoreAnalysis analysis = new ResultScoreAnalysis();
            this.score = analysis.calculateFullScoreWith(comboList);
        }
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setServerId(long serverId) {
        this.serverId = serverId;
    }
    public void setSkinJournal(SkinJournal skinJournal) {
        this.skinJournal = skinJournal;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTestTime(Date testTime) {
        this.testTime = testTime;
    }
    public void setTestType(GroupDataDimension testType) {
        this.testType = testType;
    }
    public void setTrackRecordId(long trackRecordId) {
        this.trackRecordId = trackRecordId;
    }
    public void setVersionType(MirrorVersionType versionType) {
        this.versionType = versionType;
    }
    @Override
    public String toString() {
        // Shows only some fields. partType, versionType, status, testTime, serverId, recordId, the
        // journal and the detail list are left out.
        return "DetTrackTestRecord{" +
                "name='" + name + '\'' +
                ", trackRecordId=" + trackRecordId +
                ", deviceType=" + deviceType +
                ", testType=" + testType +
                ", checkType=" + checkType +
                ", score=" + score +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Enums are
        // written as int codes (checkType through getValue), so each enum field must be non-null
        // when this runs.
        dest.writeString(this.name);
        dest.writeInt(this.testType.getCode());
        dest.writeInt(this.deviceType.getCode());
        dest.writeInt(this.partType.getCode());
        dest.writeInt(this.checkType.getValue());
        dest.writeInt(this.versionType.getCode());
        dest.writeInt(this.score);
        dest.writeInt(this.status);

        // Dates travel as Serializable objects, so a null date is written and read back as null.
        dest.writeSerializable(this.createTime);
        dest.writeSerializable(this.testTime);

        dest.writeLong(this.serverId);
        dest.writeLong(this.recordId);
        dest.writeLong(this.trackRecordId);

        // The journal and detail list go last, matching the last two reads in the constructor.
        dest.writeParcelable(this.skinJournal, flags);
        dest.writeList(this.dataModeList);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. Codes become enums again through
     * fromCode, or fromValue for checkType.
     */
    protected DetTrackTestRecord(Parcel in) {
        this.name = in.readString();
        this.testType = GroupDataDimension.fromCode(in.readInt());
        this.deviceType = TestDeviceType.fromCode(in.readInt());
        this.partType = TestPartType.fromCode(in.readInt());
        this.checkType = MirrorCheckType.fromValue(in.readInt());
        this.versionType = MirrorVersionType.fromCode(in.readInt());
        this.score = in.readInt();
        this.status = in.readInt();
        this.createTime = (Date) in.readSerializable();
        this.testTime = (Date) in.readSerializable();
        this.serverId = in.readLong();
        this.recordId = in.readLong();
        this.trackRecordId = in.readLong();
        this.skinJournal = in.readParcelable(SkinJournal.class.getClassLoader());
        // readArrayList needs DetTrackDataMode's class loader to rebuild the elements, and it
        // returns a new ArrayList.
        this.dataModeList = in.readArrayList(DetTrackDataMode.class.getClassLoader());
    }

    /**
     * Android looks up this field by name to rebuild records from a parcel. newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<DetTrackTestRecord> CREATOR = new Creator<DetTrackTestRecord>() {
        @Override
        public DetTrackTestRecord createFromParcel(Parcel source) {
            return new DetTrackTestRecord(source);
        }

        @Override
        public DetTrackTestRecord[] newArray(int size) {
            return new DetTrackTestRecord[size];
        }
    };
}
