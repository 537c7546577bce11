/*
 * Holds one detection image's metadata together with its circle and polygon results, keeping each
 * result both as lists and as a delimited string. The setters that take lists build the strings: a
 * point is written as x:y followed by ~, the circle location and radius parts are joined by |, and
 * each polygon ends with |. setCircleResult and setPointResult parse such strings back into lists,
 * and getCircleResult rebuilds the circle string from its two parts. Circle positions are shifted
 * by the offset constants whenever they become strings. Instances cross Android component
 * boundaries as a Parcelable.
 */
package com.zenvonix.detection.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 数据类 单个区域检测图片信息
 * 检测上传图片接口需要用到的参数整理类
 */

public class DataSectionImageMode implements Parcelable {
    /**
     * Shared by every instance; it formats takeDate at construction in the device's default
     * locale.
     */
    final static SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    /**
     * Added to each relative location in setLocation to give the coordinates stored in
     * locationResult, and subtracted again when setCircleResult parses with isRelative true.
     */
    public static final int IMAGE_OFFSET_X = 480;
    public static final int IMAGE_OFFSET_Y = 130;

    public static final int IMAGE_HEIGHT = 820;
    public static final int IMAGE_WIDTH = 960;

    private String imageType;
    private String imageName;           // 图片文件名
    private String imagePath;           // 图片路径
    private String uploadDate;
    private String takeDate;
    /**
     * Reassigned on each call to getCircleResult, so it only holds the last string built or passed
     * to setCircleResult.
     */
    private String circleResult;        // 圆的结果，由圆心和半径组成
    private ArrayList<Point> location;     // 每个圆对应的位置
    private ArrayList<Float> radius;       // 每个圆对应的半径
    /**
     * The location and radius strings that getCircleResult joins; setLocation and setRadius write
     * them, and so does setCircleResult.
     */
    private String locationResult;
    private String radiusResult;

    /**
     * One point list per polygon; pointResult is its string form, kept in step by setPolygon and
     * setPointResult.
     */
    private ArrayList<ArrayList<Point>> polygon;
    private String pointResult;

    private ArrayList<Float> labColor;
    private ArrayList<Float> area;

    public DataSectionImageMode() {
        // takeDate defaults to the moment of construction. Objects rebuilt from a Parcel get the
        // same default, because takeDate is not written there.
        this.takeDate  = sdf.format(DetDataSectionMode.currentDate());
    }

    public ArrayList<Float> getArea() {
        return area;
    }

