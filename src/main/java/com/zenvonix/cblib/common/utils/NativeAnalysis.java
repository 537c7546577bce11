/*
 * Wraps a native image-analysis library that reads skin photos and returns JSON, and turns that
 * JSON into app models on background threads. Each public start method logs its inputs, builds a
 * worker thread and starts it. The worker calls a static native function, hands the JSON string to
 * a matching parse method, and reports the result through a SectionListener or ValueListener. The
 * parse methods map fixed positions of a "score" array to DataRowMode entries and attach image
 * paths, radii and point lists to DataSectionMode objects. Water and oil values come from shared
 * preferences through getWaterValue, which caches the last result in a field that getOilValue
 * reads.
 */
package com.zenvonix.cblib.common.utils;

import android.graphics.Point;
import android.util.SparseArray;

import com.zenvonix.cblib.common.skin.analysis.ComplexScoreCalculator;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.model.Value;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the state shared by one analysis session: the three capture paths, the repeat count and the
 * cached water value. All worker threads are inner classes, so they read and write this instance's
 * fields.
 */
public class NativeAnalysis {
    /**
     * Log tag, taken from the simple class name and used by every log call here.
     */
    static String TAG = NativeAnalysis.class.getSimpleName();
    /**
     * Set by the start methods and kept between calls; startCaptureAnalysis rebuilds the three
     * light-type paths on every call.
     */
    private String takePhotoPath,wlImagePath,plImagePath,uvlImagePath;
    /**
     * Separate from the listeners handed to each thread; clearCallback resets only this field.
     */
    private ValueListener callback = null;
    /**
     * Used when startCaptureAnalysis is called without a count, and replaced by the latest
     * explicit count.
     */
    private int captureTimes = 1;
    /**
     * Holds the last result of getWaterValue; getOilValue reads it, so it stays 0.0 until a water
     * value has been computed.
     */
    private float waterValue = 0.0f;
    static {
        // Runs once, when the class is first initialised, so that the native methods below can be
        // bound; if the library cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("image_analysis");
    }
    /**
     * Receives the parsed sections; onSections is called on the worker thread, so UI work must be
     * posted back to the main thread.
     */
    public interface SectionListener{
        /*在拍照或者分析前调用，用于界面的初始化*/
        public void onStart();
        /**在原生代码分析过程中调用*/
        public void onSections(List<DataSectionMode> sections);
    }
    /**
     * Receives a single Value; onValue may get null when parsing fails or when the worker does not
     * parse anything.
     */
    public interface ValueListener{
        /*在拍照或者分析前调用，用于界面的初始化*/
        public void onStart();
        /**在原生代码分析过程中调用*/
        public void onValue(Value value);
    }
    /**清除绑定的回调*/
    public void clearCallback(){
        // Clears only the instance field; listeners already given to running threads are still
        // called.
        callback = null;
    }
    /**
     * Stores the path before starting the thread; the thread's constructor calls callback.onStart
     * on the calling thread, before any analysis begins.
     */
    public void startTakePhotoAnalysis(String imgPath, ValueListener callback){
        this.takePhotoPath = imgPath;
        Logger.info(TAG, "analysis: TakePhotoPath:"+imgPath);
        new TakePhotoThread(takePhotoPath, callback).start();
    }
    /**默认执行一次*/
    public void startCaptureAnalysis(ValueListener callback){
        startCaptureAnalysis(this.captureTimes, callback);
    }
    /**
     * The paths are logged before they are reassigned, so the log shows the previous capture's
     * paths (null on the first call). Each call builds a new folder from the current date
     * formatted with FOLDER_DATE_FORMAT, with fixed file names PIC1, PIC2 and PIC3 for the
     * white-light, polarised and UV images. The times argument is stored but is not passed to the
     * thread.
     */
    public void startCaptureAnalysis(int times, ValueListener callback){
        Logger.info(TAG, "analysis: wlImagePath:"+this.wlImagePath);
        Logger.info(TAG, "analysis: plImagePath:"+this.plImagePath);
        Logger.info(TAG, "analysis: uvlImagePath:"+this.uvlImagePath);
        Logger.info(TAG, "analysis: times:"+times);
        String time = DateFormats.FOLDER_DATE_FORMAT.format(DataSectionMode.currentDate());
        this.wlImagePath = PathUtils.getImageRootPath()+time+"/"+ "PIC1";
        this.plImagePath = PathUtils.getImageRootPath()+time+"/"+ "PIC2";
        this.uvlImagePath = PathUtils.getImageRootPath()+time+"/"+ "PIC3";
        this.captureTimes = times;
        new DetectionCleaningThread(this.wlImagePath,this.plImagePath,this.uvlImagePath,callback).start();
    }

