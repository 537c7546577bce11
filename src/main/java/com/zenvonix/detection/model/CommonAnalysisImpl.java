/*
 * Turns skin-analysis result levels into localized advice text and cached PathMode entries, with
 * methods for black heads, cleanliness, firmness, moisture, pigment, sensitivity, texture, skin
 * color and sunscreen. A private constructor loads one JSON asset per dimension from
 * json/<language>/ into static fields. instance() rebuilds the shared singleton when a required
 * asset is missing or the locale language differs from the one last loaded. Text methods turn the
 * levels into a numeric string key and read a field named by AnalysisType from that entry through
 * getTextForAnalysisType; PathMode methods pick a key in the map the cache manager returns for the
 * dimension, and each ...TextForPathMode method passes that PathMode to getAnalysisText.
 * getPathMode and getForecastText start from a whole DetDataSectionMode, either converting row
 * values into levels or checking row and section levels directly.
 */
package com.zenvonix.detection.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.CacheManagerProvider;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.enums.AnalysisType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only through instance(); the public methods implement InterfaceAnalysis, and the
 * package-private getAnalysisText serves every ...TextForPathMode wrapper.
 */
public class CommonAnalysisImpl implements InterfaceAnalysis {
    /**
     * Converts raw row values and scores into AnalysisResultLevel values; getPathMode is the only
     * method here that uses it, with one conversion method per kind of reading.
     */
    final AnalysisResultMapper2 resultLevelAnalysis = new AnalysisResultMapper2();

    /**
     * Parsed per-language assets shared by all instances; the constructor replaces each one it
     * re-reads, and getTextForAnalysisType, getScoreText and getWaterTipsWithSkinType treat a null
     * object as an empty result.
     */
    private static JSONObject sensitiveDimensionJson;
    private static JSONObject pigmentDimensionJson;
    private static JSONObject blackHeadDimensionJson;
    private static JSONObject moistDimensionJson;
    private static JSONObject cleanDimensionJson;
    private static JSONObject scoreEvaluationJson;
    private static JSONObject skinColorDimensionJson;
    private static JSONObject newSkinColorDimensionJson;
    private static JSONObject sunscreenDimensionJson;
    private static JSONObject firmnessDimensionJson;
    private static JSONObject silkyDimensionJson;
    private static JSONObject adviseDimensionJson;
    /**
     * Shared singleton handed out by instance(); getPathMode also dispatches its lookups through
     * this field rather than through this.
     */
    static InterfaceAnalysis interfaceAnalysis = null;
    /**
     * Language the assets were last loaded for; instance() compares it, ignoring case, with the
     * current LocaleManager language to decide whether to rebuild.
     */
    private String mLastedLang;

    /**
     * Each asset is re-read when the language changed or its field is still null, from
     * json/<language>/<name>.json; with the language "en" the sensitivity asset is
     * json/en/SensitiveResult.json.
     */
    private CommonAnalysisImpl(){
        String systLang = LocaleManager.getInstance().getLanguage();
        // In a new instance mLastedLang is still null, and String.equalsIgnoreCase(null) returns
        // false, so this flag is true on each construction and every asset below is re-read.
        boolean langDidChange = !systLang.equalsIgnoreCase(mLastedLang);

        // One try covers all twelve loads: a JSONException in one asset skips every load after it,
        // leaving those fields at their earlier values, or null on a first load.
        try {
            if(langDidChange || sensitiveDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/SensitiveResult.json");
                // A null or empty read leaves the previously parsed object in place instead of
                // clearing it, so the field can keep text loaded earlier, possibly for another
                // language.
                if (jsonString != null && !jsonString.isEmpty()) {
                    sensitiveDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || pigmentDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/PigmentResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    pigmentDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || skinColorDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/SkinColorResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    skinColorDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || moistDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/MoistResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    moistDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || cleanDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/CleaningResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    cleanDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || blackHeadDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/BlackHeadResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    blackHeadDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || scoreEvaluationJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/scoreEvaluation.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    scoreEvaluationJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || adviseDimensionJson == null) {
                String jsonString = FileUtils.readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/adviseDimension.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    adviseDimensionJson = new JSONObject(jsonString);
                }
            }
            if(langDidChange || sunscreenDimensionJson ==null) {
                String jsonString = FileUtils. readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/SunscreenResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    sunscreenDimensionJson = new JSONObject(jsonString);
                }
            }

            if(langDidChange || firmnessDimensionJson ==null) {
                String jsonString = FileUtils. readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/FirmnessResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    firmnessDimensionJson = new JSONObject(jsonString);
                }
            }

