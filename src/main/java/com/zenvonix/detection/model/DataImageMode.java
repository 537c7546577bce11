/*
 * Describes one captured detection image: its local and remote locations, thumbnail paths, type,
 * status values and timestamps, and carries it between Android components as a Parcelable. The two
 * builder methods create a fresh instance stamped with the current time and a formatted fileDate.
 * ImageType converts between the enum, a stored integer and a file name. writeToParcel and CREATOR
 * must write and read the same fields in the same order. Equality and hashing look only at
 * imageType, so instances of one type collide in sets and maps.
 */
package com.zenvonix.detection.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.detection.constant.DetectionLabels;

import java.io.File;
import java.util.Date;

/**
 * 检测图片类
 */
public class DataImageMode implements Parcelable {

    long id;
    long groupId;                           //所属组
    boolean isDraw;
    /**
     * Starts as ImageTypeUnknown; hashCode and writeToParcel both dereference this field.
     */
    ImageType imageType = ImageType.ImageTypeUnknown;
    int status;
    int storeStatus;
    String version = "";
    String imageName = "";
    String imagePath = "";
    String imageUrl = "";
    String smallImagePath = "";
    String smallImageUrl = "";
    String fileDate = "";
    /**
     * Both dates come from DetDataSectionMode.currentDate() when the object is constructed, so an
     * instance built in createFromParcel first gets these dates and then has them overwritten with
     * the parcelled ones.
     */
    Date takeTime = DetDataSectionMode.currentDate();
    Date uploadTime = DetDataSectionMode.currentDate();
    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel has this left null.
     */
    String circleResult; //圈圈数据
    public enum ImageType {
        ImageTypeUnknown(-1),
        ImageTypeWL(1),
        ImageTypePL(2),
        ImageTypeUV(3),;

        /**
         * Integer code written to the Parcel; -1 marks an unknown type.
         */
        private int value = 0;

        private ImageType(int value) {
            this.value =value;
        }

        /**
         * 根据整数值取得对应的图片类型
         * @param index 类型值
         * @return 图片类型，未知值返回 ImageTypeUnknown
         */
        public static ImageType valueOf(int index) {
            // Only 1, 2 and 3 map to a known type; -1 and any other integer, such as a corrupt
            // parcel value, fall back to ImageTypeUnknown, so value() followed by valueOf
            // round-trips every constant.
            switch (index) {
                case 1:
                    return ImageTypeWL;
                case 2:
                    return ImageTypePL;
                case 3:
                    return ImageTypeUV;
                default:
                    return ImageTypeUnknown;
            }
        }

        /**
         * 返回类型对应的整数值，与 valueOf(int) 对应
         * @return 类型值
         */
        public int value() {
            return this.value;
        }

        /**
         * 根据文件的名称得到图片类型
         * @param imageName 图片名称
         * @return 图片类型
         */
        public static ImageType stringOf(String imageName) {
            if (StringUtils.isBlank(imageName)) {
                return ImageTypeUnknown;
            }
            // Lower-casing makes the match case-insensitive, so "White_01.JPG" becomes
            // "white_01.jpg" and hits the startsWith("white") test.
            String name = imageName.toLowerCase();
            // The tests run in WL, PL, UV order and the first match wins, so a name matching
            // several rules takes the earlier type: "uvplate" contains "pl" and returns
            // ImageTypePL before the UV check is reached. The suffix tests look at the whole
            // lowercased string, so "pic1.jpg" does not end with "pic1".
            if (name.endsWith("pic1") || name.startsWith("white") || name.contains("wl")) {
                return ImageTypeWL;
            } else if (name.endsWith("pic2") || name.startsWith("polarized") || name.contains("pl")) {
                return ImageTypePL;
            } else if (name.endsWith("pic3") || name.startsWith("uv") || name.contains("uv")) {
                return ImageTypeUV;
            } else {
                return ImageTypeUnknown;
            }
        }
    }

    /**
     * 创建检测图片类对象
     * @param imagePath 图片路径
     * @param imageType 图片类型
     * @return 一个 DataImageMode 对象
     */
    public static DataImageMode builder(String imagePath, ImageType imageType) {
        // A null path gives null rather than an object, so callers must check the result.
        if (imagePath == null) {
            return null;
        }
        Date currentDate = DetDataSectionMode.currentDate();
        DataImageMode imgMode = new DataImageMode();
        imgMode.setImagePath(imagePath);
        imgMode.setTakeTime(currentDate);
        imgMode.setImageType(imageType);
        // fileDate is the current date rendered with the shared DateFormats.dateFormat pattern,
        // taken from the same instant as takeTime.
        imgMode.setFileDate(DateFormats.dateFormat.format(currentDate));
        File imgFile = new File(imagePath);
        // File.getName keeps only the last path segment, so "/sdcard/det/a.jpg" yields imageName
        // "a.jpg".
        imgMode.setImageName(imgFile.getName());
        return imgMode;
    }

