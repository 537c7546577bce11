/*
 * Holds the result of one test session: device type, score, id, and a list of readings whose water
 * and oil averages are kept in avgValue. setValues and addValue recompute that average each time
 * the readings change. The parcel round trip writes and reads fields in one fixed order and
 * carries the stored average rather than recomputing it.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  测试完成后数据类
 */
public class TestData implements Parcelable {
    public static final String DEVICE_TYPE_UNKOWN = "";

    public static final String DEVICE_TYPE_MIZI = "mizi";

    public static final String DEVICE_TYPE_MIRROR = "xiaomojing";
    public static final String DEVICE_TYPE_MOIST ="shuisu";//测水设备


    private int testPlace;				//测试模式
    private int testCreator;				//测试创建者
    private String deviceType;			//设备类型
    private long id;						//测试Id
    private int testScore;				//测试分数
    private ArrayList<Value> values;  	//多个测试数据
    /**
     * Starts as an empty Value, so a fresh instance already has an average before any reading is
     * added.
     */
    private Value avgValue = new Value();	//value平均值，由多次测试数据计算得出



    public TestData(){
        this(0, 0);
    }

    public TestData(int testPlace,int creator){
        super();
        this.testPlace = testPlace;
        this.testCreator = creator;
        this.deviceType = DEVICE_TYPE_UNKOWN;
        this.values = new ArrayList<Value>();
    }
    /**
     * For the mirror device the average is a clone of the first reading. For any other type, water
     * and oil are each summed and divided with integer division, e.g. water 30 and 41 give 71 / 2
     * = 35, and only water and oil are updated. The list must be non-empty: otherwise
     * values.get(0) or the division by values.size() throws.
     */
    private void calcAvgValue(ArrayList<Value> values)
    {
        // equalsIgnoreCase is called on the constant, so a null deviceType simply takes the
        // averaging branch.
        if(DEVICE_TYPE_MIRROR.equalsIgnoreCase(this.deviceType) && values.get(0)!=null){//镜子取第一个测试值
               this.avgValue = values.get(0).clone();
        }
        else {
            int avgWater = 0;
            int avgOil = 0;

            for (Value value : values) {
                avgWater += value.getWater();
                avgOil += value.getOil();
            }

            avgWater = avgWater / values.size();
            avgOil = avgOil / values.size();

            this.avgValue.setWater(avgWater);
            this.avgValue.setOil(avgOil);
        }

    }


    private void beanToJson(){

    }


    private void jsonToBean(String json) throws JSONException{
        JSONObject obj = new JSONObject(json);
        Field[] fields = TestData.class.getDeclaredFields();
        for (Field field : fields){
        }


    }



    public int describeContents() {
        return 0;
    }

    public String getDeviceType() {
        return deviceType;
    }


    public long getId() {
        return id;
    }



    /**
     * An empty or missing list yields a new Value that is not stored in the list.
     */
    public Value getLastValue(){
        if(values==null || values.isEmpty())
            return new Value();
        return values.get(values.size()-1);
    }


    public int getTestCreator() {
        return testCreator;
    }


    public int getTestPlace() {
        return testPlace;
    }





    public int getTestScore() {
        return testScore;
    }

    /**
     * Returns the live list. Adding to it directly does not update avgValue, while addValue does.
     */
    public ArrayList<Value> getValues() {
        return values;
    }

    public Value getAvgValue(){
        return this.avgValue;
    }



    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public void setId(int id) {
        this.id = id;
    }




    public void setTestCreator(int testCreator) {
        this.testCreator = testCreator;
    }

    public void setTestPlace(int testPlace) {
        this.testPlace = testPlace;
    }




    public void setTestScore(int testScore) {
        this.testScore = testScore;
    }

    /**
     * The list is kept as given, not copied, and the average is recomputed at once, so the list
     * must be non-null and non-empty.
     */
    public void setValues(ArrayList<Value> values) {
        this.values = values;
        this.calcAvgValue(values);//计算平均值
    }

    /**
     * Leaves avgValue as an empty Value until the next setValues or addValue recomputes it.
     */
    public void clearAvgValue(){//清空avg
         this.avgValue = new Value();
    }

    public void clearZero(){
    }

    /**
     * Returns -1 with no change when the reading or the list is null. Otherwise it appends,
     * recomputes the average over all readings, and returns the new count.
     */
    public int addValue(Value value){
        if(values==null || value==null)
            return -1;

        values.add(value);
        calcAvgValue(this.values);//更新平均值

        return values.size();
    }


    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return "TestData{" +
                "id=" + id +
                ", testPlace=" + testPlace +
                ", deviceType='" + deviceType + '\'' +
                ", values=" + values +
                ", testScore=" + testScore +
                ", testCreator=" + testCreator +
                ", avgValue=" + avgValue +
                '}';
    }

    public static final Parcelable.Creator<TestData> CREATOR=new Creator<TestData>() {

        @Override
        public TestData[] newArray(int size) {
            return new TestData[size];
        }

        @Override
        public TestData createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first int read is testPlace and the
            // second is testCreator, matching the write order.
            TestData data = new TestData(source.readInt(),source.readInt());
            // These reads replace the constructor's empty list and default average. The average is
            // taken as written, not recomputed.
            data.values = source.readArrayList(Value.class.getClassLoader());
            data.avgValue = source.readParcelable(Value.class.getClassLoader());
            data.id = source.readLong();
            data.testScore = source.readInt();
            data.deviceType = source.readString();
            return data;
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order here must match createFromParcel: place, creator, values, average, id, score, device type.
        dest.writeInt(testPlace);
        dest.writeInt(testCreator);
        dest.writeList(values);
        dest.writeParcelable(avgValue, flags);
        dest.writeLong(id);
        dest.writeInt(testScore);
        dest.writeString(deviceType);

    }


}
