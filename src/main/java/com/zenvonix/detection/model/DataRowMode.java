/*
 * Holds one child skin dimension of a detection result. It turns either a raw reading (water and
 * oil) or a ready score (all other dimensions) into a level, description, text colour, progress
 * drawable, background arrays and value range. For water and oil, readings collect in
 * resultValues. startAnalysis averages them into a score and then ranks. Every other dimension is
 * ranked as soon as setScore runs. The class also parses and rebuilds a "points|radii" circle
 * string, and is Parcelable: writeToParcel and CREATOR must keep the same field order.
 */
package com.zenvonix.detection.model;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.AnalysisInterface;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.analysis.LevelEvaluator;

import java.util.ArrayList;
import java.util.List;

public class DataRowMode extends DataMode implements AnalysisInterface, Parcelable {
    ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();  // 分数
    AnalysisResultMapper2 levelAnalysis = new AnalysisResultMapper2(); // 等级 详细说明 进度条背景 标签背景
    /**
     * Used only for water and oil in the moist group, for both the score in setResultValues and
     * the level in analysisRank; each call also passes deviceType, partType and versionType.
     */
    LevelEvaluator moistScoreAnalysis = new LevelEvaluator();
    private ChildDataDimension dataDimension; // 维度分类
    private GroupDataDimension groupDataDimension; // 小类所属大类的维度分类
    /**
     * Readings for water and oil; setValue replaces them with one clamped entry, while callers may
     * add more through the live list from getResultValues, and setResultValues and getValue
     * average them with integer division.
     */
    private List<Integer> resultValues;
    /**
     * Kept in 0..100 by setValue; getValue may overwrite it with the average of several readings.
     */
    private int value;
    /**
     * Constructor defaults, replaced by analysisRank once a level is known; water and oil keep
     * them until startAnalysis runs.
     */
    private int childTextColor;
    private int childProgressDrawable;
    /**
     * After setBackgroundDrawable each array has three entries, and index i of the progress array
     * pairs with index i of the text array.
     */
    private int childProgressBackgrounds[]; // 进度条背景
    private int childTextBackgrounds[]; // 字体背景
    /**
     * Raw text last passed to setCircleResult, or rebuilt by getCircleResult.
     */
    private String circleResult;
    /**
     * The radius and point halves of the circle string, kept as text so they can be parcelled and
     * joined again by getCircleResult.
     */
    private String radiusResult;
    private String locationResult;// for parcel
    private ArrayList<Float> radius; // 半径
    private ArrayList<Point> location;// 坐标
    private TestDeviceType deviceType = TestDeviceType.TestDeviceTypeMirror;
    /**
     * Start as null; writeToParcel calls getCode on them, so they must be set before the object is
     * parcelled.
     */
    private TestPartType partType;
    private MirrorVersionType versionType;
    private String name2;

    /**
     * Empties the readings and zeroes value and score without re-ranking, so level and desc keep
     * their old values. For water or oil, add a reading before startAnalysis, because averaging an
     * empty list divides by zero and throws ArithmeticException.
     */
    public void clearValue() {
        resultValues.clear();
        value = 0;
        score = 0;
    }

    /**
     * Uses the moist group, which drives the moist evaluator branches for water and oil.
     */
    public DataRowMode(ChildDataDimension dataDimension, int result) {
        this(GroupDataDimension.GroupDimensionMoist, dataDimension, result);
    }

