/*
 * Describes one captured image, holding its type, local and remote paths, thumbnail paths, dates
 * and status codes, and lets it travel through Android Parcels. builder is the usual way to start
 * one from a file path and a type, stamping the take time and the date string from a single clock
 * read. The nested ImageType enum maps each type to an int code, so writeToParcel can write it and
 * CREATOR can turn it back with valueOf. The writer and CREATOR handle the same fields in the same
 * order; isDraw and circleResult are not among them.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;

import java.io.File;
import java.util.Date;

/**
 *
 * DataImageMode 图片模型
 */
public class DataImageMode implements Parcelable {

    /**
     * Codes run from -1 to 2, and the code, not the ordinal, is what goes into a Parcel.
     */
    public enum ImageType {
        ImageTypeUnknown(-1),
        ImageTypeWL(0),
        ImageTypePL(1),
        ImageTypeUV(2);

        private int _value = 0;
        private ImageType(int value) {
            _value = value;
        }

        /**
         * Reverses value(): 0, 1 and 2 map to their types, and any other int, -1 or 7 alike, gives
         * ImageTypeUnknown, so a stray code read from a Parcel never throws.
         */
        public static ImageType valueOf(int value) {
            switch (value) {
                case 0:
                    return ImageType.ImageTypeWL;
                case 1:
                    return ImageType.ImageTypePL;
                case 2:
                    return ImageType.ImageTypeUV;
                default:
                    return ImageType.ImageTypeUnknown;
            }
        }

        public int value(){
            return _value;
        }
    }

    /**
     * Both ids stay 0 until set, and both are parcelled.
     */
    long id;
    long groupId;
    // 是否打勾
    boolean isDraw = true;
    // 图片类型
    ImageType imageType = ImageType.ImageTypeUnknown;
    // 图片名称
    String imageName = "";
    // 图片本地地址
    String imagePath = "";
    // 图片网络平台地址
    String imageUrl = "";
    // 小图本地保存地址
    String smallImagePath = "";
    // 小图网络平台地址
    String smallImageUrl = "";
    // 图片保存日期
    String fileDate = "";
    /**
     * Starts null, unlike the string fields around it, and has no accessor and no place in the
     * parcel.
     */
    String circleResult;
    String version = "";
    /**
     * Each new instance stamps both times from DataSectionMode.currentDate(); builder and
     * createFromParcel then overwrite takeTime.
     */
    Date takeTime = DataSectionMode.currentDate();
    Date uploadTime = DataSectionMode.currentDate();
    int status;
    int storeStatus;

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String name) {
        imageName = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        // A null url is ignored and the previous value, empty by default, is kept; setImagePath,
        // by contrast, stores null as given.
        if (null != url) {
            imageUrl = url;
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String sImageUrl) {
        // Same null rule as setImageUrl.
        if (null != sImageUrl) {
            smallImageUrl = sImageUrl;
        }
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public void setSmallImagePath(String sImagePath) {
        smallImagePath = sImagePath;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setImageType(ImageType type) {
        imageType = type;
    }

    public Date getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(Date time) {
        takeTime = time;
    }

    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date time) {
        uploadTime = time;
    }

    public int getStatus(){
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    /**
     * 获得图片版本号
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    /************** Parcelable start **************/

    public DataImageMode() {
    }

    /**
     * Reads the clock once, so takeTime and fileDate match; fileDate is takeTime formatted with
     * DateFormats.dateFormat. The name is the last path element, so "/a/b/c.jpg" gives "c.jpg".
     * imagePath must not be null, since new File(null) throws NullPointerException.
     */
    public static DataImageMode builder(String imagePath, ImageType imageType) {
        Date takeTime = DataSectionMode.currentDate();
        DataImageMode params = new DataImageMode();
        params.setImagePath(imagePath);
        params.setTakeTime(takeTime);
        params.setImageType(imageType);
        params.setFileDate(DateFormats.dateFormat.format(takeTime));
        File file = new File(imagePath);
        params.setImageName(file.getName());
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with createFromParcel below: two longs, then three ints, then
        // seven strings, then two dates.
        dest.writeLong(id);
        dest.writeLong(groupId);
        dest.writeInt(imageType.value());
        dest.writeInt(status);
        dest.writeInt(storeStatus);
        // Every field is written, null or not, so the reader stays in step
        dest.writeString(version);
        dest.writeString(imageName);
        dest.writeString(imagePath);
        dest.writeString(imageUrl);
        dest.writeString(smallImagePath);
        dest.writeString(smallImageUrl);
        dest.writeString(fileDate);
        dest.writeSerializable(takeTime);
        dest.writeSerializable(uploadTime);
    }

    public static final Creator<DataImageMode> CREATOR
            = new Creator<DataImageMode>() {
        // Starts from a default instance, so isDraw reads back as true and circleResult as null
        // whatever the sender held, while the constructor's stamped times are replaced by the
        // parcelled ones.
        public DataImageMode createFromParcel(Parcel in) {
            DataImageMode model = new DataImageMode();
            model.id = in.readLong();
            model.groupId = in.readLong();
            // An unknown code falls back to ImageTypeUnknown through valueOf.
            model.imageType = ImageType.valueOf(in.readInt());
            model.status = in.readInt();
            model.storeStatus = in.readInt();
            model.version = in.readString();
            model.imageName = in.readString();
            model.imagePath = in.readString();
            model.imageUrl = in.readString();
            model.smallImagePath = in.readString();
            model.smallImageUrl = in.readString();
            model.fileDate = in.readString();
            // writeToParcel put Date values or null in these two slots, so the casts match what
            // was written.
            model.takeTime = (Date) in.readSerializable();
            model.uploadTime = (Date) in.readSerializable();
            return model;
        }

        public DataImageMode[] newArray(int size) {
            return new DataImageMode[size];
        }
    };

    /************** Parcelable end **************/

    public String getImageTypeText() {
        // The text comes from ImageTypeFormatter for the current type, including ImageTypeUnknown.
        return ImageTypeFormatter.format(imageType);
    }
}