    public String getCircleResult() {
        // Joins the two parts with | only when both are non-blank, so locationResult 490:150~ and
        // radiusResult 5.0~ give 490:150~|5.0~. With one part blank the result is the other part
        // alone; with both blank it is an empty string.
        StringBuilder builder = new StringBuilder();
        if(!StringUtils.isBlank(locationResult)){
            builder.append(locationResult);
        }
        if(!StringUtils.isBlank(radiusResult)){
            if(builder.length()>0){
                builder.append("|");
            }
            builder.append(radiusResult);
        }
        circleResult = builder.toString();
        return circleResult;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageType() {
        return imageType;
    }

    public ArrayList<Float> getLabColor() {
        return labColor;
    }

    public ArrayList<Point> getLocation() {
        return location;
    }

    public ArrayList<ArrayList<Point>> getPolygon() {
        return polygon;
    }

    public ArrayList<Float> getRadius() {
        return radius;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setArea(ArrayList<Float> area) {
        this.area = area;
    }

    public void setCircleResult(String circleResult) {
        // Treats the coordinates as absolute and stores them without shifting.
        setCircleResult(circleResult,false);
    }

    public void setCircleResult(String circleResult,boolean isRelative) {
        if(circleResult!=null) {
            // Needs exactly one |. Any other count leaves location, radius and both parts
            // unchanged, and only the raw string is stored below.
            String [] results = circleResult.split("\\|");
            if(results!=null && results.length ==2){
                String locationStr = results[0];
                String radiusStr = results[1];
                this.locationResult = locationStr;
                this.radiusResult = radiusStr;
                // String.split drops trailing empty pieces, so the trailing ~ that setLocation
                // writes adds no entry.
                String [] locations = locationStr.split("~");
                if(locations!=null && locations.length>0){
                    ArrayList<Point> points = new ArrayList<>();
                    for(String itemLocation:locations){
                        String [] iLocation = itemLocation.split(":");
                        // Pieces without a colon are skipped; non-numeric values make parseInt
                        // throw NumberFormatException.
                        if(iLocation!=null && iLocation.length>1){
                            Point point = new Point();
                            point.x = Integer.parseInt(iLocation[0]);
                            point.y = Integer.parseInt(iLocation[1]);
                            //当isRelative为true时 将绝对坐标转换成相对坐标
                            if (isRelative) {
                                point.x -=IMAGE_OFFSET_X;
                                point.y -=IMAGE_OFFSET_Y;
                            }
                            points.add(point);
                        }
                    }
                    this.location = points;
                }
                String [] radiusArray = radiusStr.split("~");
                if(radiusArray!=null && radiusArray.length>0){
                    ArrayList<Float> radiusList = new ArrayList<>();
                    for(String itemRadius:radiusArray){
                        // Empty pieces are skipped; non-numeric text makes Float.parseFloat throw
                        // NumberFormatException.
                        if(itemRadius!=null && itemRadius.length()>0){
                            radiusList.add(Float.parseFloat(itemRadius));
                        }
                    }
                    this.radius = radiusList;
                }
            }
            // Stored even when the string did not split into two parts.
            this.circleResult = circleResult;
        }
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImagePath(String imagePath) {
        // A null path is ignored. Otherwise imageName is replaced by the last path segment, so
        // /a/b/c.jpg gives c.jpg.
        if(imagePath!=null) {
            File file = new File(imagePath);
            setImageName(file.getName());
            this.imagePath = imagePath;
        }
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLabColor(ArrayList<Float> labColor) {
        this.labColor = labColor;
    }

    public void setLocation(ArrayList<Point> location) {
        // Writes absolute coordinates, so relative (10, 20) becomes 490:150~, while the list
        // itself is kept relative. A null list throws NullPointerException.
        StringBuilder locationBuilder = new StringBuilder();
        for(Point p:location){
            locationBuilder.append(p.x+IMAGE_OFFSET_X);
            locationBuilder.append(":");
            locationBuilder.append(p.y+IMAGE_OFFSET_Y);
            locationBuilder.append("~");
        }
        // An empty list leaves the previous locationResult in place.
        if(locationBuilder.length()>0){
            this.locationResult = locationBuilder.toString();
        }
        this.location = location;
    }

    public void setPointResult(String pointResult) {
        if(pointResult!=null) {
            // Each |-separated piece becomes one polygon. split drops trailing empty pieces, so
            // the final | that setPolygon writes adds no empty polygon. No offset is applied here.
            String [] results = pointResult.split("\\|");
            if(results!=null && results.length > 0){
                ArrayList<ArrayList<Point>> pointsList = new ArrayList<>();
                for(String itemStr: results) {
                    String[] locations = itemStr.split("~");
                    if (locations != null && locations.length > 0) {
                        ArrayList<Point> points = new ArrayList<>();
                        for (String itemLocation : locations) {
                            String[] iLocation = itemLocation.split(":");
                            if (iLocation != null && iLocation.length > 1) {
                                Point point = new Point();
                                point.x = Integer.parseInt(iLocation[0]);
                                point.y = Integer.parseInt(iLocation[1]);
                                points.add(point);
                            }
                        }
                       pointsList.add(points);
                    }
                }
                this.polygon = pointsList;
                this.pointResult = pointResult;
            }
        }
    }

    public void setPolygon(ArrayList<ArrayList<Point>> polygon) {
        // Writes each polygon as x:y~ pairs followed by |, using raw coordinates; for example
        // [[(1,2),(3,4)],[(5,6)]] gives 1:2~3:4~|5:6~|.
        StringBuilder pointBuilder = new StringBuilder();
        for(int i=0;i<polygon.size();i++){
            for(Point point:polygon.get(i)) {
                pointBuilder.append(point.x);
                pointBuilder.append(":");
                pointBuilder.append(point.y);
                pointBuilder.append("~");
            }
            pointBuilder.append("|");
        }
        // An empty outer list leaves the previous pointResult untouched.
        if(pointBuilder.length()>0){
            this.pointResult = pointBuilder.toString();
        }
        this.polygon = polygon;
    }

    public void setRadius(ArrayList<Float> radius) {
        // For example [5.0, 7.5] gives 5.0~7.5~. An empty list keeps the old radiusResult, and a
        // null list throws NullPointerException.
        StringBuilder radiusBuilder = new StringBuilder();
        for(Float f:radius){
            radiusBuilder.append(f);
            radiusBuilder.append("~");
        }
        if(radiusBuilder.length()>0){
            this.radiusResult = radiusBuilder.toString();
        }
        this.radius = radius;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public static final Parcelable.Creator<DataSectionImageMode> CREATOR = new Parcelable.Creator<DataSectionImageMode>() {

        @Override
        public DataSectionImageMode createFromParcel(Parcel source) {
            // The reads must stay in the exact order that writeToParcel uses. The no-arg
            // constructor gives the rebuilt object a fresh takeDate.
            DataSectionImageMode mode = new DataSectionImageMode();
            mode.imagePath = source.readString();
            mode.imageName = source.readString();
            mode.radiusResult = source.readString();
            mode.locationResult = source.readString();
            mode.radius = source.readArrayList(Float.class.getClassLoader());
            mode.location = (ArrayList<Point>) source.readValue(Point.class.getClassLoader());
            mode.polygon = (ArrayList<ArrayList<Point>>) source.readValue(ArrayList.class.getClassLoader());
            mode.imageType = source.readString();
            mode.uploadDate = source.readString();
            mode.labColor = source.readArrayList(Float.class.getClassLoader());
            mode.area = source.readArrayList(Float.class.getClassLoader());
            return mode;
        }

        @Override
        public DataSectionImageMode[] newArray(int size) {
            return new DataSectionImageMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // circleResult, pointResult and takeDate are not written; getCircleResult rebuilds the
        // circle string from the two parts written here.
        dest.writeString(imagePath);
        dest.writeString(imageName);
        dest.writeString(radiusResult);
        dest.writeString(locationResult);
        dest.writeList(radius);
        dest.writeValue(location);
        dest.writeValue(polygon);
        dest.writeString(imageType);
        dest.writeString(uploadDate);
        dest.writeList(labColor);
        dest.writeList(area);
    }
}