    /**
     * 计算油指数
     * */
    public int computeOilValue(float oilScore){
        int oilValue = ComplexScoreCalculator.getInstance().calculateOil((int)oilScore);
        Logger.warn(TAG, "oilValue:" + oilValue);
        return oilValue;
    }
    /**
     * 获取油指数
     * */
    public int getOilValue(){
        // Passes the cached waterValue, not a fresh reading; call getWaterValue first, otherwise
        // the oil index is based on 0.0 or on a stale value.
        return computeOilValue(this.waterValue);
    }
    /**
     * 获取水份指数
     * */
    public int getWaterValue(){
        try{
            float baseWater = AppPrefsUtil.getPreferences().getFloat("mirror_base_water", -1.0f);
            Logger.warn(TAG, "baseWater:"+baseWater);
            float newWaterVal = AppPrefsUtil.getPreferences().getFloat("mirror_new_water", -1.0f);
            Logger.warn(TAG, "newWaterVal:"+newWaterVal);
            this.waterValue = newWaterVal-baseWater;
            if(this.waterValue<0.0f){
                this.waterValue = 10.0f;
            }
            // The result is cut to an int but stored back in the float field, so later reads
            // through getOilValue see a whole number.
            this.waterValue = (int) ComplexScoreCalculator.getInstance().calculateWater("xiaomojing",this.waterValue);
            Logger.warn(TAG, "waterValue:"+this.waterValue);
        }catch(Exception e){
            Logger.warn(TAG, e.toString());
        }
        return (int)this.waterValue;
    }
    /**
     * The water and oil arguments are not used; the thread reads fresh water and oil values itself
     * when it runs.
     */
    public void startDetectionAnalysis(String imagePath, int water, int oil, SectionListener callback){
        Logger.info(TAG, "imagepath:"+imagePath);
        new CleaningAnalysisThread(imagePath,water,oil,callback).start();
    }
    /**
     * 解析清洁检测的结果数据
     * @param imgPath 图片路径
     * @param json 检测结果
     * */
    private DataSectionMode parseDetectionCleaningJson(String imgPath, String json){
        Logger.info(TAG, "extractDetectionCleaningJson....\n "+json);
        DataSectionMode dataSection = null;
        if(!StringUtils.isEmpty(json)){
            try{
                JSONObject jsonObj = new JSONObject(json);
                Date date = new Date();
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionClean,true);
                dataSection.setTestDate(date);
                SparseArray<DataRowMode> rowModes = new SparseArray<>();
                // Only index 2 is read here; optInt returns 0 when that index is missing or is not
                // a number.
                JSONArray scoreArray = jsonObj.getJSONArray("score");

                DataRowMode rowMode = new DataRowMode(ChildDataDimension.ChildDimensionResidue,
                        scoreArray.optInt(2));
                rowMode.setTestDate(date);
                // Rows are keyed by their dimension code, so two rows with the same code would
                // overwrite each other in the SparseArray.
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                DataRowMode oilRowMode = new DataRowMode(GroupDataDimension.GroupDimensionClean,
                        ChildDataDimension.ChildDimensionOil,
                        this.getOilValue());
                oilRowMode.setTestDate(date);
                rowModes.put(oilRowMode.getDataDimension().getCode(), oilRowMode);
                dataSection.setRowModes(rowModes);

                JSONArray radiusArray = jsonObj.getJSONArray("radius");
                // The radius list is parsed here, but nothing from it is attached to this section.
                ArrayList<ArrayList<Float>> radiusLsLs = parseFloatArrays(radiusArray);

                // Fetched only so that a missing "offsetImg" key raises JSONException; the array
                // itself is not kept.
                jsonObj.getJSONArray("offsetImg");

                JSONArray locationArray = jsonObj.getJSONArray("location");
                ArrayList<ArrayList<Point>> locationLsLs = parsePointArrays(locationArray);
                // Only the first location group is used, and it is set on the residue row; an
                // empty "location" array leaves that row without points.
                if(locationLsLs.size()>0){
                    rowMode.setLocation(locationLsLs.get(0));
                }

                DataImageMode dataImageMode = DataImageMode.builder(imgPath, DataImageMode.ImageType.ImageTypeUV);
                dataSection.addDataImageMode(dataImageMode);
                Logger.debug(TAG, "extractDetectionCleaningJson end...");
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return dataSection;
    }

    public void startImageSectionAnalysis(String imgPath, int water, int oil, SectionListener callback){
        Logger.info(TAG, "imagepath:"+imgPath);
        // The water and oil arguments are not passed on; the thread is given this instance, the
        // listener and the path.
        new ImageSectionAnalysisThread(this,callback,imgPath).start();
    }
    /**
     * 解析保湿检测的结果数据
     * @param imgPath 图片路径
     * @param json 检测结果
     * */
    DataSectionMode parseMoistureJson(String imgPath, String json){
        Logger.info(TAG, "extractDetectionCleaningJson....\n "+json);
        DataSectionMode dataSection = null;
        if(!StringUtils.isEmpty(json)){
            try{
                Date date = new Date();
                JSONObject jsonObj = new JSONObject(json);
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionMoist,true);
                dataSection.setTestDate(date);

                // water,oil
                SparseArray<DataRowMode> rowModes = new SparseArray<>();
                JSONArray scoreArray = jsonObj.getJSONArray("score");

                DataRowMode rowMode = new DataRowMode(ChildDataDimension.ChildDimensionWater,
                        getWaterValue());
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionOil,
                        getOilValue());
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                dataSection.setRowModes(rowModes);
                // The image is marked as polarised (PL); this section holds no radius or location
                // data.
                DataImageMode dataImageMode = DataImageMode.builder(imgPath,
                        DataImageMode.ImageType.ImageTypePL);

                dataSection.addDataImageMode(dataImageMode);
                Logger.debug(TAG, "extractDetectionCleaningJson end...");
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return dataSection;
    }

    /**
     * Passes both image paths to the worker along with this instance, so the worker can call
     * parsePigmentationJson.
     */
    public void startPigmentationAnalysis(String wlPath, String plPath, SectionListener callback){
        Logger.info(TAG, "imgWlPath:" + wlPath + ",imgPlPath:" + plPath);
        new PigmentationAnalysisThread(this,callback,wlPath, plPath).start();
    }
    /**
     * 解析色斑检测的结果数据
     *
     * @param wlPath 图片路径
     * @param json 检测结果
     * */
    DataSectionMode parsePigmentationJson(String wlPath,String plPath, String json){
        Logger.info(TAG, "extractPigmentationJson....\n "+json);
        DataSectionMode dataSection = null;
        if(!StringUtils.isEmpty(json)){
            try{
                Date date = new Date();
                JSONObject jsonObj = new JSONObject(json);
                JSONArray scoreArray = jsonObj.getJSONArray("score");
                // 解析由0->2的数据
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionPigment,true);
                dataSection.setTestDate(date);
                SparseArray<DataRowMode> rowModes = new SparseArray<>();

                DataRowMode rowMode = new DataRowMode(ChildDataDimension.ChildDimensionPigment,
                        scoreArray.optInt(0));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);
                
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionSurface,
                        scoreArray.optInt(1));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionDermis,
                        scoreArray.optInt(2));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                dataSection.setRowModes(rowModes);