            if(langDidChange || silkyDimensionJson ==null) {
                String jsonString = FileUtils. readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/TextureResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    silkyDimensionJson = new JSONObject(jsonString);
                }
            }

            if(langDidChange || newSkinColorDimensionJson == null){
                String jsonString = FileUtils. readAssetText(AppUtils.getContext(),
                        "json/" + systLang + "/NewSkinColorResult.json");
                if (jsonString != null && !jsonString.isEmpty()) {
                    newSkinColorDimensionJson = new JSONObject(jsonString);
                }
            }
        }
        catch (JSONException e){
            // The failure is only printed; construction still finishes and records the language,
            // so instance() rebuilds on a later call only if one of the fields it checks stayed
            // null.
            e.printStackTrace();
        }

        // Recorded even after a parse failure; instance() reads it to detect a language switch.
        mLastedLang = systLang;
    }

    enum JsonTypeString {
        JsonTypeClean, JsonTypeBlackHead, JsonTypePigment,
        JsonTypeSensitive, JsonTypeMoist, JsonTypeScore
    }

    /**
     * Looks up the entry under key, such as "0", "1" or "2", then returns its string field chosen
     * by analysisType; for example key "2" with AnalysisTypeMeasures returns that entry's
     * "Measures" value, and optString gives "" when the field is absent.
     */
    private String getTextForAnalysisType(JSONObject jsonObject, AnalysisType analysisType, String key) {
        if(jsonObject != null) {
            switch (analysisType) {
                case AnalysisTypeAnalysis://解析
                    return jsonObject.optJSONObject(key).optString("Analysis");
                case AnalysisTypeMeasures://改善措施
                    return jsonObject.optJSONObject(key).optString("Measures");
                case AnalysisTypePreventionMeasures://预防措施
                    return jsonObject.optJSONObject(key).optString("Preventive");
                case AnalysisTypeNursingAdvice://护理建议
                    return jsonObject.optJSONObject(key).optString("NursingAdvice");
                case AnalysisTypeLifeAdvice://生活建议
                    return jsonObject.optJSONObject(key).optString("LifeAdvice");
                case AnalysisTypeProductsChoice://产品选择
                    return jsonObject.optJSONObject(key).optString("ProductsChoice");
            }
        }
        // Reached for a null object and for analysis types outside the six handled above, such as
        // the text and title types that getAnalysisText serves.
        return "";
    }

    /**
     * Lazily creates or replaces the singleton: it rebuilds when there is none, when any of the
     * eleven listed assets is null, or when the stored instance is a CommonAnalysisImpl whose
     * recorded language differs from the current one. adviseDimensionJson is not among the checks,
     * so a missing advice asset alone does not trigger a rebuild, and no locking is done here.
     */
    public static InterfaceAnalysis instance(){
        // The instanceof test guards the cast, since the static field is typed as the interface
        // and only CommonAnalysisImpl records a language.
        if(interfaceAnalysis == null
                || sensitiveDimensionJson==null
                || pigmentDimensionJson == null
                || blackHeadDimensionJson == null
                || moistDimensionJson == null
                || cleanDimensionJson == null
                || skinColorDimensionJson == null
                || sunscreenDimensionJson == null
                || firmnessDimensionJson == null
                || silkyDimensionJson == null
                || newSkinColorDimensionJson == null
                ||scoreEvaluationJson == null
                || (interfaceAnalysis instanceof CommonAnalysisImpl
                        && !LocaleManager.getInstance().getLanguage().equalsIgnoreCase(((CommonAnalysisImpl) interfaceAnalysis).mLastedLang))
                ) {
            // Because the assets are static, anyone still holding the previous instance reads the
            // newly loaded text as well.
            interfaceAnalysis = new CommonAnalysisImpl();
        }
        return interfaceAnalysis;
    }

    /**
     * Reads text for display-oriented analysis types from a PathMode instead of the JSON assets; a
     * null pathMode, or any analysis type without a case here, returns "".
     */
    String getAnalysisText(AnalysisType analysisType, PathMode pathMode, int index) {
        String analysisText = "";
        if(pathMode != null) {
            switch (analysisType) {
                case AnalysisTypeText37:
                    // The guard checks the list size, not index, so callers must pass an index
                    // below the size; a list of two or fewer entries leaves the result empty.
                    if (pathMode.getTopText() != null && pathMode.getTopText().size() > 2)
                        analysisText = pathMode.getTopText().get(index);
                    break;
                case AnalysisTypeText39:
                    // Needs at least one entry; index is again not bounded by the guard.
                    if (pathMode.getText() != null && pathMode.getText().size() > 0)
                        analysisText = pathMode.getText().get(index);
                    break;
                case AnalysisTypeTextImage1:
                    // Takes the first analysis entry; index is ignored by both image types.
                    if (pathMode.getAnalysisText() != null && pathMode.getAnalysisText().size() > 0)
                        analysisText = pathMode.getAnalysisText().get(0);
                    break;
                case AnalysisTypeTextImage2:
                    // Prefers the second entry and falls back to the first when there is no second
                    // entry or it is blank; with the list ["A"] the result is "A".
                    if (pathMode.getAnalysisText() != null && pathMode.getAnalysisText().size() > 1)
                        analysisText = pathMode.getAnalysisText().get(1);
                    if(StringUtils.isBlank(analysisText)) {//没有第二条时取第一条
                        if (pathMode.getAnalysisText() != null && pathMode.getAnalysisText().size() > 0)
                            analysisText = pathMode.getAnalysisText().get(0);
                    }
                    break;
                case AnalysisTypeTextTitle:
                    // The title is returned as is, without the "" default the other branches keep.
                    analysisText = pathMode.getTitle();
                    break;
            }
        }
        return analysisText;
    }

    /**
     * Selects only on poreLevel: Good gives key "0", Middle "1" and any other level "2";
     * blackHeadLevel does not affect the choice.
     */
    @Override
    public PathMode getBlackHeadPathMode(AnalysisResultLevel poreLevel, AnalysisResultLevel blackHeadLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionBlackHead);
        if (poreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){
            return dicMap.get("0");
        }else if (poreLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){
            return dicMap.get("1");
        }else{
            return dicMap.get("2");
        }
    }

    /**
     * Uses the same poreLevel keys as getBlackHeadPathMode. For AnalysisTypeAnalysis the chosen
     * text's "##" placeholder is then filled from blackHeadLevel: Good inserts the high wording,
     * Middle the middle wording, any other level the low wording. Example: Middle pores with a Bad
     * black-head level read entry "1" and replace "##" with analysis_pore_replace_low.
     */
    @Override
    public String getBlackHeadText(AnalysisType analysisType, AnalysisResultLevel poreLevel, AnalysisResultLevel blackHeadLevel) {
        String resultStr = "";
        if (poreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){
            resultStr = getTextForAnalysisType(blackHeadDimensionJson, analysisType, "0");
            if(analysisType == AnalysisType.AnalysisTypeAnalysis) {
                if(blackHeadLevel == AnalysisResultLevel.AnalysisResultGoodLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_high));
                }
                else if(blackHeadLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_middle));
                }
                else {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_low));
                }
            }
        }
        else if (poreLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){
            resultStr = getTextForAnalysisType(blackHeadDimensionJson, analysisType, "1");
            if(analysisType == AnalysisType.AnalysisTypeAnalysis) {
                if(blackHeadLevel == AnalysisResultLevel.AnalysisResultGoodLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_high));
                }
                else if(blackHeadLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_middle));
                }
                else {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_low));
                }
            }
        }
        else{//bad
            resultStr = getTextForAnalysisType(blackHeadDimensionJson, analysisType, "2");
            if(analysisType == AnalysisType.AnalysisTypeAnalysis) {
                if(blackHeadLevel == AnalysisResultLevel.AnalysisResultGoodLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_high));
                }
                else if(blackHeadLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_middle));
                }
                else {
                    resultStr = replaceString(analysisType, resultStr, "##",
                            AppUtils.getString2(R.string.analysis_pore_replace_low));
                }
            }
        }

        return resultStr;
    }

    /**
     * Feeds the PathMode chosen by getBlackHeadPathMode into getAnalysisText, so the same levels
     * select the same entry as the text-free lookup.
     */
    @Override
    public String getBlackHeadTextForPathMode(AnalysisType analysisType, AnalysisResultLevel poreLevel, AnalysisResultLevel blackHeadLevel, int index) {
        return getAnalysisText(analysisType, this.getBlackHeadPathMode(poreLevel, blackHeadLevel), index);
    }

    /**
     * Picks one of four keys from whether oil and coarseness are each Good.
     * MirrorVersionTypeSecond uses 3 minus the key the other versions use: both Good gives "1"
     * normally and "2" for the second version, both not Good gives "3" versus "0".
     */
    @Override
    public PathMode getCleanPathMode(MirrorVersionType versionType, AnalysisResultLevel oilLevel, AnalysisResultLevel coarseLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionClean);
        if (oilLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//油脂指标良好
            if (coarseLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//粗糙度指标良好
                return dicMap.get(versionType == MirrorVersionType.MirrorVersionTypeSecond ? "2": "1");
            }else {//其它
                return dicMap.get(versionType == MirrorVersionType.MirrorVersionTypeSecond ? "3": "0");
            }
        }
        else{//其它
            if (coarseLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//粗糙度指标良好
				return dicMap.get(versionType == MirrorVersionType.MirrorVersionTypeSecond ? "1": "2");
            }else {//其它等级
				return dicMap.get(versionType == MirrorVersionType.MirrorVersionTypeSecond ? "0": "3");
            }
        }
    }

    /**
     * Keys follow coarseness first: Good coarseness reads "3" for Bad or Middle oil and "1"
     * otherwise, non-Good coarseness reads "2" for Bad or Middle oil and "0" otherwise. The text
     * does not vary with mirror version.
     */
    @Override
    public String getCleanText(AnalysisType analysisType, AnalysisResultLevel oilLevel, AnalysisResultLevel coarseLevel) {
        String resultStr = "";
        // Example: Good coarseness and Middle oil with AnalysisTypeAnalysis read entry "3" and
        // replace "##" with analysis_oil_replace_middle; for other analysis types replaceString
        // returns the entry's text unchanged.
        if (coarseLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//粗糙度指标良好
            if (oilLevel == AnalysisResultLevel.AnalysisResultBadLevel){//油脂指标bad
                resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "3");
                resultStr = replaceString(analysisType, resultStr, "##",
                        AppUtils.getString2(R.string.analysis_oil_replace_low));
            }else if (oilLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//油脂中等
				resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "3");
                resultStr = replaceString(analysisType, resultStr, "##",
                        AppUtils.getString2(R.string.analysis_oil_replace_middle));
            }else{//其它
                resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "1");
            }
        }else {//粗糙度指标不是良好
            if (oilLevel == AnalysisResultLevel.AnalysisResultBadLevel){//油脂指标bad
                resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "2");
                resultStr = replaceString(analysisType, resultStr, "##",
                        AppUtils.getString2(R.string.analysis_oil_replace_low));
            }else if (oilLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//油脂中等
			    resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "2");         
                resultStr = replaceString(analysisType, resultStr, "##",
                        AppUtils.getString2(R.string.analysis_oil_replace_middle));
            }else{//其它
				resultStr = getTextForAnalysisType(cleanDimensionJson, analysisType, "0");
            }
        }
        return resultStr;
    }

    /**
     * Unlike getCleanText, the result depends on versionType, because getCleanPathMode switches
     * key layout on it.
     */
    @Override
    public String getCleanTextForPathMode(MirrorVersionType versionType, AnalysisType analysisType, AnalysisResultLevel oilLevel, AnalysisResultLevel coarseLevel, int index) {
        return getAnalysisText(analysisType, this.getCleanPathMode(versionType, oilLevel, coarseLevel), index);
    }


    /**
     * Good gives "0", Middle "1", any other level "2".
     */
    @Override
    public PathMode getCompactnessPathMode(AnalysisResultLevel firmnessLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionCompactness);
        if (firmnessLevel == AnalysisResultLevel.AnalysisResultGoodLevel){
            return dicMap.get("0");
        }else if (firmnessLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){
            return dicMap.get("1");
        }else{
            return dicMap.get("2");
        }
    }

    /**
     * Keys run opposite to getCompactnessPathMode: Bad reads "0" here but selects "2" there, and
     * Good or any other level reads "2" here.
     */
    @Override
    public String getCompactnessText(AnalysisType analysisType, AnalysisResultLevel firmnessLevel) {
        if (firmnessLevel == AnalysisResultLevel.AnalysisResultBadLevel)
            return getTextForAnalysisType(firmnessDimensionJson, analysisType, "0");
        else if (firmnessLevel == AnalysisResultLevel.AnalysisResultMiddleLevel)
            return getTextForAnalysisType(firmnessDimensionJson, analysisType, "1");
        else
            return getTextForAnalysisType(firmnessDimensionJson, analysisType, "2");
    }

    @Override
    public String getCompactnessTextForPathMode(AnalysisType analysisType, AnalysisResultLevel firmnessLevel, int index) {
        return getAnalysisText(analysisType, this.getCompactnessPathMode(firmnessLevel), index);
    }

    /**
     * Builds at most one forecast per section type. Row-based cases look rows up by
     * ChildDataDimension code, and the remaining cases use the section's overall level. The result
     * is empty when sectionMode is null, its type has no case, a needed row is absent or no
     * condition matches.
     */
    @Override
    public HashMap<String, String> getForecastText(DetDataSectionMode sectionMode) {
        HashMap<String, String> dict = new HashMap<>();
        if(sectionMode != null){
            SparseArray<DataRowMode> rowModes = sectionMode.getRowModes();
            switch (sectionMode.getSectionType()){
                case GroupDimensionClean://清洁度
                    if(rowModes != null) {
                        DataRowMode coarseRowMode = rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());//粗糙度
                        DataRowMode oilRowMode = rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());//油脂
                        // The first branch needs both rows Good; the second covers Good or Middle
                        // oil with non-Good coarseness. Bad oil, and Middle oil with Good
                        // coarseness, add nothing.
                        if (oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel &&//油脂指标良好
                                coarseRowMode != null && coarseRowMode.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel) {//粗糙度指标良好
                            dict.put("text", AppUtils.getString2(R.string.forecast_cleaning_one));
							dict.put("path", "forecast_cleaning_one");
                        }else if ((oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel && //油脂指标良好
								coarseRowMode != null && coarseRowMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel ) || //粗糙度指标不良好
								(oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultMiddleLevel &&//油脂指标中等
								coarseRowMode != null && coarseRowMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel ))//粗糙度指标不良好
						{
                            dict.put("text", AppUtils.getString2(R.string.forecast_cleaning_two));
							dict.put("path", "forecast_cleaning_two");
                        }
                    }
                    break;
                    // Only the row under ChildDimensionBlackHead is consulted; a missing row adds
                    // nothing, and any non-Good level adds the forecast.
                    case GroupDimensionBlackHead://黑头
                        if(rowModes != null) {
                            DataRowMode poreRowMode = rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                            if (poreRowMode != null && poreRowMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {
                                dict.put("text", AppUtils.getString2(R.string.forecast_blackHead_one));
								dict.put("path", "forecast_blackbead_one");
                            }

                        }
                        break;
                    case GroupDimensionMoist://水分含量
                        if(rowModes != null) {
                            DataRowMode waterRowMode = rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());//水分
                            DataRowMode oilRowMode = rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());//油脂
                            // && binds tighter than ||, so this tests Bad oil with any water
                            // level, or Middle oil with Bad water.
                            if (oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel || //油脂指标为不好
                                    oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultMiddleLevel &&//油脂指标为中
                                            waterRowMode != null && waterRowMode.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel) {//水分指标为不好
                                dict.put("text", AppUtils.getString2(R.string.forecast_moist_one));
								dict.put("path", "forecast_moist_one");
                            }else if (oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel && //油脂指标良好
                                    waterRowMode != null && waterRowMode.getLevel() != AnalysisResultLevel.AnalysisResultBadLevel ){
                                // Reached for Good oil with water present and not Bad. Middle oil
                                // with water not Bad matches no branch, so Middle oil with Middle
                                // water returns an empty map.
                                dict.put("text", AppUtils.getString2(R.string.forecast_moist_two));
								dict.put("path", "forecast_moist_two");
                            }else if (oilRowMode != null && oilRowMode.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel && //油脂指标良好
                                    waterRowMode != null && waterRowMode.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel){
                                dict.put("text", AppUtils.getString2(R.string.forecast_moist_three));
								dict.put("path", "forecast_moist_three");
                            }
                        }
                        break;

                case GroupDimensionPigment://色素性疾患
                    if(rowModes !=null) {
                        DataRowMode sRowMode = rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());//表层
                        DataRowMode dRowMode = rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());//真皮
                        // Either row alone is enough: a present, non-Good surface or dermis row
                        // adds the pigment forecast, so Good surface with Middle dermis still
                        // produces it.
                        if (sRowMode != null && sRowMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel ||
                                dRowMode != null && dRowMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//非良好
                            dict.put("text", AppUtils.getString2(R.string.forecast_pigment_one));
							dict.put("path", "forecast_pigment_one");
                        }
                    }
                    break;
                case GroupDimensionSensitive://皮肤敏感度
                    String skinTypeName = AppUtils.getSkin();
                    // Only these skin types get a sensitivity forecast; any other value from
                    // getSkin adds nothing. This case checks the section's overall level, not its
                    // rows.
                    if(skinTypeName.equalsIgnoreCase("dry") ||
                            skinTypeName.equalsIgnoreCase("neutral") ||
                            skinTypeName.equalsIgnoreCase("oil") ||
                            skinTypeName.equalsIgnoreCase("mixOil")) {
                        if (sectionMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//非良好
                            dict.put("text", AppUtils.getString2(R.string.forecast_sensitive_one));
							dict.put("path", "forecast_sensitive_one");
                        }
                    }
                    break;
                // This and the next three cases ignore rows and test only the section's own level,
                // so a section without rows can still produce a forecast.
                case GroupDimensionSkinColor://皮肤暗沉度
                    if (sectionMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//不是良好
                        dict.put("text", AppUtils.getString2(R.string.forecast_skinColor_one));
						dict.put("path", "forecast_skincolor_one");
                    }
                    break;
                case GroupDimensionSunscreens://防晒能力
                    if (sectionMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//不是良好
                        dict.put("text", AppUtils.getString2(R.string.forecast_sunscreen_one));
						dict.put("path", "forecast_sunscreen_one");
                    }
                    break;
                case GroupDimensionSilky://皮肤细滑度
                    if (sectionMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//不是良好
                        dict.put("text", AppUtils.getString2(R.string.forecast_silky_one));
						dict.put("path", "forecast_silky_one");
                    }
                    break;
                case GroupDimensionCompactness://紧致度
                    if (sectionMode.getLevel() != AnalysisResultLevel.AnalysisResultGoodLevel) {//不是良好
                        dict.put("text", AppUtils.getString2(R.string.forecast_compactness_one));
						dict.put("path", "forecast_compactness_one");
                    }
                    break;
            }
        }
        // Callers get a new map on each call, either empty or holding exactly the keys "text" and
        // "path".
        return dict;
    }

    /**
     * Chooses on levels only; skinTypeName does not affect the result. Checks run in order: Bad
     * water gives "0"; Middle water with Bad oil "1"; Good water with Bad oil "3"; Good water with
     * other oil "4"; everything else, such as Middle water with Middle oil, "2".
     */
    @Override
    public PathMode getMoistPathMode(String skinTypeName, AnalysisResultLevel oilLevel, AnalysisResultLevel waterLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionMoist);
        if (waterLevel == AnalysisResultLevel.AnalysisResultBadLevel){//水分bad
            return dicMap.get("0");
        }else if (waterLevel == AnalysisResultLevel.AnalysisResultMiddleLevel && oilLevel == AnalysisResultLevel.AnalysisResultBadLevel){//皮肤水分中等，皮肤油脂差
            return dicMap.get("1");
        }else if (oilLevel == AnalysisResultLevel.AnalysisResultBadLevel && waterLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//皮肤水分很好，皮肤油脂差
            return dicMap.get("3");
        }else if (oilLevel != AnalysisResultLevel.AnalysisResultBadLevel && waterLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//皮肤水分很好，皮肤油脂其他
            return dicMap.get("4");
        }else{
            return dicMap.get("2");
        }
    }

    /**
     * The level parameters come water then oil here, the reverse of getMoistPathMode's oil then
     * water. Sensitive skin with Good oil returns key "4" before the table below is consulted,
     * whatever the water level.
     */
    @Override
    public String getMoistText(AnalysisType analysisType, String skinTypeName, AnalysisResultLevel waterLevel, AnalysisResultLevel oilLevel) {
        if("sensitive".equalsIgnoreCase(skinTypeName)){//敏感肌
            if(oilLevel == AnalysisResultLevel.AnalysisResultGoodLevel){
				return getTextForAnalysisType(moistDimensionJson, analysisType, "4");
            }
        }

        String resultStr = "";
        // Taken together: Bad oil reads "0" with any water level; Middle oil reads "1" with Bad
        // water and "2" otherwise; Good oil reads "4" with Bad water and "3" otherwise.
        if (waterLevel == AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultBadLevel){//皮肤水分含量为差,皮肤油脂含量为差
            resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "0");
        }else if (waterLevel == AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {//皮肤水分含量为差,皮肤油脂含量为中
            resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "1");
        }else if (waterLevel == AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//皮肤水分含量为差,皮肤油脂含量为好
			resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "4");
        }else if (waterLevel != AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultBadLevel){//皮肤水分指标不为差,皮肤油脂指标为差
            resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "0");
        }else if (waterLevel != AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//皮肤水分指标不为差,皮肤油脂指标为中
            resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "2");
        }else if (waterLevel != AnalysisResultLevel.AnalysisResultBadLevel && oilLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//皮肤水分指标不为差,皮肤油脂指标为好
			resultStr = getTextForAnalysisType(moistDimensionJson, analysisType, "3");
        }

        // An oil level outside Bad, Middle and Good matches no branch and leaves "".
        return resultStr;
    }

    @Override
    public String getMoistTextForPathMode(AnalysisType analysisType, String skinTypeName, AnalysisResultLevel oilLevel, AnalysisResultLevel waterLevel, int index) {
        return getAnalysisText(analysisType, this.getMoistPathMode(skinTypeName, oilLevel, waterLevel), index);
    }

    /**
     * Keys the skin-color map, the same GroupDimensionSkinColor map getSkinColorPathMode uses, by
     * the decimal form of skinColor, so 3 looks up "3". hemoglobin is not used, and a null map
     * from the cache manager yields null.
     */
    @Override
    public PathMode getNewSkinColorPathMode(int skinColor, int hemoglobin) {
        Map<String, PathMode> pathModeMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionSkinColor);
        if(pathModeMap != null){
            return pathModeMap.get(String.valueOf(skinColor));
        }
        return null;
    }

    @Override
    public String getNewSkinColorText(AnalysisType analysisType, int skinColor, int hemoglobin) {
        // Only two entries are read: skinColor 0 or 1 reads "0", any other value, including
        // negatives, reads "1"; hemoglobin is unused.
        return skinColor == 0 || skinColor == 1 ?
				getTextForAnalysisType(newSkinColorDimensionJson, analysisType, "0"):
				getTextForAnalysisType(newSkinColorDimensionJson, analysisType, "1");
    }

    @Override
    public String getNewSkinColorTextForPathMode(AnalysisType analysisType, int skinColor, int hemoglobin, int index) {
        return this.getAnalysisText(analysisType, this.getNewSkinColorPathMode(skinColor, hemoglobin), index);
    }

    /**
     * Derives levels from a section's rows and returns the matching PathMode for moisture,
     * sensitivity, black heads, pigment, skin color and cleanliness. Other section types, a null
     * section and a section without rows return null. A missing row leaves its reading at 0 before
     * conversion.
     */
    @Override
    public PathMode getPathMode(DetDataSectionMode sectionMode) {
        if(sectionMode != null) {
            GroupDataDimension groupDimension = sectionMode.getSectionType();
            SparseArray<DataRowMode> rowModes = sectionMode.getRowModes();
            // An empty row array ends here with null even for types that a case below would
            // handle.
            if(rowModes != null && rowModes.size() > 0) {
                switch (groupDimension) {
                    case GroupDimensionMoist://水分含量
                        // Moisture readings and the clean oil reading come from getValue; every
                        // other reading here comes from getScore.
                        int oilp = 0;
                        int firn = 0;
                        DataRowMode moistRowMode1 = rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());//水分
                        if (moistRowMode1 != null) {
                            firn = moistRowMode1.getValue();
                        }
                        DataRowMode moistRowMode2 = rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());//油脂
                        if (moistRowMode2 != null) {
                            oilp = moistRowMode2.getValue();
                        }
                        // The raw numbers become levels here; the thresholds belong to
                        // AnalysisResultMapper2.
                        AnalysisResultLevel moistFirnessLevel = resultLevelAnalysis.firmnessLevel(firn);//皮肤水分
                        AnalysisResultLevel moistOilLevel = resultLevelAnalysis.oilLevel(oilp);//皮肤油脂
                        // Moisture and sensitivity both need a current user; without one the case
                        // breaks out and the method returns null.
                        if (AppUtils.getUser() != null) {
                            String skinTypeName = AppUtils.getSkin();//皮肤类型
                            return interfaceAnalysis.getMoistPathMode(skinTypeName, moistFirnessLevel, moistOilLevel);
                        }
                        break;
                    case GroupDimensionSensitive://皮肤敏感度
                        DataRowMode sensitiveRowMode = rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                        float sv = 0;
                        if( sensitiveRowMode != null) {
                            sv = sensitiveRowMode.getScore();
                        }
                        AnalysisResultLevel sensitivityLevel = resultLevelAnalysis.sensitivityLevel(sv);//敏感度
                        if (AppUtils.getUser() != null) {
                            String skinTypeName = AppUtils.getSkin();//皮肤类型
                            return interfaceAnalysis.getSensitivePathMode(skinTypeName, sensitivityLevel);
                        }
                        break;

                    case GroupDimensionBlackHead://黑头
                        float bblackChildScore = 0;
                        float blpCount = 0;                     

                        DataRowMode spotRowMode = rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                        if (spotRowMode != null) {
                            bblackChildScore = spotRowMode.getScore();
                        }
                        
                        DataRowMode freckleRowMode = rowModes.get(ChildDataDimension.ChildDimensionPore.getCode());
                        if (freckleRowMode != null) {
                            blpCount = freckleRowMode.getScore();
                        }
                        AnalysisResultLevel blDermisScoreLevel = resultLevelAnalysis.blackChildLevel(bblackChildScore);
                        AnalysisResultLevel blSurfaceGradeLevel = resultLevelAnalysis.poreLevel(blpCount);
                        return interfaceAnalysis.getBlackHeadPathMode(blDermisScoreLevel, blSurfaceGradeLevel);

                    case GroupDimensionPigment://色素性疾患
                        float dermisScore = 0;
                        float CorneumGrade = 0;

                        DataRowMode dremsisRowMode = rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                        if (dremsisRowMode != null) {
                            dermisScore = dremsisRowMode.getScore();
                        }
                        DataRowMode sCorneumRowMode = rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                        if (sCorneumRowMode != null) {
                            CorneumGrade = sCorneumRowMode.getScore();
                        }
                        AnalysisResultLevel dermisScoreLevel = resultLevelAnalysis.pigmentScoreLevelB(dermisScore);
                        AnalysisResultLevel surfaceGradeLevel = resultLevelAnalysis.pigmentGradeLevel(CorneumGrade);
                        return interfaceAnalysis.getPigmentPathMode(surfaceGradeLevel, dermisScoreLevel);

                    case GroupDimensionSkinColor://皮肤暗沉度
                        float skinColorPoints = 0;

                        DataRowMode skinColorRowMode1 = rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                        if (skinColorRowMode1 != null) {
                            skinColorPoints = skinColorRowMode1.getScore();
                        }
                        AnalysisResultLevel skinColorLevel = resultLevelAnalysis.wrinkleLevel(skinColorPoints);
                        return interfaceAnalysis.getSkinColorPathMode(skinColorLevel);
                    case GroupDimensionClean://清洁度
                        float oilValue = 0;
                        float residueScore = 0;
                        DataRowMode oilRowMode = rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());//油脂
                        if (oilRowMode != null) {
                            oilValue = oilRowMode.getValue();
                        }
                        DataRowMode coarseRowMode = rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());//粗糙度
                        if (coarseRowMode != null) {
                            residueScore = coarseRowMode.getScore();
                        }
                        AnalysisResultLevel oilLevel = resultLevelAnalysis.oilLevel(oilValue);//油脂
                        AnalysisResultLevel coarseLevel = resultLevelAnalysis.residueLevel(residueScore);//粗糙度
                        // The only case that passes the section's mirror version, which
                        // getCleanPathMode uses to choose between its two key layouts.
                        return interfaceAnalysis.getCleanPathMode(sectionMode.getVersionType(), oilLevel, coarseLevel);
                }
            }
        }
        return null;
    }

    /**
     * Four Good/non-Good combinations: both Good gives "0", only dermis non-Good "2", only surface
     * non-Good "3", both non-Good "1".
     */
    @Override
    public PathMode getPigmentPathMode(AnalysisResultLevel surfaceGradeLevel, AnalysisResultLevel dermisScoreLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionPigment);
        if (surfaceGradeLevel == AnalysisResultLevel.AnalysisResultGoodLevel &&//表层良好
                dermisScoreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//真皮良好
            return dicMap.get("0");
        }else{
            if (surfaceGradeLevel == AnalysisResultLevel.AnalysisResultGoodLevel &&//表层良好
                    dermisScoreLevel != AnalysisResultLevel.AnalysisResultGoodLevel){//真皮不是良好
                return dicMap.get("2");
            }else if (surfaceGradeLevel != AnalysisResultLevel.AnalysisResultGoodLevel &&//表层不是良好
                    dermisScoreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//真皮是良好
                return dicMap.get("3");
            }else if (surfaceGradeLevel != AnalysisResultLevel.AnalysisResultGoodLevel &&//表层不是良好
                    dermisScoreLevel != AnalysisResultLevel.AnalysisResultGoodLevel){//真皮不为良好
                return dicMap.get("1");
            }
        }

        return null;
    }

    /**
     * Uses the same four keys as getPigmentPathMode, so the text and the PathMode describe the
     * same combination.
     */
    @Override
    public String getPigmentText(AnalysisType analysisType, AnalysisResultLevel surfaceGradeLevel, AnalysisResultLevel dermisScoreLevel) {
        if (surfaceGradeLevel == AnalysisResultLevel.AnalysisResultGoodLevel &&//表层良好
                dermisScoreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//真皮良好
            return getTextForAnalysisType(pigmentDimensionJson, analysisType, "0");
        }else{
            if (surfaceGradeLevel == AnalysisResultLevel.AnalysisResultGoodLevel &&//表层良好
                    dermisScoreLevel != AnalysisResultLevel.AnalysisResultGoodLevel){//真皮不是良好
                return getTextForAnalysisType(pigmentDimensionJson, analysisType, "2");
            }else if (surfaceGradeLevel != AnalysisResultLevel.AnalysisResultGoodLevel &&//表层不是良好
                    dermisScoreLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//真皮是良好
                return getTextForAnalysisType(pigmentDimensionJson, analysisType, "3");
            }else if (surfaceGradeLevel != AnalysisResultLevel.AnalysisResultGoodLevel &&//表层不是良好
                    dermisScoreLevel != AnalysisResultLevel.AnalysisResultGoodLevel){//真皮不为良好
                return getTextForAnalysisType(pigmentDimensionJson, analysisType, "1");
            }
        }

        return "";
    }

    @Override
    public String getPigmentTextForPathMode(AnalysisType analysisType, AnalysisResultLevel surfaceGradeLevel, AnalysisResultLevel dermisScoreLevel, int index) {
        return this.getAnalysisText(analysisType, this.getPigmentPathMode(surfaceGradeLevel, dermisScoreLevel), index);
    }

    /**
     * The score string itself is the key into scoreEvaluation.json; optString returns "" for an
     * unknown score, and a missing asset also yields "".
     */
    @Override
    public String getScoreText(String score) {
        if(scoreEvaluationJson != null){
            return scoreEvaluationJson.optString(score);
        }
        return "";
    }

    /**
     * Middle gives "1", Bad "2", Good or any other level "0"; skinTypeName is unused.
     */
    @Override
    public PathMode getSensitivePathMode(String skinTypeName, AnalysisResultLevel sensitivityLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionSensitive);
        if (sensitivityLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//中
            return dicMap.get("1");
        }else if (sensitivityLevel == AnalysisResultLevel.AnalysisResultBadLevel){//差
            return dicMap.get("2");
        }else{//良好
            return dicMap.get("0");
        }
    }

    /**
     * Good reads "2" for every skin type; any other level reads "1" for oil or mixOil skin,
     * compared without case, and "0" otherwise, so path and text keys differ for the same level.
     */
    @Override
    public String getSensitiveText(AnalysisType analysisType, String skinTypeName, AnalysisResultLevel sensitivityLevel) {
        if (sensitivityLevel == AnalysisResultLevel.AnalysisResultGoodLevel)//皮肤敏感度良好
            return getTextForAnalysisType(sensitiveDimensionJson, analysisType, "2");
            //皮肤敏感度其它并且油性肌肤
        else if (("oil".equalsIgnoreCase(skinTypeName) || "mixOil".equalsIgnoreCase(skinTypeName)))
            return getTextForAnalysisType(sensitiveDimensionJson, analysisType, "1");
        else
            return getTextForAnalysisType(sensitiveDimensionJson, analysisType, "0");
    }

    @Override
    public String getSensitiveTextForPathMode(AnalysisType analysisType, String skinTypeName, AnalysisResultLevel sensitivityLevel, int index) {
        return this.getAnalysisText(analysisType, this.getSensitivePathMode(skinTypeName, sensitivityLevel), index);
    }

    /**
     * Good gives "0", Middle "1", any other level "2".
     */
    @Override
    public PathMode getSilkyPathMode(AnalysisResultLevel poresLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionSilky);
        if (poresLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//良好
            return dicMap.get("0");
        }else if (poresLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//中
            return dicMap.get("1");
        }else{//bad
            return dicMap.get("2");
        }
    }

    /**
     * Keys run opposite to getSilkyPathMode: Bad reads "0", Good or any other level reads "2".
     */
    @Override
    public String getSilkyText(AnalysisType analysisType, AnalysisResultLevel poresLevel) {
        if (poresLevel == AnalysisResultLevel.AnalysisResultBadLevel)//细滑度差
            return getTextForAnalysisType(silkyDimensionJson, analysisType, "0");
        else if (poresLevel == AnalysisResultLevel.AnalysisResultMiddleLevel)//细滑度中
            return getTextForAnalysisType(silkyDimensionJson, analysisType, "1");
        else//细滑度良好
            return getTextForAnalysisType(silkyDimensionJson, analysisType, "2");
    }

    @Override
    public String getSilkyTextForPathMode(AnalysisType analysisType, AnalysisResultLevel poresLevel, int index) {
        return this.getAnalysisText(analysisType, this.getSilkyPathMode(poresLevel), index);
    }

    /**
     * Good gives "0", Middle "1", any other level "2".
     */
    @Override
    public PathMode getSkinColorPathMode(AnalysisResultLevel skinColorLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionSkinColor);
        if (skinColorLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//良好
            return dicMap.get("0");
        }else if (skinColorLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//中
            return dicMap.get("1");
        }else{//bad
            return dicMap.get("2");
        }
    }

    /**
     * Unlike the texture, sunscreen and compactness texts, keys here follow the path order: Good
     * or any other level reads "0", Middle "1", Bad "2".
     */
    @Override
    public String getSkinColorText(AnalysisType analysisType, AnalysisResultLevel skinColorLevel) {
        if (skinColorLevel == AnalysisResultLevel.AnalysisResultBadLevel)//皮肤暗沉度差
            return getTextForAnalysisType(skinColorDimensionJson, analysisType, "2");
        else if (skinColorLevel == AnalysisResultLevel.AnalysisResultMiddleLevel)//皮肤暗沉度中
            return getTextForAnalysisType(skinColorDimensionJson, analysisType, "1");
        else//皮肤暗沉度良好
            return getTextForAnalysisType(skinColorDimensionJson, analysisType, "0");
    }

    @Override
    public String getSkinColorTextForPathMode(AnalysisType analysisType, AnalysisResultLevel skinColorLevel, int index) {
        return this.getAnalysisText(analysisType, this.getSkinColorPathMode(skinColorLevel), index);
    }

    /**
     * Good gives "0", Middle "1", any other level "2".
     */
    @Override
    public PathMode getSunscreenPathMode(AnalysisResultLevel skinColorLevel) {
        Map<String, PathMode> dicMap = CacheManagerProvider.getCacheManager().getPathModeForTestType(GroupDataDimension.GroupDimensionSunscreens);
        if (skinColorLevel == AnalysisResultLevel.AnalysisResultGoodLevel){//良好
            return dicMap.get("0");
        }else if (skinColorLevel == AnalysisResultLevel.AnalysisResultMiddleLevel){//中
            return dicMap.get("1");
        }else{//bad
            return dicMap.get("2");
        }
    }

    /**
     * Keys run opposite to getSunscreenPathMode: Bad reads "0", Good or any other level reads "2".
     */
    @Override
    public String getSunscreenText(AnalysisType analysisType, AnalysisResultLevel skinColorLevel) {
        if (skinColorLevel == AnalysisResultLevel.AnalysisResultBadLevel)//防晒能力差
            return getTextForAnalysisType(sunscreenDimensionJson, analysisType, "0");
        else if (skinColorLevel == AnalysisResultLevel.AnalysisResultMiddleLevel)//防晒能力中
            return getTextForAnalysisType(sunscreenDimensionJson, analysisType, "1");
        else//防晒能力良好
            return getTextForAnalysisType(sunscreenDimensionJson, analysisType, "2");
    }

    @Override
    public String getSunscreenTextForPathMode(AnalysisType analysisType, AnalysisResultLevel skinColorLevel, int index) {
        return this.getAnalysisText(analysisType, this.getSunscreenPathMode(skinColorLevel), index);
    }

    /**
     * Reads the "watertips" object of adviseDimension.json: oilSensitive uses the "sensitive" tip,
     * and any other skin type uses its own key, compared exactly. A missing advice asset returns
     * "".
     */
    @Override
    public String getWaterTipsWithSkinType(String skinType) {
        String waterTip = "";
        if(adviseDimensionJson != null){
            JSONObject waterTipobj = adviseDimensionJson.optJSONObject("watertips");
            if(waterTipobj != null){
                if ("oilSensitive".equalsIgnoreCase(skinType)){
                    waterTip = waterTipobj.optString("sensitive");
                }else {
                    waterTip = waterTipobj.optString(skinType);
                }
            }
            // Covers both an unknown skin type and a key whose value is empty, since optString
            // returns "" in either case; the "neutral" tip is then used.
            if(TextUtils.isEmpty(waterTip)){
                waterTip = waterTipobj.optString("neutral");
            }
        }
        return waterTip;
    }

    /**
     * Replaces every literal occurrence of oldStr, not a regular expression, and only for
     * AnalysisTypeAnalysis; any other type gets allStr back unchanged, which lets callers pass
     * every analysis type through it.
     */
    public String replaceString(AnalysisType analysisType, String allStr, String oldStr, String newStr){
        if (analysisType == AnalysisType.AnalysisTypeAnalysis) {
            allStr = allStr.replace(oldStr,newStr);
        }
        return allStr;
    }
}