    /**
     * Water and oil treat result as a raw reading (setValue clamps it and stores it as the only
     * reading), while every other dimension treats it as a score, and the setScore override ranks
     * it at once. For example, Water with 130 stores value 100 and resultValues [100], and leaves
     * the score untouched.
     */
    public DataRowMode(GroupDataDimension groupDataDimension, ChildDataDimension dataDimension, int result) {
        // Assigned first because the setScore call below may run analysisRank, which branches on
        // the group.
        this.groupDataDimension = groupDataDimension;
        this.childTextColor = Color.parseColor("#808080");
        this.childProgressDrawable = R.drawable.progress_rank1_bg;
        this.circleResult = "";
        // Must exist before the switch, since setValue clears and fills this list.
        this.resultValues = new ArrayList<Integer>();
        // Must be set before the switch: the setScore override switches on it to decide whether to
        // rank.
        this.dataDimension = dataDimension;
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                setValue(result);
                break;
            default:
                setScore(result);
                break;
        }
    }

    /**
     * Averages the readings with integer division, so [40, 55] gives 95 / 2 = 47, then derives
     * score from that average. Water gets a score only in the moist group, and in any other group
     * the score is left as it was. Oil uses the moist evaluator in the moist group and the
     * clean-oil mapping in every other group. Other dimensions leave score unchanged.
     */
    private void setResultValues() {
        int result = 0;
        for (Integer r : resultValues) {
            result += r;
        }
        result = result / resultValues.size();
        switch (dataDimension) {
            case ChildDimensionWater:
                if (groupDataDimension == GroupDataDimension.GroupDimensionMoist) {
                    score = moistScoreAnalysis.evaluateBasicScore(result, deviceType, partType, versionType);
                }
                break;
            case ChildDimensionOil:
                if (groupDataDimension == GroupDataDimension.GroupDimensionMoist) {
                    score = moistScoreAnalysis.evaluateScore(result, deviceType, partType, versionType);
                } else {
                    score = ResultScoreAnalysis.getCleanOilForScore(result);
                }
                break;
        }
    }

    /**
     * Only refreshes the display names; ranking is done by analysisRank from setScore or
     * startAnalysis.
     */
    @Override
    public void analysis() {
        analysisName();
    }

    /**
     * Left empty; level is set inside analysisRank instead.
     */
    @Override
    public void analysisLevel() {
    }

    /**
     * Looks up the localized label for the dimension. name2 gets the same text in every case, and
     * the pore case loads the same string id twice. Dimensions not listed leave name and name2 as
     * they were.
     */
    @Override
    public void analysisName() {
        switch (dataDimension) {
            case ChildDimensionWater:
                name = AppUtils.getString2(R.string.child_type_water);
                name2 = name;
                break;
            case ChildDimensionOil: // 油分
                name = AppUtils.getString2(R.string.child_type_oil);
                name2 = name;
                break;
            case ChildDimensionResidue: // 残留
                name = AppUtils.getString2(R.string.child_type_residue);
                name2 = name;
                break;
            case ChildDimensionGrease:
                name = AppUtils.getString2(R.string.child_type_grease);
                name2 = name;
                break;
            case ChildDimensionBlackHead: // 黑头
                name = AppUtils.getString2(R.string.child_type_blackhead);
                name2 = name;
                break;
            case ChildDimensionPigment: // 色斑
                name = AppUtils.getString2(R.string.child_type_pigment);
                name2 = name;
                break;
            case ChildDimensionSurface:
                name = AppUtils.getString2(R.string.child_type_surface);
                name2 = name;
                break;
            case ChildDimensionDermis:
                name = AppUtils.getString2(R.string.child_type_dermis);
                name2 = name;
                break;
            case ChildDimensionSensitive:
                name = AppUtils.getString2(R.string.child_type_sensitive);
                name2 = name;
                break;
            case ChildDimensionSkinColor:
                name = AppUtils.getString2(R.string.child_type_complexion);
                name2 = name;
                break;
            case ChildDimensionPoreState:
                name = AppUtils.getString2(R.string.child_type_pore_state);
                name2 = name;
                break;
            case ChildDimensionTexture:
                name = AppUtils.getString2(R.string.child_type_texture);
                name2 = name;
                break;
            case ChildDimensionPore:
                name = AppUtils.getString2(R.string.child_type_pore_size);
                name2 = AppUtils.getString2(R.string.child_type_pore_size);
                break;
            case ChildDimensionSunscreen:
                name = AppUtils.getString2(R.string.child_type_sunscreen);
                name2 = name;
                break;
            default:
                break;
        }
    }


    /**
     * Sets level, desc, childTextColor and childProgressDrawable for the current dimension. Water
     * and oil rank the raw value, and their helpers depend on the group. Every other dimension
     * ranks score, and most of them pass score itself to the text, colour and drawable helpers
     * instead of the derived level.
     */
    @Override
    public void analysisRank() {
        switch (dataDimension) {
            // Only the clean group takes the firmness mapping; every other group, not just moist,
            // falls through to the moist evaluator below.
            case ChildDimensionWater:
                if (groupDataDimension == GroupDataDimension.GroupDimensionClean) {
                    level = levelAnalysis.firmnessLevel(value);
                    desc = levelAnalysis.waterText(level);
                    childTextColor = levelAnalysis.waterColor(level);
                    childProgressDrawable = levelAnalysis.waterRankBg(level);
                    break;
                }
                level = moistScoreAnalysis.evaluateBasicLevel(value, deviceType, partType, versionType);
                desc = levelAnalysis.waterText(level);
                childTextColor = levelAnalysis.waterColor(level);
                childProgressDrawable = levelAnalysis.waterRankBg(level);
                break;
            case ChildDimensionOil:
                // Clean-group oil is classified against the same clean table that setRange assigns
                // as the range for that group.
                if (groupDataDimension == GroupDataDimension.GroupDimensionClean) {
                    level = levelAnalysis.classify(value, AnalysisResultMapper2.clean);
                    desc = levelAnalysis.commonOilText(level);
                    childTextColor = levelAnalysis.oilColor(level);
                    childProgressDrawable = levelAnalysis.oilRankBg(level);
                    break;
                }
                level = moistScoreAnalysis.evaluateLevel(value, deviceType, partType, versionType);
                desc = levelAnalysis.oilText(level);
                childTextColor = levelAnalysis.sebumColor(level);
                childProgressDrawable = levelAnalysis.sebumRankBg(level);
                break;
            case ChildDimensionResidue:
                level = levelAnalysis.residueLevel(score);
                desc = levelAnalysis.residueText(score);
                childTextColor = levelAnalysis.residueColor(score);
                childProgressDrawable = levelAnalysis.residueRankBg(score);
                break;
            case ChildDimensionGrease:
                level = levelAnalysis.threeBandLevel((float) score);
                desc = levelAnalysis.greaseText(level);
                childTextColor = levelAnalysis.levelColor(level);
                childProgressDrawable = levelAnalysis.levelRankDrawable(level);
                break;
            case ChildDimensionBlackHead:
                level = levelAnalysis.blackChildLevel((float) score);
                desc = levelAnalysis.blackChildScoreText((float) score);
                childTextColor = levelAnalysis.blackChildColor(score);
                childProgressDrawable = levelAnalysis.blackChildRankBg((float) score);
                break;
            case ChildDimensionPigment:
                level = levelAnalysis.pigmentLevel(score);
                desc = levelAnalysis.pigmentText(score);
                childTextColor = levelAnalysis.pigmentColor(score);
                childProgressDrawable = levelAnalysis.pigmentRankBg(score);
                break;
            // In the new-blackhead group, Surface and Dermis use the blackhead level with
            // level-keyed text, colour and drawable. Otherwise they use the pigment helpers, with
            // Surface taking pigmentLevel.
            case ChildDimensionSurface: {
                if (groupDataDimension == GroupDataDimension.GroupDimensionNewBlackHead) {
                    level = levelAnalysis.blackChildLevel((float) score);
                    desc = levelAnalysis.blackChildText(level);
                    childTextColor = levelAnalysis.levelColorForFlag(level);
                    childProgressDrawable = levelAnalysis.levelRankBg(level);
                    break;
                }
                level = levelAnalysis.pigmentLevel(score);
                desc = levelAnalysis.pigmentText(score);
                childTextColor = levelAnalysis.pigmentColor(score);
                childProgressDrawable = levelAnalysis.pigmentRankBg(score);
            }
            break;

            case ChildDimensionDermis: {
                if (groupDataDimension == GroupDataDimension.GroupDimensionNewBlackHead) {
                    level = levelAnalysis.blackChildLevel((float) score);
                    desc = levelAnalysis.blackChildText(level);
                    childTextColor = levelAnalysis.levelColorForFlag(level);
                    childProgressDrawable = levelAnalysis.levelRankBg(level);
                    break;
                }
                // Dermis takes its level from pigmentGradeLevel with a float score, while its
                // text, colour and drawable still come from the pigment helpers keyed by score.
                level = levelAnalysis.pigmentGradeLevel((float) score);
                desc = levelAnalysis.pigmentText(score);
                childTextColor = levelAnalysis.pigmentColor(score);
                childProgressDrawable = levelAnalysis.pigmentRankBg(score);
            }
            break;

            case ChildDimensionSensitive:
                level = levelAnalysis.sensitivityLevel(score);
                desc = levelAnalysis.sensitivityText(score);
                childTextColor = levelAnalysis.sensitivityColor(score);
                childProgressDrawable = levelAnalysis.sensitivityRankBg(score);
                break;
            // Skin colour also sets rangeImageRes, and its text and range image are chosen by the
            // gradient index divided by 3, so indices 6, 7 and 8 all map to colour type 2.
            case ChildDimensionSkinColor: {
                level = levelAnalysis.wrinkleLevel(score);
                int colorType = levelAnalysis.gradientIndex(score) / 3;
                rangeImageRes = levelAnalysis.defaultBg(colorType);
                desc = levelAnalysis.skinColorText(colorType);
                childTextColor = levelAnalysis.wrinkleColor(score);
                childProgressDrawable = levelAnalysis.wrinkleRankBg(score);
            }
            break;
            case ChildDimensionPore:
                level = levelAnalysis.poreLevel(score);
                desc = levelAnalysis.poreText(score);
                childTextColor = levelAnalysis.poreColor(score);
                childProgressDrawable = levelAnalysis.poreRankBg(score);
                break;
            case ChildDimensionSunscreen:
                level = levelAnalysis.sunscreenLevel(score);
                desc = levelAnalysis.sunscreenText(score);
                childTextColor = levelAnalysis.sunscreenColor(score);
                childProgressDrawable = levelAnalysis.sunscreenRankBg(score);
                break;
            case ChildDimensionTexture:
                level = levelAnalysis.compactnessLevel(score);
                desc = levelAnalysis.compactnessText(score);
                childTextColor = levelAnalysis.compactnessColor(score);
                childProgressDrawable = levelAnalysis.compactnessRankBg(score);
                break;
            case ChildDimensionPoreState:
                level = levelAnalysis.silkinessLevel(score);
                desc = levelAnalysis.silkinessText(score);
                childTextColor = levelAnalysis.silkinessColor(score);
                childProgressDrawable = levelAnalysis.silkinessRankBg(score);
                break;
            // An unlisted dimension gets an empty description, and level and colours keep their
            // previous values.
            default:
                desc = "";
                break;
        }
    }

    /**
     * Chooses the three paired progress and text backgrounds for the dimension. Moist-group oil is
     * high at both ends and low in the middle. Oil in other groups is low, low, high. Water and
     * residue are high, low, low. Grease and every other dimension go from high through middle to
     * low.
     */
    private void setBackgroundDrawable() {
        switch (dataDimension) {
            case ChildDimensionOil:
                if (groupDataDimension == GroupDataDimension.GroupDimensionMoist) {
                    childProgressBackgrounds = new int[3];
                    childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                    childProgressBackgrounds[1] = R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[2] = R.drawable.progress_rank3_bg;

                    childTextBackgrounds = new int[3];
                    childTextBackgrounds[0] = R.drawable.analysis_bar_high_bg;
                    childTextBackgrounds[1] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[2] = R.drawable.analysis_bar_high_bg;
                } else {
                    childProgressBackgrounds = new int[3];
                    childProgressBackgrounds[0] = R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[1] = R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[2] = R.drawable.progress_rank3_bg;

                    childTextBackgrounds = new int[3];
                    childTextBackgrounds[0] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[1] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[2] = R.drawable.analysis_bar_high_bg;
                }

                break;
            case ChildDimensionWater:
            case ChildDimensionResidue:
                childProgressBackgrounds = new int[3];
                childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                childProgressBackgrounds[1] = R.drawable.progress_rank1_bg;
                childProgressBackgrounds[2] = R.drawable.progress_rank1_bg;

                childTextBackgrounds = new int[3];
                childTextBackgrounds[0] = R.drawable.analysis_bar_high_bg;
                childTextBackgrounds[1] = R.drawable.analysis_bar_low_bg;
                childTextBackgrounds[2] = R.drawable.analysis_bar_low_bg;
                break;
            case ChildDimensionGrease:
                childProgressBackgrounds = new int[3];
                childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                childProgressBackgrounds[1] = R.drawable.progress_rank2_bg;
                childProgressBackgrounds[2] = R.drawable.progress_rank1_bg;

                childTextBackgrounds = new int[3];
                childTextBackgrounds[0] = R.drawable.analysis_bar_high_bg;
                childTextBackgrounds[1] = R.drawable.analysis_bar_middle_bg;
                childTextBackgrounds[2] = R.drawable.analysis_bar_low_bg;
                break;
            default:
                childProgressBackgrounds = new int[3];
                childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                childProgressBackgrounds[1] = R.drawable.progress_rank2_bg;
                childProgressBackgrounds[2] = R.drawable.progress_rank1_bg;

                childTextBackgrounds = new int[3];
                childTextBackgrounds[0] = R.drawable.analysis_bar_high_bg;
                childTextBackgrounds[1] = R.drawable.analysis_bar_middle_bg;
                childTextBackgrounds[2] = R.drawable.analysis_bar_low_bg;
                break;
        }
    }

    /**
     * Sets the inherited range array. Water always takes the moist water range for the device,
     * part and version, whatever its group. Oil takes the clean table only in the clean group. Any
     * unlisted dimension gets a fresh [0, 100].
     */
    private void setRange() {
        switch (dataDimension) {
            case ChildDimensionWater:
                range = ResultScoreAnalysis.getMoistWaterForScore(deviceType, partType, versionType);
                break;
            case ChildDimensionOil:
                if (groupDataDimension == GroupDataDimension.GroupDimensionClean) {
                    range = AnalysisResultMapper2.clean;
                } else {
                    range = ResultScoreAnalysis.getMoistOilForScore(deviceType, partType, versionType);
                }
                break;
            case ChildDimensionResidue:
                range = AnalysisResultMapper2.residue;
                break;
            case ChildDimensionGrease:
                range = AnalysisResultMapper2.moisture;
                break;
            case ChildDimensionBlackHead: // 黑头
                range = AnalysisResultMapper2.blackChild;
                break;
            case ChildDimensionPigment: // 色斑
            case ChildDimensionSurface:
            case ChildDimensionDermis:
                range = AnalysisResultMapper2.pigment;
                // This overrides the pigment range set just above, so Surface, Dermis and Pigment
                // all use the blackhead range in the new-blackhead group.
                if (groupDataDimension == GroupDataDimension.GroupDimensionNewBlackHead) {
                    range = AnalysisResultMapper2.blackChild;
                }
                break;
            case ChildDimensionSensitive:
                range = AnalysisResultMapper2.sensitivity;
                break;
            case ChildDimensionSkinColor:
                range = AnalysisResultMapper2.wrinkle;
                break;
            case ChildDimensionPoreState:
                range = AnalysisResultMapper2.silkiness;
                break;
            case ChildDimensionTexture:
                range = AnalysisResultMapper2.compactness2;
                break;
            case ChildDimensionPore:
                range = AnalysisResultMapper2.pore;
                break;
            case ChildDimensionSunscreen:
                range = AnalysisResultMapper2.sunscreen;
                break;
            default:
                range = new float[2];
                range[0] = 0;
                range[1] = 100;
                break;
        }
    }

    /**
     * For water and oil, the score must come from the averaged readings before analysisRank runs,
     * because setScore never ranks those two. Other dimensions were already ranked when their
     * score was set. Names, backgrounds and range are then refreshed for every dimension.
     */
    public void startAnalysis() {
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                setResultValues();
                analysisRank();
                break;
        }
        analysis();
        setBackgroundDrawable();
        setRange();
    }

    public ChildDataDimension getDataDimension() {
        return dataDimension;
    }

    /**
     * Changing the dimension does not re-rank or rename; call setScore or startAnalysis afterwards
     * so the derived fields match.
     */
    public void setDataDimension(ChildDataDimension dataDimension) {
        this.dataDimension = dataDimension;
    }

    /**
     * Clamps to 0..100, so -5 is stored as 0 and 130 as 100, then replaces all earlier readings
     * with this one.
     */
    public void setValue(int value) {
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        this.value = value;
        resultValues.clear();
        resultValues.add(value);
    }

    /**
     * Stores the score through the parent. Water and oil are skipped because they are ranked on
     * value, and only startAnalysis ranks them, after averaging.
     */
    @Override
    public void setScore(int score) {
        super.setScore(score);
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                break;
            default:
                analysisRank();
                break;
        }
    }

    /**
     * Returns the internal list itself, so readings added here are included in later averages;
     * entries added this way are not clamped.
     */
    public List<Integer> getResultValues() {
        return resultValues;
    }

    /**
     * With more than one reading, recomputes the average with integer division and caches it in
     * value, so [60, 71, 80] gives 211 / 3 = 70. With one reading or none, it returns the stored
     * value unchanged.
     */
    public int getValue() {
        if (resultValues.size() > 1) {
            int result = 0;
            for (Integer r : resultValues) {
                result += r;
            }
            result = result / resultValues.size();
            value = result;
        }
        return value;
    }

    public int getChildTextColor() {
        return childTextColor;
    }

    public int[] getChildProgressBackgrounds() {
        return childProgressBackgrounds;
    }

    public int[] getChildTextBackgrounds() {
        return childTextBackgrounds;
    }

    /**
     * Keeps the coordinates exactly as given, with no camera offset.
     */
    public void setCircleResult(String circleResult) {
        setCircleResult(circleResult, false);
    }

    /**
     * Expects "points|radii", with points as "x:y" tokens and radii as float tokens, each token
     * ending in "~". local holds the point tokens and locationStr the radius tokens. If the split
     * does not give exactly two parts, only circleResult is stored: "500:200~|" splits into one
     * part, because Java drops trailing empty strings. For example, "500:200~|3.5~" with
     * isForCamera gives point (20, 70) and radius [3.5]. A null input changes nothing.
     */
    public void setCircleResult(String circleResult, boolean isForCamera) {
        if (circleResult != null) {
            String[] result = circleResult.split("\\|");
            if (result != null && result.length == 2) {
                String[] local = result[0].split("~");
                String[] locationStr = result[1].split("~");
                // Radius
                this.radiusResult = result[1];
                this.locationResult = result[0];
                if (local != null && local.length > 0) {
                    ArrayList<Point> locations = new ArrayList<Point>();
                    for (String value : local) {
                        String[] v = value.split(":");
                        // Tokens without a colon are skipped; a non-numeric coordinate throws
                        // NumberFormatException from parseInt.
                        if (v != null && v.length > 1) {
                            Point p = new Point();
                            p.x = Integer.parseInt(v[0]);
                            p.y = Integer.parseInt(v[1]);
                            // The camera shift is the reverse of the offsets setLocation adds
                            // back, so a point parsed here and passed to setLocation gives the
                            // original text.
                            if (isForCamera) {
                                p.x = p.x - 480;
                                p.y = p.y - 130;
                            }
                            locations.add(p);
                        }
                    }
                    this.location = locations;
                }
                if (locationStr != null && locationStr.length > 0) {
                    ArrayList<Float> radius = new ArrayList<Float>();
                    for (String loc : locationStr) {
                        // Empty tokens are skipped, so a leading or doubled "~" adds no radius.
                        if (loc != null && loc.length() > 0) {
                            radius.add(Float.parseFloat(loc));
                        }
                    }
                    this.radius = radius;
                }
            }
            this.circleResult = circleResult;
        }
    }

    /**
     * Rebuilds the string from the stored halves and adds "|" only when both are non-blank. Radii
     * alone give "3.5~" with no separator. The rebuilt string replaces circleResult.
     */
    public String getCircleResult() {
        StringBuilder result = new StringBuilder();
        if (!StringUtils.isBlank(locationResult)) {
            result.append(locationResult);
        }
        if (!StringUtils.isBlank(radiusResult)) {
            if (result.length() > 0) result.append("|");
            result.append(radiusResult);
        }
        this.circleResult = result.toString();
        return circleResult;
    }

    /**
     * Maps the dimension to the light mode of its source image. Oil, pigment, pore and any other
     * unlisted dimension return an empty string.
     */
    public String getImageType() {
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionSkinColor:
            case ChildDimensionSurface:
            case ChildDimensionTexture:
            case ChildDimensionPoreState:// 白光
                return "white";
            case ChildDimensionSensitive:
            case ChildDimensionDermis: // 偏光
                return "polarized";
            case ChildDimensionResidue:
            case ChildDimensionBlackHead:
            case ChildDimensionGrease: // 紫外
            case ChildDimensionSunscreen: // 紫外
                return "uv";
        }
        return "";
    }

    public ArrayList<Float> getRadius() {
        return radius;
    }

    /**
     * Writes each radius followed by "~", so [3.5, 4.0] becomes "3.5~4.0~". An empty list leaves
     * the previous radiusResult in place but still replaces the list.
     */
    public void setRadius(ArrayList<Float> radius) {
        StringBuilder r = new StringBuilder();
        for (Float rad : radius) {
            r.append(rad);
            r.append("~");
        }
        if (r.length() > 0) {
            this.radiusResult = r.toString();
        }
        this.radius = radius;
    }

    public ArrayList<Point> getLocation() {
        return location;
    }

    /**
     * Adds 480 and 130 back to each point, so (20, 70) becomes "500:200~". This matches the text
     * setCircleResult parsed with isForCamera. An empty list keeps the previous locationResult.
     */
    public void setLocation(ArrayList<Point> locations) {
        StringBuilder l = new StringBuilder();
        for (Point point : locations) {
            l.append(point.x + 480);
            l.append(":");
            l.append(point.y + 130);
            l.append("~");
        }
        if (l.length() > 0) {
            this.locationResult = l.toString();
        }
        this.location = locations;
    }

    public String getName2() {
        return name2;
    }

    public void setDeviceType(TestDeviceType type) {
        this.deviceType = type;
    }

    public TestDeviceType getDeviceType() {
        return deviceType;
    }

    public void setPartType(TestPartType partType) {
        this.partType = partType;
    }

    public void setVersionType(MirrorVersionType versionType) {
        this.versionType = versionType;
    }

    public int getChildProgressDrawable() {
        return childProgressDrawable;
    }

    @Override
    public long getId() {
        return super.getId();
    }

    @Override
    public String toString() {
        return "DataRowMode{" +
                "dataDimension=" + dataDimension +
                ", resultValues=" + resultValues +
                ", value=" + value +
                ", score=" + score +
                ", desc=" + desc +
                ", parentId=" + parentId +
                '}';
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match createFromParcel field for field. The first four ints are read
     * before the object exists, to choose the constructor argument. value is written twice: the
     * first copy feeds the constructor and the second restores the field afterwards. resultValues,
     * level and childProgressDrawable are not written, so on read they hold whatever the
     * constructor produces.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataDimension.getCode());
        dest.writeInt(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.groupDataDimension.getCode());
        dest.writeInt(this.deviceType.getCode());
        dest.writeInt(this.partType.getCode());
        dest.writeInt(this.versionType.getCode());
        dest.writeString(this.name);
        dest.writeString(this.name2);
        dest.writeString(this.desc);
        dest.writeInt(this.open ? 1 : 0);
        dest.writeInt(this.value);
        dest.writeInt(this.childTextColor);
        dest.writeIntArray(this.childProgressBackgrounds);
        dest.writeIntArray(this.childTextBackgrounds);
        dest.writeFloatArray(this.range);
        dest.writeString(this.radiusResult);
        dest.writeString(this.locationResult);
        dest.writeList(this.radius);
        // The point list is written as a generic value so readValue can return it whole, with the
        // points as parcelables.
        dest.writeValue(this.location);
    }

    /**
     * Rebuilds the object through the constructor, so dimensions other than water and oil are
     * ranked again from the parcelled score. desc, colour, backgrounds and range are then replaced
     * with the parcelled values.
     */
    public static final Creator<DataRowMode> CREATOR = new Creator<DataRowMode>() {
        @Override
        public DataRowMode createFromParcel(Parcel source) {
            ChildDataDimension dataDimension = ChildDataDimension.fromCode(source.readInt());
            int value = source.readInt();
            int score = source.readInt();
            GroupDataDimension groupDataDimension = GroupDataDimension.fromCode(source.readInt());
            DataRowMode dataRowMode;
            // Mirrors the constructor rule: water and oil are built from the raw value, and every
            // other dimension from the score.
            switch (dataDimension) {
                case ChildDimensionWater:
                case ChildDimensionOil:
                    dataRowMode = new DataRowMode(groupDataDimension, dataDimension, value);
                    break;
                default:
                    dataRowMode = new DataRowMode(groupDataDimension, dataDimension, score);
                    break;
            }
            dataRowMode.deviceType = TestDeviceType.fromCode(source.readInt());
            dataRowMode.partType = TestPartType.fromCode(source.readInt());
            dataRowMode.versionType = MirrorVersionType.fromCode(source.readInt());
            dataRowMode.name = source.readString();
            dataRowMode.name2 = source.readString();
            dataRowMode.desc = source.readString();
            dataRowMode.open = source.readInt() == 1;
            // The second value overwrites whatever the constructor stored, including any clamping
            // it applied.
            dataRowMode.value = source.readInt();
            dataRowMode.childTextColor = source.readInt();
            dataRowMode.childProgressBackgrounds = source.createIntArray();
            dataRowMode.childTextBackgrounds = source.createIntArray();
            dataRowMode.range = source.createFloatArray();
            dataRowMode.radiusResult = source.readString();
            dataRowMode.locationResult = source.readString();
            // Reads the radii back as a list of Float, using the Float class loader.
            dataRowMode.radius = source.readArrayList(Float.class.getClassLoader());
            dataRowMode.location = (ArrayList<Point>) source.readValue(Point.class.getClassLoader());
            return dataRowMode;
        }

        @Override
        public DataRowMode[] newArray(int size) {
            return new DataRowMode[size];
        }
    };
}
