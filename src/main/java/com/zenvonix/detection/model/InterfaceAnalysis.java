/*
 * Contract that turns skin analysis results into display text and into PathMode values. Most
 * measures come as a pair: a text method taking an AnalysisType with one or two result levels, and
 * a ForPathMode variant adding an int pathMode. A second group maps similar inputs straight to a
 * PathMode. getPathMode and getForecastText work from a whole DetDataSectionMode. The string
 * constants give one spelling for each skin-type key.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.enums.AnalysisType;

import java.util.HashMap;

/**
 * 类名称：InterfaceAnalysis
 * 类描述：分析接口；输入分析结果，输出分析文字提示
 */
public interface InterfaceAnalysis {
    //变量
    static final String skinOil = "oil";                     //油性皮肤
    /**
     * Fields in an interface are implicitly public, static and final, so these keys are
     * compile-time constants shared by every implementer.
     */
    static final String skinDry = "dry";                     //干性皮肤
    static final String skinNeutral = "neutral";            //中性皮肤
    static final String skinSensitive = "sensitive";        //敏感性皮肤
    static final String skinMixOil = "mixOil";               //混合性+油
    static final String skinMixDry = "mixDry";               //混合性+干
    static final String skinOilSensitive = "oilSensitive";          //油性+敏感

    //--------start与接口显示的内容相关---------------------
    /**
     * 获取面孔视频的评分
     */
    String getScoreText(String userSkin);

    /**
     * 获取面孔的颜值得分
     */
    String getSilkyText(AnalysisType type, AnalysisResultLevel result);
    /**
     * Takes the same inputs as getSilkyText plus an int pathMode, whose accepted values are set by
     * the implementation.
     */
    String getSilkyTextForPathMode(AnalysisType type, AnalysisResultLevel result, int pathMode);

    /**
     * 获取面孔的皮肤细腻度得分
     * @param type  检测的始末
     */
    String getCompactnessText(AnalysisType type, AnalysisResultLevel result);
    /**
     * pathMode counterpart of getCompactnessText.
     */
    String getCompactnessTextForPathMode(AnalysisType type, AnalysisResultLevel result, int pathMode);

    /**
     * 获取面孔的皮肤过敏泛红得分
     * @param userSkin 用户皮肤类型
     */
    String getSensitiveText(AnalysisType type, String userSkin, AnalysisResultLevel result);
    /**
     * Adds the user's skin type, as a plain string, next to the single result level.
     */
    String getSensitiveTextForPathMode(AnalysisType type,String userSkin, AnalysisResultLevel result,int pathMode);

    /**
     * 获取面孔的皮肤紧致度得分
     *
     * @param type
     */
    String getNewSkinColorText(AnalysisType type, int firstResult,int secondResult);
    /**
     * Unlike most methods here, this pair takes two raw ints rather than AnalysisResultLevel
     * values. getNewSkinColorPathMode takes the same two ints.
     */
    String getNewSkinColorTextForPathMode(AnalysisType type, int firstResult,int secondResult,int pathMode);

    /**
     * 获取面孔的肤色得分
     */
    String getSkinColorText(AnalysisType type, AnalysisResultLevel result);
    /**
     * pathMode counterpart of getSkinColorText.
     */
    String getSkinColorTextForPathMode(AnalysisType type, AnalysisResultLevel result, int pathMode);


        /**
         * 获取面孔的皮肤色斑得分
         */
    String getPigmentText(AnalysisType type, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);
    /**
     * Pigment, black-head, moisture and clean methods each take a first and a second level instead
     * of one.
     */
    String getPigmentTextForPathMode(AnalysisType type, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult,int pathMode);


    /**
     * 获取面孔的皮肤黑头得分
     */
    String getBlackHeadText(AnalysisType type, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);
    /**
     * pathMode counterpart of getBlackHeadText.
     */
    String getBlackHeadTextForPathMode(AnalysisType type, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult,int pathMode);

    /**
     * 获取面孔的皮肤滋润补水求质的得分
     * @param userSkin 用户的肤质
     */
    String getMoistText(AnalysisType type, String userSkin, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);
    /**
     * Combines the skin-type string with two levels, the same inputs getMoistPathMode takes.
     */
    String getMoistTextForPathMode(AnalysisType type, String userSkin, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult,int pathMode);


    /**
     * 获取面孔的皮肤控油得分
     */
    String getCleanText(AnalysisType type, AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);
    /**
     * Shaped differently from its pair: it puts a MirrorVersionType first and names the analysis
     * type firstType. This matches getCleanPathMode, which also takes a version type.
     */
    String getCleanTextForPathMode(MirrorVersionType type, AnalysisType firstType,AnalysisResultLevel firstResult,AnalysisResultLevel secondResult,int pathMode);

    /**
     * 获取面孔的皮肤得分
     */
    String getSunscreenText(AnalysisType type, AnalysisResultLevel result);
    /**
     * pathMode counterpart of getSunscreenText.
     */
    String getSunscreenTextForPathMode(AnalysisType type, AnalysisResultLevel result,int pathMode);


    //2.分析预测相关分析

    HashMap<String, String> getForecastText(DetDataSectionMode detDataSectionMode);

    //--------end与接口显示的内容相关--------------------



    //--------start 与缓存相关-------------------
    /**
     * 根据分析类型，返回对应的三个路径的图片资源名
     *
     * @param detDataSectionMode
     */
    PathMode getPathMode(DetDataSectionMode detDataSectionMode);


    /**
     * 根据划痕目测的深度和宽度结果，获取进行的路径图片数组
     */
    PathMode getCompactnessPathMode(AnalysisResultLevel result);

    /**
     * 根据用户肤质和过敏泛红结果获取三条路径
     */
    PathMode getSensitivePathMode(String userSkin,AnalysisResultLevel result);

    /**
     * 根据分析面孔的颜值得到路线图评分
     * @param firstResult
     * @param secondResult
     */
    PathMode getNewSkinColorPathMode(int firstResult,int secondResult);

    /**
     * 根据分析皮肤的色斑得到路线图评分
     */
    PathMode getPigmentPathMode(AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);

    /**
     * 根据分析皮肤的黑头得到路线图评分
     */
    PathMode getBlackHeadPathMode(AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);

    /**
     * 根据分析皮肤滋润补水求质得到路线图评分
     */
    PathMode getMoistPathMode(String userSkin,AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);

    /**
     * 根据分析皮肤控油得到路线图评分
     */
    PathMode getCleanPathMode(MirrorVersionType versionType,AnalysisResultLevel firstResult,AnalysisResultLevel secondResult);

    /**
     * 根据分析皮肤的得分 得到路线图评分
     */
    PathMode getSilkyPathMode(AnalysisResultLevel result);

    /**
     * 根据分析皮肤的得分 得到路线图评分
     */
    PathMode getSunscreenPathMode(AnalysisResultLevel result);

    /**
     * 根据分析皮肤的得分 得到路线图评分
     */
    PathMode getSkinColorPathMode(AnalysisResultLevel result);
    //========end 与缓存相关====================
    String getWaterTipsWithSkinType(String skinType);
}
