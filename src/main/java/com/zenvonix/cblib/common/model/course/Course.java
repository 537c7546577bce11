/*
 * Data model for one online course: its title, cover, practice cycle, join state, avatar list,
 * recommended devices and daily check-in progress. Callers fill it through the no-argument
 * constructor and setters, then read it back through getters. It implements Parcelable so it can
 * travel inside an Android Bundle or Intent. writeToParcel and the Parcel constructor form one
 * pair: they must read and write the same fields in the same order.
 */
package com.zenvonix.cblib.common.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.model.detection.DeviceRecommend;

import java.util.List;

/**
 * Description:线上课程
 */
public class Course implements Parcelable {

    private long id;

    /**
     * 类型
     */
    private int type;
    /**
     * 课程标题
     */
    private String title;
    /**
     * 课程封面图片链接
     */
    private String cover;
    /**
     * 练习周期
     */
    private String cycle;
    /**
     * 肌肤效果
     */
    private String effect;
    /**
     * 单次时间
     */
    private int singleTime;
    /**
     * 是否已经加入
     */
    private int hasJoined;
    /**
     * 已经加入的人数
     */
    private int joinedUserCount;
    /**
     * 加入的用户的头像链接
     */
    private List<String> avatarList;
    /**
     * 设备id配置
     */
    private String deviceIdListStr;

    /**
     * Written with writeTypedList and rebuilt through DeviceRecommend.CREATOR, so DeviceRecommend
     * must itself be Parcelable with a matching CREATOR.
     */
    private List<DeviceRecommend> deviceList;

    /**
     * 是否显示头像，始终为true
     */
    public boolean isShowAvatar() {
        // The result ignores avatarList, so an empty or null avatar list still reports true.
        return true;
    }

    public String getDeviceIdListStr() {
        return deviceIdListStr;
    }

    public int getHasJoined() {
        return hasJoined;
    }

    public int getJoinedUserCount() {
        return joinedUserCount;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public String getCover() {
        return cover;
    }

    public String getCycle() {
        return cycle;
    }

    public String getEffect() {
        return effect;
    }

    public List<DeviceRecommend> getDeviceList() {
        return deviceList;
    }

    public long getId() {
        return id;
    }

    public int getSingleTime() {
        return singleTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDeviceIdListStr(String deviceIdListStr) {
        this.deviceIdListStr = deviceIdListStr;
    }

    public void setDeviceList(List<DeviceRecommend> deviceList) {
        this.deviceList = deviceList;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setHasJoined(int hasJoined) {
        this.hasJoined = hasJoined;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJoinedUserCount(int joinedUserCount) {
        this.joinedUserCount = joinedUserCount;
    }

    public void setSingleTime(int singleTime) {
        this.singleTime = singleTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getTestTypeIdList() {
        return testTypeIdList;
    }

    public void setTestTypeIdList(List<Integer> testTypeIdList) {
        this.testTypeIdList = testTypeIdList;
    }

    private List<Integer> testTypeIdList;

    public int getTodayHasClocked() {
        return todayHasClocked;
    }

    public void setTodayHasClocked(int todayHasClocked) {
        this.todayHasClocked = todayHasClocked;
    }

    /**
     * 当日是否已经打卡：0-未打卡；1-已经打卡
     */
    private int todayHasClocked;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getNextClockDay() {
        return nextClockDay;
    }

    public void setNextClockDay(int nextClockDay) {
        this.nextClockDay = nextClockDay;
    }

    private int progress;

    private int nextClockDay;

    public int getHasSetRemind() {
        return hasSetRemind;
    }
    public void setHasSetRemind(int hasSetRemind) {
        this.hasSetRemind = hasSetRemind;
    }
    private int hasSetRemind;

    /**
     * Fields start at Java defaults: 0 for the numbers and null for the strings and lists, until
     * the setters fill them.
     */
    public Course(){;}

    @Override
    public int describeContents() {
        // Zero tells Android that no special objects, such as file descriptors, are in the
        // flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position with no field names, so this sequence must match the
        // reads in Course(Parcel) one for one. Adding, removing or reordering one write without
        // the matching read shifts every later value. For example, an extra int before title would
        // make the reader take it as the title.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.cycle);
        dest.writeString(this.effect);
        dest.writeInt(this.singleTime);
        dest.writeInt(this.hasJoined);
        dest.writeInt(this.joinedUserCount);
        // writeStringList and createStringArrayList store a null list as a length marker, so a
        // null avatarList comes back null, not empty.
        dest.writeStringList(this.avatarList);
        dest.writeString(this.deviceIdListStr);
        dest.writeTypedList(this.deviceList);
        dest.writeInt(this.todayHasClocked);
        dest.writeInt(this.progress);
        dest.writeInt(this.nextClockDay);
        dest.writeInt(this.hasSetRemind);
    }

    /**
     * Used only by CREATOR to rebuild an instance; each read takes the next value in the order
     * writeToParcel wrote them.
     */
    protected Course(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.cycle = in.readString();
        this.effect = in.readString();
        this.singleTime = in.readInt();
        this.hasJoined = in.readInt();
        this.joinedUserCount = in.readInt();
        this.avatarList = in.createStringArrayList();
        this.deviceIdListStr = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // deviceList keeps its null state across the round trip.
        this.deviceList = in.createTypedArrayList(DeviceRecommend.CREATOR);
        this.todayHasClocked = in.readInt();
        this.progress = in.readInt();
        this.nextClockDay = in.readInt();
        this.hasSetRemind = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels a
     * Course, so its name and modifiers must stay as they are.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills when it
            // reads Course arrays.
            return new Course[size];
        }
    };
}