    /**
     * Like the path builder, returns null for a null input; otherwise the object has only
     * takeTime, imageType and fileDate set, with imagePath and imageName left at their empty
     * defaults.
     */
    public static DataImageMode builder(Bitmap bitmap, ImageType imageType) {
        if (bitmap == null) {
            return null;
        }
        Date currentDate = DetDataSectionMode.currentDate();
        DataImageMode imgMode = new DataImageMode();
        imgMode.setTakeTime(currentDate);
        imgMode.setImageType(imageType);
        imgMode.setFileDate(DateFormats.dateFormat.format(currentDate));
        return imgMode;
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a DataImageMode, even with
        // the same type.
        Class<?> parentClass = object.getClass();
        if (DataImageMode.class == parentClass) {
            DataImageMode parentMode = (DataImageMode)object;
            // Only imageType is compared; id, paths and dates are ignored, so two different images
            // of the same type are equal, and hashCode follows the same rule.
            if (imageType != parentMode.imageType) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 图片名称
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * 图片本地路径
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * 图片网络路径
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 返回图片所属类型
     */
    public ImageType getImageType() {
        return imageType;
    }

    /**
     * 返回图片所属类型对应的名称
     */
    public String getImageTypeText() {
        return DetectionLabels.getImageTypeName(imageType);
    }

    /**
     *返回图片数据集合ID
     */
    public long getGroupId() {
        return groupId;
    }
    public String getFileDate() {
        return fileDate;
    }
    @Override
    public int hashCode() {
        // Matches equals by hashing imageType alone, so equal objects share a hash.
        return imageType.hashCode();
    }
    public long getId() {
        return id;
    }
    public boolean isDraw() {
        return isDraw;
    }
    public String getSmallImagePath() {
        return smallImagePath;
    }
    public String getSmallImageUrl() {
        return smallImageUrl;
    }
    public int getStatus() {
        return status;
    }
    public int getStoreStatus() {
        return storeStatus;
    }
    public Date getTakeTime() {
        return takeTime;
    }
    public Date getUploadTime() {
        return uploadTime;
    }
    public String getVersion() {
        return version;
    }
    public void setDraw(boolean draw) {
        isDraw = draw;
    }
    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }
    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }
    public void setTakeTime(Date takeTime) {
        this.takeTime = takeTime;
    }
    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public void setSmallImageUrl(String smallImageUrl) {
        // A null argument is ignored and the previous value, initially the empty string, is kept;
        // setImageUrl below behaves the same way.
        if (null != smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }
    public void setImageUrl(String imageUrl) {
        if (null != imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static final Parcelable.Creator<DataImageMode> CREATOR = new Parcelable.Creator<DataImageMode>() {
        /**
         * 从序列化后的对象中创建原始对象
         */
        @Override
        public DataImageMode createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them; the values carry no
            // tags, so any mismatch shifts every later value.
            DataImageMode p = new DataImageMode();
            p.id = in.readLong();
            // isDraw travels as an int, 1 for true and 0 for false.
            p.isDraw = in.readInt() == 1;
            p.groupId = in.readLong();
            int imageTypeIntVal = in.readInt();
            // An out-of-range code becomes ImageTypeUnknown rather than failing.
            p.imageType = ImageType.valueOf(imageTypeIntVal);
            p.status = in.readInt();
            p.storeStatus = in.readInt();
            p.version = in.readString();
            p.imageName = in.readString();
            p.imagePath = in.readString();
            p.imageUrl = in.readString();
            p.smallImagePath = in.readString();
            p.smallImageUrl = in.readString();
            p.fileDate = in.readString();
            // The dates are stored as Serializable objects and cast back to Date.
            p.takeTime = (Date)in.readSerializable();
            p.uploadTime = (Date)in.readSerializable();

            return p;
        }
        /**
         * 创建指定长度的原始对象数组
         */
        @Override
        public DataImageMode[] newArray(int size) {
            return new DataImageMode[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
    /**
     * 将对象序列化进Parcel类中，在使用IPC时传递 DataImageMode 对象
     * @param flags 对象的序列化进行标记
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(isDraw ? 1: 0);
        dest.writeLong(groupId);
        // The enum is sent as its integer code, which createFromParcel turns back with
        // ImageType.valueOf(int).
        dest.writeInt(imageType.value());
        dest.writeInt(status);
        dest.writeInt(storeStatus);
        // 每个字段都必须写入（包括 null），与 createFromParcel 的读取顺序保持一致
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
}
