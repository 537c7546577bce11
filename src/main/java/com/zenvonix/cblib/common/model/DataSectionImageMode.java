/*
 * Holds one captured detection image with its file path and name, dates, Lab color and area
 * values, and the shapes found in it. Each shape set is kept both as lists and as compact strings.
 * setPolygon and setPointResult convert between polygon lists and the "x:y~...|" form in
 * pointResult. setLocation, setRadius and setCircleResult do the same for circle centres and radii
 * through locationResult and radiusResult, which getCircleResult joins with "|". Setters that take
 * lists fill in the string form, and setters that take strings fill in the lists; createFromParcel
 * reads fields in exactly the order writeToParcel writes them.
 */
package com.zenvonix.cblib.common.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DataSectionImageMode implements Parcelable {

    public static final int IMAGE_WIDTH = 960;
    public static final int IMAGE_HEIGHT = 820;
    /**
     * setLocation adds this to each centre in locationResult, and setCircleResult subtracts it
     * again when isTrim is true, so the lists hold image coordinates while the string holds
     * shifted ones.
     */
    public static final int IMAGE_OFFSET_X = 480;
    public static final int IMAGE_OFFSET_Y = 130;

    String imagePath;
    String imageName;
    private String imageType;
    private String takeDate;
    private String uploadDate;
    private ArrayList<Float> labColor;
    private ArrayList<Float> area;
    /**
     * Polygon string: each point is written as "x:y~" and each region is closed by "|"; setPolygon
     * and setPointResult keep it in step with polygon.
     */
    private String pointResult;
    private String circleResult;
    ArrayList<Point> location;
    ArrayList<Float> radius;
    /**
     * Centre string "x:y~..." with the image offset added by setLocation; radiusResult holds
     * "r~..." and the two together make circleResult.
     */
    String locationResult;
    String radiusResult;
    ArrayList<ArrayList<Point>> polygon;

    /**
     * One formatter is shared by all instances and only formats takeDate; the default locale is
     * read once, when the class loads.
     */
    static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());


    /**
     * A new instance stamps takeDate with DataSectionMode.currentDate() in the "yyyy/MM/dd
     * HH:mm:ss" pattern.
     */
    public DataSectionImageMode() {
        takeDate = sdf.format(DataSectionMode.currentDate());
    }

    /**
     * 多边形点数据结果（多个区域）
     */
    public ArrayList<ArrayList<Point>> getPolygon() {
        return polygon;
    }

    /**
     * 多边形点数据结果（多个区域），同时生成 "x:y~...|" 格式的字符串结果
     */
    public void setPolygon(ArrayList<ArrayList<Point>> polygon) {
        // Builds pointResult before storing the list, e.g. [[(1,2),(3,4)],[(5,6)]] gives
        // "1:2~3:4~|5:6~|". A null argument throws NullPointerException and changes nothing.
        StringBuilder pointSB = new StringBuilder();
        ArrayList<Point> pointList = null;
        for (int i = 0; i < polygon.size(); i++) {
            pointList = polygon.get(i);
            for (Point point : pointList) {
                pointSB.append(point.x).append(":").append(point.y).append("~");
            }
            pointSB.append("|");
        }
        // An empty outer list builds nothing, so the earlier pointResult is kept while polygon
        // becomes the empty list.
        if (pointSB.length() > 0) {
            pointResult = pointSB.toString();
        }
        this.polygon = polygon;
    }

    /**
     * 从 "x:y~...|" 格式的字符串解析多边形点数据（多个区域）
     */
    public void setPointResult(String pointResult) {
        // Null input is ignored. Parsing "1:2~3:4~|5:6~|" yields two regions, [(1,2),(3,4)] and
        // [(5,6)], because String.split drops the trailing empty piece after the last "|" and "~".
        if (pointResult != null) {
            String[] polygons = pointResult.split("\\|");
            if (polygons != null && polygons.length > 0) {
                ArrayList<ArrayList<Point>> polygonList = new ArrayList<>();
                String polygonString = "";
                for (int i = 0; i < polygons.length; i++) {
                    polygonString = polygons[i];
                    String[] points = polygonString.split("~");
                    if (points != null && points.length > 0) {
                        ArrayList<Point> pointList = new ArrayList<>();
                        for (int j = 0; j < points.length; j++) {
                            String point = points[j];
                            String[] pointString = point.split(":");
                            // Pieces without a ":" are skipped, so an empty string gives one empty
                            // region. A non-numeric coordinate throws NumberFormatException before
                            // polygon or pointResult is touched.
                            if (pointString != null && pointString.length > 1) {
                                Point p = new Point();
                                p.x = Integer.parseInt(pointString[0]);
                                p.y = Integer.parseInt(pointString[1]);
                                pointList.add(p);
                            }
                        }
                        polygonList.add(pointList);
                    }
                }
                // Both fields are assigned only after the whole string has parsed, so a failing
                // parse leaves the old values in place.
                polygon = polygonList;
                this.pointResult = pointResult;
            }
        }
    }

    /**
     * 获取图片保存绝对路径
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * 设置图片保存绝对路径
     * @param imagePath 同时取其文件名作为图片名称
     */
    public void setImagePath(String imagePath) {
        // Null is ignored. Otherwise imageName becomes the last path segment, e.g. "dir/face.jpg"
        // gives "face.jpg", replacing any name set earlier.
        if (imagePath != null) {
            File file = new File(imagePath);
            setImageName(file.getName());
            this.imagePath = imagePath;
        }
    }

    /**
     * 获取图片保存名称
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * 设置图片保存名称
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * 设置图片类型
     */
    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * 获取图片类型
     */
    public String getImageType() {
        return imageType;
    }

    /**
     * 检测日期
     */
    public String getTakeDate() {
        return takeDate;
    }

    /**
     * 检测日期
     */
    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    /**
     * 上传日期
     */
    public String getUploadDate() {
        return uploadDate;
    }

    /**
     * 上传日期
     */
    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    /**
     * Lab颜色数据结果
     */
    public ArrayList<Float> getLabColor() {
        return labColor;
    }

    /**
     * Lab颜色数据结果
     */
    public void setLabColor(ArrayList<Float> labColor) {
        this.labColor = labColor;
    }

    /**
     * 面积数据结果
     */
    public ArrayList<Float> getArea() {
        return area;
    }

    /**
     * 面积数据结果
     */
    public void setArea(ArrayList<Float> area) {
        this.area = area;
    }

    /**
     * 中心点坐标数据结果
     */
    public ArrayList<Point> getLocation() {
        return location;
    }

    /**
     * 中心点坐标数据结果，字符串结果中的坐标加上图片偏移量
     */
    public void setLocation(ArrayList<Point> location) {
        // The stored list keeps the raw points and only the string is shifted, e.g. (10,20)
        // becomes "490:150~". A null list throws NullPointerException.
        StringBuilder pointSB = new StringBuilder();
        for (Point point : location) {
            pointSB.append(point.x + IMAGE_OFFSET_X).append(":").append(point.y + IMAGE_OFFSET_Y).append("~");
        }
        // An empty list leaves the previous locationResult in place.
        if (pointSB.length() > 0) {
            locationResult = pointSB.toString();
        }
        this.location = location;
    }

    /**
     * 半径数据结果
     */
    public ArrayList<Float> getRadius() {
        return radius;
    }

    /**
     * 半径数据结果
     */
    public void setRadius(ArrayList<Float> radius) {
        // Each value is written in Float's string form, so [5.0, 2.5] gives "5.0~2.5~". An empty
        // list keeps the previous radiusResult, and null throws NullPointerException.
        StringBuilder pointSB = new StringBuilder();
        for (Float value : radius) {
            pointSB.append(value).append("~");
        }
        if (pointSB.length() > 0) {
            radiusResult = pointSB.toString();
        }
        this.radius = radius;
    }

    /**
     * 圆形数据结果（坐标和半径，以 "|" 分隔）
     * @param circleResult 坐标和半径
     * @param isTrim 是否从坐标中减去图片偏移量
     */
    public void setCircleResult(String circleResult, boolean isTrim) {
        if (circleResult != null) {
            String[] circles = circleResult.split("\\|");
            // Only a string with exactly one "|" is split into parts, e.g. "490:150~|5.0~".
            // Anything else is stored in circleResult alone and leaves location, radius and their
            // strings untouched.
            if (circles != null && circles.length == 2) {
                String locations = circles[0];
                String radius = circles[1];
                this.locationResult = locations;
                this.radiusResult = radius;
                String[] locationArray = locations.split("~");
                if (locationArray != null && locationArray.length > 0) {
                    ArrayList<Point> pointList = new ArrayList<>();
                    for (int i = 0; i < locationArray.length; i++) {
                        String point = locationArray[i];
                        String[] pointString = point.split(":");
                        if (pointString != null && pointString.length > 1) {
                            Point p = new Point();
                            p.x = Integer.parseInt(pointString[0]);
                            p.y = Integer.parseInt(pointString[1]);
                            // With isTrim the offset is removed, so "490:150~" becomes (10,20),
                            // undoing setLocation; without it the points keep the shifted values.
                            if (isTrim) {
                                p.x -= IMAGE_OFFSET_X;
                                p.y -= IMAGE_OFFSET_Y;
                            }
                            pointList.add(p);
                        }

                    }
                    this.location = pointList;
                }

                String[] radiusArray = radius.split("~");
                if (radiusArray != null && radiusArray.length > 0) {
                    ArrayList<Float> radiusList = new ArrayList<>();
                    for (String value : radiusArray) {
                        // Empty pieces are skipped. A non-numeric radius throws
                        // NumberFormatException after locationResult, radiusResult and location
                        // have already been replaced.
                        if (value != null && value.length() > 0) {
                            radiusList.add(Float.parseFloat(value));
                        }
                    }
                    this.radius = radiusList;
                }
            }
            this.circleResult = circleResult;
        }
    }

    /**
     * 圆形数据结果（坐标和半径，以 "|" 分隔）
     * @param circleResult 坐标和半径
     */
    public void setCircleResult(String circleResult) {
        setCircleResult(circleResult, false);
    }

    public String getCircleResult() {
        // The result is rebuilt from locationResult and radiusResult on each call and overwrites
        // circleResult, so a string passed to setCircleResult is not returned as given. The "|" is
        // added only when both parts are present, so a radius-only result has no separator and
        // setCircleResult will not split it back.
        StringBuilder sbCircleResult = new StringBuilder();
        if (!StringUtils.isEmpty(locationResult)) {
            sbCircleResult.append(locationResult);
        }
        if (!StringUtils.isEmpty(radiusResult)) {
            if (sbCircleResult.length() > 0) {
                sbCircleResult.append("|");
            }
            sbCircleResult.append(radiusResult);
        }
        circleResult = sbCircleResult.toString();
        return circleResult;
    }

    /**
     * 设置实体类Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 设置实体类Parcelable
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // circleResult is not written; the receiver rebuilds it from radiusResult and
        // locationResult in getCircleResult. Any change here must be mirrored in createFromParcel,
        // which reads by position in the same order.
        parcel.writeString(this.imagePath);
        parcel.writeString(this.imageName);
        parcel.writeString(this.radiusResult);
        parcel.writeString(this.locationResult);
        parcel.writeList(this.radius);
        parcel.writeValue(this.location);
        parcel.writeValue(this.polygon);
        parcel.writeString(this.imageType);
        parcel.writeString(this.takeDate);
        parcel.writeString(this.uploadDate);
        parcel.writeString(this.pointResult);
        parcel.writeList(this.labColor);
        parcel.writeList(this.area);
    }

    /**
     * 设置实体类Parcelable
     */
    public static final Creator<DataSectionImageMode> CREATOR = new Creator<DataSectionImageMode>() {

        @Override
        public DataSectionImageMode createFromParcel(Parcel source) {
            // The copy is built through the default constructor, and its takeDate is then
            // replaced by the written one.
            DataSectionImageMode imageMode = new DataSectionImageMode();
            imageMode.imagePath = source.readString();
            imageMode.imageName = source.readString();
            imageMode.radiusResult = source.readString();
            imageMode.locationResult = source.readString();
            // Each read must match the type and position of its write: lists written with
            // writeList are read with readArrayList, and the two written with writeValue are read
            // with readValue and cast.
            imageMode.radius = source.readArrayList(Float.class.getClassLoader());
            imageMode.location = (ArrayList<Point>) source.readValue(Point.class.getClassLoader());
            imageMode.polygon = (ArrayList<ArrayList<Point>>) source.readValue(ArrayList.class.getClassLoader());
            imageMode.imageType = source.readString();
            imageMode.takeDate = source.readString();
            imageMode.uploadDate = source.readString();
            imageMode.pointResult = source.readString();
            imageMode.labColor = source.readArrayList(Float.class.getClassLoader());
            imageMode.area = source.readArrayList(Float.class.getClassLoader());
            return imageMode;
        }

        @Override
        public DataSectionImageMode[] newArray(int size) {
            return new DataSectionImageMode[size];
        }
    };
}