                JSONArray radiusArray = jsonObj.getJSONArray("radius");
                // Radius and location are parsed, so both keys must be present, but neither list
                // is attached to this section.
                ArrayList<ArrayList<Float>> radiusLsLs = parseFloatArrays(radiusArray);

                jsonObj.getJSONArray("offsetImg");//貌似并未用到

                JSONArray locationArray = jsonObj.getJSONArray("location");
                ArrayList<ArrayList<Point>> locationLsLs = parsePointArrays(locationArray);

                DataImageMode wlImageMode = DataImageMode.builder(wlPath,
                        DataImageMode.ImageType.ImageTypeWL);
                DataImageMode plImageMode = DataImageMode.builder(plPath,
                        DataImageMode.ImageType.ImageTypePL);
                dataSection.addDataImageMode(wlImageMode);
                dataSection.addDataImageMode(plImageMode);

                Logger.debug(TAG, "extractPigmentationJson end...");
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return dataSection;
    }
    /**
     * Passes this instance to the worker so the result can be turned into a section with
     * parseBlackheadJson.
     */
    public void startBlackheadAnalysis(String imgPath,SectionListener callback){
        Logger.info(TAG, "blackheadAnalysis imgPath:" + imgPath);
        new BlackheadAnalysisThread(this, callback,imgPath).start();
    }
    /**
     * 解析黑头检测的结果数据
     * UV
     *
     * @param imgPath 图片路径
     * @param json 检测结果
     * */
    final DataSectionMode parseBlackheadJson(String imgPath, String json){
        Logger.info(TAG, "extractBlackheadJson....\n "+json);
        DataSectionMode dataSection = null;
        if(!StringUtils.isEmpty(json)){
            try{
                Date date = new Date();
                JSONObject jsonObj = new JSONObject(json);
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionBlackHead,true);
                dataSection.setTestDate(date);
                SparseArray<DataRowMode> rowModes = new SparseArray<>();
                JSONArray scoreArray = jsonObj.getJSONArray("score");

                DataRowMode rowMode = new DataRowMode(ChildDataDimension.ChildDimensionBlackHead,
                        scoreArray.optInt(1));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionPore,
                        scoreArray.optInt(2));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                dataSection.setRowModes(rowModes);

                JSONArray radiusArray = jsonObj.getJSONArray("radius");
                ArrayList<ArrayList<Float>> radiusLsLs = parseFloatArrays(radiusArray);

                JSONArray locationArray = jsonObj.getJSONArray("location");
                ArrayList<ArrayList<Point>> locationLsLs = parsePointArrays(locationArray);

                DataImageMode dataImageMode = DataImageMode.builder(imgPath, DataImageMode.ImageType.ImageTypeUV);
                dataSection.addDataImageMode(dataImageMode);
                dataSection.addRadius(getFloatRow(radiusLsLs, 0), DataImageMode.ImageType.ImageTypeUV);
                dataSection.addLocation(getPointRow(locationLsLs, 0), DataImageMode.ImageType.ImageTypeUV);

                // This check comes after the section is filled, so a missing "offsetImg" still
                // returns the complete section, with the exception only printed.
                jsonObj.getJSONArray("offsetImg");
                Logger.debug(TAG, "extractDetectionCleaningJson end...");
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return dataSection;
    }
    /**
     * Passes this instance, the listener and the path to the worker thread.
     */
    public void startSensitivityAnalysis(String imgPath, SectionListener callback){
        Logger.info(TAG, "sensitivityAnalysis imagepath:"+imgPath);
        new SensitivityAnalysisThread(this,callback, imgPath).start();
    }
    /**
     * 解析敏感检测的结果数据
     * 偏光
     * 敏感度
     *
     * @param json 检测结果
     * @param imgPath 图片路径
     * */
    final DataSectionMode parseSensitivityJson(String json, String imgPath){
        Logger.info(TAG, "extractDetectionCleaningJson....\n "+json);
        DataSectionMode dataSection = null;
        if(!StringUtils.isEmpty(json)){
            try{
                Date date = new Date();
                JSONObject jsonObj = new JSONObject(json);
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionSensitive,true);
                dataSection.setTestDate(date);
                SparseArray<DataRowMode> rowModes = new SparseArray<>();
                JSONArray scoreArray = jsonObj.getJSONArray("score");
                // 敏感度（score 1）
                DataRowMode rowMode = new DataRowMode(ChildDataDimension.ChildDimensionSensitive,
                        scoreArray.optInt(1));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

                dataSection.setRowModes(rowModes);

                JSONArray radiusArray = jsonObj.getJSONArray("radius");
                ArrayList<ArrayList<Float>> radiusLsLs = parseFloatArrays(radiusArray);

                JSONArray locationArray = jsonObj.getJSONArray("location");
                ArrayList<ArrayList<Point>> locationLsLs = parsePointArrays(locationArray);

                DataImageMode dataImageMode = DataImageMode.builder(imgPath, DataImageMode.ImageType.ImageTypePL);
                dataSection.addDataImageMode(dataImageMode);

                jsonObj.getJSONArray("offsetImg");
                Logger.debug(TAG, "extractDetectionCleaningJson end...");
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return dataSection;
    }
    /**
     * Overall analysis and get results
     * */
    public void startOverallAnalysis(String imgWlPath,String imgPlPath,String imgUvPath,
                                     int water, int oil, SectionListener callback){
        Logger.info(TAG, "overallAnalysis imgWlPath:"+imgWlPath +",imgPlPath:"+imgPlPath+",imgUvPath:"+imgUvPath);
        new OverallAnalysisThread(this,callback,imgWlPath,imgPlPath,imgUvPath).start();
    }
    /**
     * 解析项目的结果数据
     * */
    List<DataSectionMode> parseOverallJson(String imgWlPath,String imgPlPath,
                                                   String imgUvPath, String json){
        Logger.info(TAG, "extractOverallJson....\n "+json);
        List<DataSectionMode> sectionList = new ArrayList<>();
        if(!StringUtils.isEmpty(json)){
            try{
                JSONObject jsonObj = new JSONObject(json);
                Date date = new Date();
                DataSectionMode dataSection;
                DataRowMode rowMode;
                JSONArray arrayScore = jsonObj.getJSONArray("score");
                Logger.info(TAG, "scoreArray size:" + arrayScore.length());
                //清洁: Score,oil
                dataSection = new DataSectionMode(GroupDataDimension.GroupDimensionClean,true);
                dataSection.setTestDate(date);
                SparseArray<DataRowMode> rowModes = new SparseArray<>();
                //score index=13;
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionResidue,
                        arrayScore.optInt(13));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);
                rowMode = new DataRowMode(GroupDataDimension.GroupDimensionClean,
                        ChildDataDimension.ChildDimensionOil,
                        this.computeOilValue(this.getWaterValue()));
                rowMode.setTestDate(date);
                rowModes.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSection.setRowModes(rowModes);

                //色素斑: Score,index=8,9,10
                DataSectionMode dataSectionPigment = new DataSectionMode(GroupDataDimension.GroupDimensionPigment,true);
                dataSectionPigment.setTestDate(date);
                SparseArray<DataRowMode> rowModesPigment = new SparseArray<>();
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionPigment,
                        arrayScore.optInt(8));
                rowMode.setTestDate(date);
                rowModesPigment.put(rowMode.getDataDimension().getCode(), rowMode);
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionSurface,
                        arrayScore.optInt(9));
                rowMode.setTestDate(date);
                rowModesPigment.put(rowMode.getDataDimension().getCode(), rowMode);
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionDermis,
                        arrayScore.optInt(10));
                rowMode.setTestDate(date);
                rowModesPigment.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSectionPigment.setRowModes(rowModesPigment);

                //底蕴: Score,index=1
                DataSectionMode dataSectionSkin = new DataSectionMode(GroupDataDimension.GroupDimensionSkinColor,true);
                dataSectionSkin.setTestDate(date);
                SparseArray<DataRowMode> rowModesSkin = new SparseArray<>();
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionSkinColor,
                        arrayScore.optInt(1));
                rowMode.setTestDate(date);
                rowModesSkin.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSectionSkin.setRowModes(rowModesSkin);

                //黑头: Score,index=6,7
                DataSectionMode dataSectionBlackHead = new DataSectionMode(GroupDataDimension.GroupDimensionBlackHead,true);
                dataSectionBlackHead.setTestDate(date);
                SparseArray<DataRowMode> rowModesBlackHead = new SparseArray<>();
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionBlackHead,
                        arrayScore.optInt(6));
                rowMode.setTestDate(date);
                rowModesBlackHead.put(rowMode.getDataDimension().getCode(), rowMode);
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionPore,
                        arrayScore.optInt(7));
                rowMode.setTestDate(date);
                rowModesBlackHead.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSectionBlackHead.setRowModes(rowModesBlackHead);

                //敏感: Score,index=11
                DataSectionMode dataSectionSensitive = new DataSectionMode(GroupDataDimension.GroupDimensionSensitive,true);
                dataSectionSensitive.setTestDate(date);
                SparseArray<DataRowMode> rowModesSensitive= new SparseArray<>();
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionSensitive,
                        arrayScore.optInt(11));
                rowMode.setTestDate(date);
                rowModesSensitive.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSectionSensitive.setRowModes(rowModesSensitive);

                //水份: water,oil
                DataSectionMode dataSectionMoist = new DataSectionMode(GroupDataDimension.GroupDimensionMoist,true);
                dataSectionMoist.setTestDate(date);
                SparseArray<DataRowMode> rowModesMoist = new SparseArray<>();
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionWater,
                        getWaterValue());
                rowMode.setTestDate(date);
                rowModesMoist.put(rowMode.getDataDimension().getCode(), rowMode);
                rowMode = new DataRowMode(ChildDataDimension.ChildDimensionOil,
                        getOilValue());
                rowMode.setTestDate(date);
                rowModesMoist.put(rowMode.getDataDimension().getCode(), rowMode);
                dataSectionMoist.setRowModes(rowModesMoist);

                JSONArray radiusArray = jsonObj.getJSONArray("radius");
                ArrayList<ArrayList<Float>> radiusLsLs = parseFloatArrays(radiusArray);

                JSONArray locationArray = jsonObj.getJSONArray("location");
                ArrayList<ArrayList<Point>> locationLsLs = parsePointArrays(locationArray);
                Logger.debug(TAG, "radiusArrayArray = " + radiusLsLs);
                Logger.debug(TAG, "locationLsLs = " + locationLsLs);
                Logger.debug(TAG, "imgWlPath = "+imgWlPath+",imgPlPath = "+imgPlPath+","+imgUvPath);

                // The images are assigned by light type: UV for cleaning and blackhead, polarised
                // for moisture and sensitivity, both polarised and white-light for pigment, and
                // white-light for skin colour.
                dataSection.addDataImageMode(DataImageMode.builder(imgUvPath, DataImageMode.ImageType.ImageTypeUV));
                dataSectionBlackHead.addDataImageMode(DataImageMode.builder(imgUvPath, DataImageMode.ImageType.ImageTypeUV));

                dataSectionMoist.addDataImageMode(DataImageMode.builder(imgPlPath, DataImageMode.ImageType.ImageTypePL));
                dataSectionSensitive.addDataImageMode(DataImageMode.builder(imgPlPath, DataImageMode.ImageType.ImageTypePL));

                dataSectionPigment.addDataImageMode(DataImageMode.builder(imgPlPath, DataImageMode.ImageType.ImageTypePL));
                dataSectionPigment.addDataImageMode(DataImageMode.builder(imgWlPath, DataImageMode.ImageType.ImageTypeWL));

                dataSectionSkin.addDataImageMode(DataImageMode.builder(imgWlPath, DataImageMode.ImageType.ImageTypeWL));

                //黑头，添加圆信息
                dataSectionBlackHead.addRadius(getFloatRow(radiusLsLs,0), DataImageMode.ImageType.ImageTypeUV);
                dataSectionBlackHead.addLocation(getPointRow(locationLsLs, 0), DataImageMode.ImageType.ImageTypeUV);

                // Called after rows, images and circles have been added to each section, so each
                // section works from its complete data.
                dataSection.loadDataCircleResult();
                dataSectionPigment.loadDataCircleResult();
                dataSectionBlackHead.loadDataCircleResult();
                dataSectionSensitive.loadDataCircleResult();
                dataSectionMoist.loadDataCircleResult();
                dataSectionSkin.loadDataCircleResult();

                // Consumers get the list in this fixed order: skin colour, cleaning, moisture,
                // pigment, sensitivity, blackhead.
                sectionList.add(dataSectionSkin);
                sectionList.add(dataSection);
                sectionList.add(dataSectionMoist);
                sectionList.add(dataSectionPigment);
                sectionList.add(dataSectionSensitive);
                sectionList.add(dataSectionBlackHead);

                // This check comes after the list is filled, so a missing "offsetImg" still
                // returns all six sections.
                jsonObj.getJSONArray("offsetImg");
                Logger.debug(TAG, "extractDetectionCleaningJson end...");

            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return sectionList;
    }

    /**
     * Returns null instead of throwing when the outer list is null or too short. Example: a list
     * of size 1 gives the row for pos 0 and null for pos 1. A negative pos is not checked.
     */
    public ArrayList<Float> getFloatRow(ArrayList<ArrayList<Float>> floatLsLs,int pos){
        ArrayList<Float> floatLs = null;
        if(floatLsLs != null && floatLsLs.size() > pos){
            floatLs = floatLsLs.get(pos);
        }
        return floatLs;
    }

    /**
     * Same rule as getFloatRow: null for a null outer list or an index past the end.
     */
    public ArrayList<Point> getPointRow(ArrayList<ArrayList<Point>> pointLsLs,int pos){
        ArrayList<Point> pointLs = null;
        if(pointLsLs != null && pointLsLs.size() > pos){
            pointLs = pointLsLs.get(pos);
        }
        return pointLs;
    }
    /**
     * @param locationArray
     *            json
     * */
    public ArrayList<ArrayList<Point>> parsePointArrays(JSONArray locationArray){
        ArrayList<ArrayList<Point>> locationLsLs = new ArrayList<>();
        for(int i = 0;i<locationArray.length();i++){
            ArrayList<Point> locationLs = new ArrayList<>();
            JSONArray pointArray = locationArray.optJSONArray(i);
            if(pointArray != null && pointArray.length() >0){
                for(int j = 0;j<pointArray.length();j++){
                    // Each pair is read as an array; a pair element that is not an array makes
                    // xyArray null.
                    JSONArray xyArray = pointArray.optJSONArray(j);
                    Point point = new Point(xyArray.optInt(0),xyArray.optInt(1));
                    locationLs.add(point);
                }
            }
            locationLsLs.add(locationLs);
        }
        return locationLsLs;
    }
    /**
     * 解析一个浮点数组
     * */
    public ArrayList<ArrayList<Float>> parseFloatArrays(JSONArray radiusArray){
        ArrayList<ArrayList<Float>> radiusLsLs = new ArrayList<>();
        for(int i = 0;i<radiusArray.length();i++){
            JSONArray radiusArray2 = radiusArray.optJSONArray(i);
            ArrayList<Float> radiusLs = new ArrayList<>();
            if(radiusArray2 != null && radiusArray2.length() >0){
                for(int j = 0;j<radiusArray2.length();j++){
                    float radius = (float)radiusArray2.optDouble(j);
                    radiusLs.add(radius);
                }
            }
            radiusLsLs.add(radiusLs);
        }
        return radiusLsLs;
    }
    /**
     * 解析第一组数据
     * @param json 检测结果
     * */
    private Value parseResultValue(String json){
        Value value = null;
        if(!StringUtils.isEmpty(json)){
            try{
                JSONObject jsonObj = new JSONObject(json);
                float wrinkleScore = (float) jsonObj.getDouble("wrinkleScore");
                float blackEyeScore = (float) jsonObj.getDouble("blackEyeScore");
                float stainScore = (float) jsonObj.getDouble("stainScore");
                float skinColorScore = (float) jsonObj.getDouble("skinColorScore");
                float smoothScore = (float) jsonObj.getDouble("smoothScore");
                value = new Value();
                value.setSkinColor(skinColorScore);
                value.setBlackEye(blackEyeScore);
                value.setStain(stainScore);
                value.setSmooth(smoothScore);
                value.setWrinkle(wrinkleScore);
                Logger.debug(TAG, "result = " + json);
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return value;
    }
    /**
     * Worker for single-photo analysis. It holds the image path and the paths of the cascade XML
     * files that the native call reads.
     */
    class TakePhotoThread extends Thread{
        private String imagePath;
        private ValueListener callback;
        private String faceCascadePath;
        private String leftEyeCascadePath;
        private String leftEyeSplitsPath;
        private String rightEyeCascadePath;
        private String rightEyeSplitsPath;
        private String noseCascadePath;
        /**
         * onStart runs here, on the thread that creates the worker, before start() is called, so
         * the UI can prepare before any callback from the background.
         */
        public TakePhotoThread(String imagePath,ValueListener callback) {
            super();
            this.imagePath = imagePath;
            this.callback = callback;
            if(this.callback != null) {
                this.callback.onStart();
            }
            // All cascade files are expected under the app root's Zenvonix/opencv folder, and the
            // native call receives these paths unchanged.
            faceCascadePath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_frontalface_alt2.xml";
            leftEyeCascadePath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_mcs_lefteye.xml";
            leftEyeSplitsPath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_lefteye_2splits.xml";
            rightEyeCascadePath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_mcs_righteye.xml";
            rightEyeSplitsPath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_righteye_2splits.xml";
            noseCascadePath = PathUtils.getRootPath()+"/Zenvonix/opencv/haarcascade_mcs_nose.xml";
        }
        @Override
        public void run() {
            Logger.info(TAG, "AnalysisTakePhotoThread start....");
            String retStr = analyzeTakingPhoto(this.imagePath, faceCascadePath, leftEyeCascadePath, leftEyeSplitsPath,rightEyeCascadePath,rightEyeSplitsPath,noseCascadePath);//分析的结的果是json字符串
            Logger.warn(TAG, retStr);
            Value value = parseResultValue(retStr);
            Logger.info(TAG, "AnalysisTakePhotoThread finish....");
            if(this.callback != null) {
                this.callback.onValue(value);
            }
        }
    }
    /**
     * Worker started by startCaptureAnalysis. It keeps all three paths, but run passes only the UV
     * path to the native call.
     */
    class DetectionCleaningThread extends Thread{
        private ValueListener callback;
        private String wlPath;
        private String plPath;
        private String uvPath;
        public DetectionCleaningThread(String wlPath,String plPath,String uvPath,ValueListener callback) {
            super();
            this.wlPath = wlPath;
            this.plPath = plPath;
            this.uvPath = uvPath;
            this.callback = callback;
            if(this.callback != null) {
                this.callback.onStart();
            }
        }
        @Override
        public void run() {
            Logger.info(TAG, "analysis start....");
            String retStr = detectionCleaning(this.uvPath,0,0);//分析的结的果是json字符串
            Logger.warn(TAG, retStr);
            Logger.info(TAG, "analysis finish....");
            if(this.callback != null) {
                this.callback.onValue(null);
            }
        }
    }
    /**
     * Worker for the cleaning analysis. The two stored int values are not read in run, which
     * fetches fresh water and oil instead.
     */
    class CleaningAnalysisThread extends Thread{
        private SectionListener listener;
        private String imagePath;
        private int firstValue,secondValue;
        public CleaningAnalysisThread(String imagePath, int firstValue, int secondValue, SectionListener callback) {
            super();
            this.imagePath = imagePath;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.listener = callback;
            // The listener's onStart runs on the calling thread as soon as the worker is built.
            if(this.listener != null) {
                this.listener.onStart();
            }
        }
        @Override
        public void run() {
            Logger.info(TAG, "analysis start....");
            // This refers to the enclosing instance's ValueListener field, which is a different
            // object from this thread's listener.
            if(callback != null) {
                callback.onStart();
            }
            // Water is read before oil because Java evaluates arguments left to right, so
            // getOilValue sees the water value cached just before it.
            String retStr = detectionCleaning(this.imagePath,getWaterValue(),getOilValue());//分析的结的果是json字符串
            Logger.warn(TAG, retStr);
            DataSectionMode dataSection = parseDetectionCleaningJson(imagePath,retStr);
            List<DataSectionMode> list = new ArrayList<>();
            // A null section, from empty or invalid JSON, leaves the list empty, but onSections is
            // still called so the listener always gets a result.
            if(dataSection != null) {
                dataSection.loadDataCircleResult();
                list.add(dataSection);
            }
            Logger.info(TAG, "analysis finish....");
            if(this.listener != null) {
                this.listener.onSections(list);
            }
        }
    }
    /*JNI/NDK interface functions*/
    /**
     * 使用jni进行原生处理图片的调用
     * */
    public native static String analyzeTakingPhoto(String imgPath,
                                                   String faceCascadePath, String leftEyeCascadePath, String leftEyeSplitsPath, String rightEyeCascadePath, String rightEyeSplitsPath, String noseCascadePath);
    /**
     * Used by both cleaning workers; the water and oil arguments are passed as doubles.
     */
    public native static String detectionCleaning(String imgPath, double water, double oil);
    /**
     * Returns the combined JSON that parseOverallJson reads, with scores at fixed indices and
     * radius, location and offsetImg arrays.
     */
    public native static String overall(String imgWlPath, String imgPlPath, String imgUvPath, double water,
                                        double oil);
    /**
     * Takes white-light and polarised paths; its JSON is read by parsePigmentationJson.
     */
    public native static String pigmentation(String imgWlPath,String imgPlPath);
    /**
     * Takes a single UV image; its JSON is read by parseBlackheadJson.
     */
    public native static String blackhead(String imgUvPath);
    /**
     * Takes a single polarised image; its JSON is read by parseSensitivityJson.
     */
    public native static String sensitivity(String imgPlPath);
}
