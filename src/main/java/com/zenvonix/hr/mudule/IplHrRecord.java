/*
 * Groups the hair-removal records for one body part. An IplHrRecord holds a part ID and a list of
 * IplHrPartRecord entries, and each entry ties a plan and a user to a removal date and picture
 * locations. Both levels are Parcelable: the outer class writes its list with writeTypedList, so
 * each entry goes through the nested class's own writeToParcel and CREATOR. getHairRemoveTimeByLng
 * turns an entry's stored date into display text for the current language.
 */
package com.zenvonix.hr.mudule;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.LocaleManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * 脱毛记录
 */
public class IplHrRecord implements Parcelable {
    public IplHrRecord() {

    }

    private int partId;
    /**
     * Can be null until it is set; writeTypedList then writes a null marker, and
     * createTypedArrayList reads it back as null rather than as an empty list.
     */
    private ArrayList<IplHrPartRecord> partRecordList;

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public ArrayList<IplHrPartRecord> getPartRecordList() {
        return partRecordList;
    }

    public void setPartRecordList(ArrayList<IplHrPartRecord> partRecordList) {
        this.partRecordList = partRecordList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The partId int must come before the list to match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.partId);
        dest.writeTypedList(this.partRecordList);
    }

    protected IplHrRecord(Parcel in) {
        this.partId = in.readInt();
        // Rebuilds each element with the nested CREATOR, so the element type here must match what
        // writeTypedList wrote.
        this.partRecordList = in.createTypedArrayList(IplHrPartRecord.CREATOR);
    }

    public static final Parcelable.Creator<IplHrRecord> CREATOR = new Parcelable.Creator<IplHrRecord>() {
        @Override
        public IplHrRecord createFromParcel(Parcel source) {
            return new IplHrRecord(source);
        }

        @Override
        public IplHrRecord[] newArray(int size) {
            return new IplHrRecord[size];
        }
    };

    /**
     * One removal event. It has no equals or hashCode of its own, so list lookups compare entries
     * by identity.
     */
    public static class IplHrPartRecord implements Parcelable {
        private int id;                             //标识
        private int userId;
        private int partId;                         //部位ID
        private int planId;                         //脱毛计划ID
        private String localPictureUrl;             //本地图片地址
        private String thirdPartyPictureUrl;        //第三方图片地址
        /**
         * Kept as yyyy-MM-dd text, the pattern getHairRemoveTimeByLng parses it with.
         */
        private String hairRemoveTime;              //脱毛日期
        private String beforeRemovePictureUrl;      //脱毛前图片地址

        private Object partRecordList;

        /**
         * Used to build entries by hand; the protected constructor is only for reading from a
         * parcel.
         */
        public IplHrPartRecord() {

        }

        /**
         * 标识
         **/
        public int getId() {
            return id;
        }

        /**
         * 标识
         **/
        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * 部位ID
         **/
        public int getPartId() {
            return partId;
        }

        /**
         * 部位ID
         **/
        public void setPartId(int partId) {
            this.partId = partId;
        }

        /**
         * 脱毛计划ID
         **/
        public int getPlanId() {
            return planId;
        }

        /**
         * 脱毛计划ID
         **/
        public void setPlanId(int planId) {
            this.planId = planId;
        }

        /**
         * 本地图片地址
         **/
        public String getLocalPictureUrl() {
            return localPictureUrl;
        }

        /**
         * 本地图片地址
         **/
        public void setLocalPictureUrl(String localPictureUrl) {
            this.localPictureUrl = localPictureUrl;
        }

        /**
         * 第三方图片地址
         **/
        public String getThirdPartyPictureUrl() {
            return thirdPartyPictureUrl;
        }

        /**
         * 第三方图片地址
         **/
        public void setThirdPartyPictureUrl(String thirdPartyPictureUrl) {
            this.thirdPartyPictureUrl = thirdPartyPictureUrl;
        }

        /**
         * 脱毛时间
         **/
        public String getHairRemoveTime() {
            return hairRemoveTime;
        }
        /**
         * Parses hairRemoveTime as yyyy-MM-dd; when parseDate returns null, the current time is
         * shown instead. The output pattern is yyyy年MM月dd日 when LocaleManager reports Chinese and
         * DateUtils.DATE_PATTERN otherwise.
         */
        public String getHairRemoveTimeByLng(){
            Date removeDate = DateUtils.parseDate(hairRemoveTime, "yyyy-MM-dd");
            if(removeDate == null){
                removeDate = new Date(System.currentTimeMillis());
            }
            return DateUtils.formatDate(removeDate, LocaleManager.getInstance().isChinese() ? "yyyy年MM月dd日" : DateUtils.DATE_PATTERN);
        }

        /**
         * 脱毛时间
         **/
        public void setHairRemoveTime(String hairRemoveTime) {
            this.hairRemoveTime = hairRemoveTime;
        }

        /**
         * 脱毛前图片地址
         **/
        public String getBeforeRemovePictureUrl() {
            return beforeRemovePictureUrl;
        }

        /**
         * 脱毛前图片地址
         **/
        public void setBeforeRemovePictureUrl(String beforeRemovePictureUrl) {
            this.beforeRemovePictureUrl = beforeRemovePictureUrl;
        }

        public Object getPartRecordList() {
            return partRecordList;
        }

        public void setPartRecordList(Object partRecordList) {
            this.partRecordList = partRecordList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four ints and then four strings in the order the Parcel constructor reads them;
         * changing one side alone shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeInt(this.partId);
            dest.writeInt(this.planId);
            dest.writeString(this.localPictureUrl);
            dest.writeString(this.thirdPartyPictureUrl);
            dest.writeString(this.hairRemoveTime);
            dest.writeString(this.beforeRemovePictureUrl);
        }

        /**
         * Strings written as null by writeString come back as null here.
         */
        protected IplHrPartRecord(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.partId = in.readInt();
            this.planId = in.readInt();
            this.localPictureUrl = in.readString();
            this.thirdPartyPictureUrl = in.readString();
            this.hairRemoveTime = in.readString();
            this.beforeRemovePictureUrl = in.readString();
        }

        /**
         * IplHrRecord's createTypedArrayList uses this, so renaming or removing it breaks
         * unparcelling of the outer class.
         */
        public static final Parcelable.Creator<IplHrPartRecord> CREATOR = new Parcelable.Creator<IplHrPartRecord>() {
            @Override
            public IplHrPartRecord createFromParcel(Parcel source) {
                return new IplHrPartRecord(source);
            }

            @Override
            public IplHrPartRecord[] newArray(int size) {
                return new IplHrPartRecord[size];
            }
        };
    }
}
