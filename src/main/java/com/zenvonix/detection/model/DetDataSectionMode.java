/*
 * Holds one grouped skin-test section: its child rows keyed by dimension code, the images taken
 * for it, and the score, level, description, background, path mode and text map computed from
 * those rows. A caller supplies rows through setRowModes, which stamps device, part and version
 * onto each row. startAnalysis then calls startAnalysis on every row, draws a random text variant,
 * sets the name and runs analysisRank. analysisRank reads one or two child scores for the
 * section's dimension and fills every result field. Image helpers route locations, radii and
 * circle results to the child row that matches an image type or position. Sections sort by level
 * or by dimension order, and they cross component boundaries as a Parcelable whose write and read
 * order must stay identical.
 */
package com.zenvonix.detection.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.AnalysisInterface;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.constant.DetectionLabels;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.analysis.path.BlackHeadAnalyzer;
import com.zenvonix.detection.analysis.path.CleaningAnalyzer;
import com.zenvonix.detection.analysis.path.CompactnessAnalyzer;
import com.zenvonix.detection.analysis.path.MoistAnalyzer;
import com.zenvonix.detection.analysis.path.MuscleAgeAnalyzer;
import com.zenvonix.detection.analysis.path.SimpleBlackHeadAnalyzer;
import com.zenvonix.detection.analysis.path.PigmentAnalyzer;
import com.zenvonix.detection.analysis.path.SensitiveAnalyzer;
import com.zenvonix.detection.analysis.path.SilkyPathModel;
import com.zenvonix.detection.analysis.path.SkinColorV2PathModel;
import com.zenvonix.detection.analysis.path.SunscreenPathModel;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.enums.AnalysisType;
import com.zenvonix.detection.enums.MirrorCheckType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Score, level, desc, name, rangeImageRes, part, device, versionType, dimensionType, open, id and
 * testDate are inherited fields that this class assigns and parcels. The AnalysisInterface methods
 * overridden below are driven in a fixed order by startAnalysis.
 */
public class DetDataSectionMode extends DetTrackDataMode implements AnalysisInterface, Parcelable {
    private int userId;
    /**
     * Combines one or two child scores into the section score. It is used only inside
     * analysisRank, with one calculate method per dimension.
     */
    final ResultScoreAnalysis resultScoreAnalysis = new ResultScoreAnalysis();
    /**
     * Maps scores to result levels, description strings and background resources. It is exposed
     * through getResultLevelAnalysis so callers use the same mapping rules as this section.
     */
    final AnalysisResultMapper2 resultLevelAnalysis = new AnalysisResultMapper2();
    /**
     * Child rows keyed by a ChildDataDimension code, not by position. The field stays null until
     * setRowModes or the parcel creator sets it, and analysisRank computes nothing while it is
     * null or empty.
     */
    private SparseArray<DataRowMode> rowModes;
    /**
     * Images for this section in the order they were added. loadDataCircleResult reads index 0,
     * and for pigment also index 1, so the add order decides which child row gets which circle
     * result.
     */
    private List<DataImageMode> dataImageModeList;


    /**
     * Image paths for the analysis view. addAnalysisImageMode skips blank paths, and the Clean
     * branch of analysisRank empties the list when its level is good.
     */
    private List<String> analysisImageModeList;
    /**
     * Starts as the check type passed to the constructor (fast by default). It is overwritten by
     * setCheckType or by the parcel creator.
     */
    private MirrorCheckType checkType;
    /**
     * Set at construction and carried through the parcel. No other shown method reads it.
     */
    private boolean showImage;
    private boolean analysisImageDraw;

    /**
     * Text map that the screen reads by fixed keys: Text37, TextTitle, Text39, TextAnalysisImage1
     * and TextAnalysisImage2 from the path analyzers, plus six advice keys that are reset to
     * empty. The map is never cleared, so a key that a run does not write keeps its earlier value.
     */
    private HashMap<String, String> hashMapAnalysis;
    /**
     * For two-child sections this is the larger of the two child level values; for single-child
     * sections it is the section level value. It is parcelled. Note that getSortLevel derives its
     * value from rangeImageRes rather than returning this field.
     */
    private int sortLevel;

    /**
     * Field initialisers run before the constructor body, so the locale language is already here
     * when the constructor probes the assets. The constructor may replace it with "en" for this
     * instance only.
     */
    String lng = LocaleManager.getInstance().getLanguage();
    /**
     * The text path that the dimension's analyzer chose for the latest params. It is parcelled and
     * exposed through getPathMode.
     */
    private PathMode pathMode;
    /**
     * Text variant index in the range 0 to 2, passed into every params build. It is parcelled so
     * that a restored section keeps the same variant until startAnalysis draws a new one.
     */
    private int random;

    /**
     * Uses the mirror device, the fast check type and showImage true.
     */
    public DetDataSectionMode(GroupDataDimension dimensionType) {
        this(dimensionType, TestDeviceType.TestDeviceTypeMirror, true);
    }

    /**
     * Uses the mirror device and the fast check type, with a caller-chosen showImage.
     */
    public DetDataSectionMode(GroupDataDimension dimensionType,boolean showImage) {
        this(dimensionType, TestDeviceType.TestDeviceTypeMirror, showImage);
    }

    /**
     * The parcel creator enters through this overload; it keeps showImage true until the parcelled
     * value overwrites it.
     */
    public DetDataSectionMode(GroupDataDimension dimensionType, TestDeviceType deviceType) {
        this(dimensionType, deviceType, true);
    }

    /**
     * Every shorter overload ends here, with the fast check type as the default.
     */
    public DetDataSectionMode(GroupDataDimension dimensionType, TestDeviceType deviceType, boolean showImage) {
        this(dimensionType, deviceType, MirrorCheckType.MirrorCheckTypeFast, showImage);
    }

    /**
     * Every instance, including those the parcel creator builds, runs this body, so each one
     * performs an asset read and sets default part, version and user id before any caller or
     * parcel value replaces them.
     */
    public DetDataSectionMode(GroupDataDimension dimensionType, TestDeviceType deviceType, MirrorCheckType checkType, boolean showImage) {
        // Builds the asset path from the current language to test whether a localized sensitive
        // path-model file exists.
        String fileName = "json/pathModel/" + lng + "/CN_sensitive.json";
        String res = FileUtils.readAssetText(AppUtils.getContext(), fileName);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty asset switches
        // this instance to English. For example, if lng is "fr" and the file under the "fr" folder
        // reads as empty, lng becomes "en".
        if (TextUtils.isEmpty(res)) {
            lng = "en";
        }

        // Device, part and version are only stored here. setRowModes later copies them onto each
        // row, so rows added afterwards pick up these defaults.
        this.device =deviceType;
        this.checkType = checkType;
        // The cheek part and the first mirror version are defaults; setPart changes the part and
        // reruns the whole analysis.
        this.part = TestPartType.TestPartTypeCheek;
        this.versionType = MirrorVersionType.MirrorVersionTypeFirst;
        this.dimensionType = dimensionType;
        this.showImage = showImage;
        // The lists and the map are created up front so the add methods, analysisRank and the
        // parcel writer can use them without null checks. rowModes is left null until it is set.
        analysisImageModeList = new ArrayList<>();
        dataImageModeList = new ArrayList<>();
        hashMapAnalysis = new HashMap<>();
        // Captured once at construction. The parcel creator overwrites it with the parcelled id,
        // and setUserId can change it later.
        userId = AppUtils.getUserId();
    }

    /**
     * 分析name  必须要重写
     */
    @Override
    public void analysisName() {
        // Sets only the display name from the dimension. Scores and levels are produced separately
        // by analysisRank.
        name = DetectionLabels.getDimensionName(dimensionType);
    }

    /**
     * Intentionally empty: each branch of analysisRank sets the level itself.
     */
    @Override
    public void analysisLevel() {

    }


    /**
     * Math.random returns a value in [0, 1); multiplying by 3 and truncating gives 0, 1 or 2. For
     * example, 0.72 × 3 = 2.16 becomes 2, and 0.30 × 3 = 0.9 becomes 0. A new draw happens on
     * every startAnalysis.
     */
    public void buildRandom() {
        this.random = (int) (Math.random() * 3);
    }

    /**
     * 分析顺序排名
     */
    @Override
    public void analysisRank() {

        // Both values stay 0 when a branch does not assign them or when the child row is absent,
        // so a missing child is scored as 0.
        float firstValue = 0;
        float secondValue = 0;

        // Stays null when rowModes is empty, when the dimension is not handled, or in the Moist
        // branch without a user or a mirror device.
        AnalysisParams params = null;
        // When there are no rows the switch is skipped entirely: score, level, desc, background,
        // sortLevel and pathMode keep their previous values, and only the six advice keys below
        // are reset.
        if (rowModes != null && rowModes.size() > 0) {
            // Each branch follows the same steps: read child scores by dimension code, combine
            // them into score, derive level, desc, rangeImageRes and sortLevel, build params, pick
            // pathMode, then fetch texts by analysis type into hashMapAnalysis.
            switch (dimensionType) {
                case GroupDimensionClean:
                    // SparseArray.get returns null for an absent key, so the ternary falls back to
                    // 0 instead of calling getScore on null.
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionGrease.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionGrease.getCode()).getScore() : 0;
                    secondValue = rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode()).getScore() : 0;

                    // The section score combines grease and residue, and the level comes from that
                    // combined score through threeBandLevel, while the background depends only on
                    // the two child levels.
                    score = resultScoreAnalysis.calculateCleanScoreWith(firstValue, secondValue);
                    level = resultLevelAnalysis.threeBandLevel(score);
                    desc = resultLevelAnalysis.cleanText(level);
                    // The two children use different mappings: residue goes through residueLevel,
                    // while grease uses the same threeBandLevel as the section score.
                    AnalysisResultLevel secondLevel = resultLevelAnalysis.residueLevel(secondValue);
                    AnalysisResultLevel firstLevel = resultLevelAnalysis.threeBandLevel(firstValue);

                    // Takes the larger level value of the two children. For example, a first-child
                    // value of 1 and a second-child value of 2 give 2, which then selects the
                    // background through fromValue.
                    sortLevel = Math.max(firstLevel.getValue(), secondLevel.getValue());
                    rangeImageRes = resultLevelAnalysis.levelBg(AnalysisResultLevel.fromValue(sortLevel));

                    // The params carry the version, both child levels and the random variant.
                    // Later calls pass params again with a different analysis type set, so every
                    // text lookup sees the same levels and variant.
                    params = AnalysisParams.CleanParams.Build.create()
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37)
                            .buildVersionType(versionType)
                            .buildOneLevel(firstLevel)
                            .buildTwoLevel(secondLevel)
                            .buildRandom(random);
                    // The path mode is chosen from the same level and variant inputs that the text
                    // lookups below use.
                    pathMode = CleaningAnalyzer.getInstance().getPathMode(params);

                    String text37 = CleaningAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String title = CleaningAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    // Text37 and TextTitle are written on every Clean run, whatever the level.
                    hashMapAnalysis.put("Text37", text37);
                    hashMapAnalysis.put("TextTitle", title);

                    // Compares sortLevel, not the section level. When it is good, no image texts
                    // or Text39 are fetched, so those keys keep any values from an earlier run.
                    if (sortLevel == AnalysisResultLevel.AnalysisResultGoodLevel.getValue()) {
                        //代表分析结果为优的情况
                        if (analysisImageModeList!=null){
                            // The null check matters because the parcel creator replaces this list
                            // with whatever readArrayList returns.
                            analysisImageModeList.clear();
                        }
                    } else {
                        //代表分析结果不好的情况
                        String TextAnalysisImage1 = CleaningAnalyzer.getInstance().getPathText(params
                                .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                        String TextAnalysisImage2 = CleaningAnalyzer.getInstance().getPathText(params
                                .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));

                        String TextAnalysisText39 = CleaningAnalyzer.getInstance().getPathText(params
                                .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                        // These three keys are written only when the Clean result is not good.
                        hashMapAnalysis.put("TextAnalysisImage1", TextAnalysisImage1);
                        hashMapAnalysis.put("TextAnalysisImage2", TextAnalysisImage2);
                        hashMapAnalysis.put("Text39", TextAnalysisText39);
                    }
                    break;
                // Two children, black head and pore. Unlike Clean, all five texts are fetched on
                // every run.
                case GroupDimensionBlackHead:
                    //获取两个类别的item数据
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode()).getScore() : 0;
                    secondValue = rowModes.get(ChildDataDimension.ChildDimensionPore.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionPore.getCode()).getScore() : 0;

                    //计算分数
                    score = resultScoreAnalysis.calculateBlackHeadScoreWith(firstValue, secondValue);

                    // The first level comes from blackChildLevel applied to firstValue, and the
                    // second from poreLevel applied to secondValue. Both feed sortLevel, the
                    // background and the params.
                    AnalysisResultLevel pore_level = resultLevelAnalysis.blackChildLevel(firstValue);
                    AnalysisResultLevel blackHead_level = resultLevelAnalysis.poreLevel(secondValue);
                    //描述等级
                    sortLevel = Math.max(pore_level.getValue(), blackHead_level.getValue());
                    //根据等级显示描述
                    desc = resultLevelAnalysis.blackHeadText(AnalysisResultLevel.fromValue(sortLevel));
                    //背景色取上面两条的背景色
                    rangeImageRes = resultLevelAnalysis.levelBg(AnalysisResultLevel.fromValue(sortLevel));

                    // The params carry both child levels and the variant; the analysis type is set
                    // later, per text.
                    params = AnalysisParams.BlackHeadParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(pore_level)
                            .buildTwoLevel(blackHead_level)
                            .buildRandom(random);
                    // BlackHeadAnalyzer supplies both the path mode and the texts for this
                    // dimension.
                    pathMode = BlackHeadAnalyzer.getInstance().getPathMode(params);

                    String blackHeadText37 = BlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String blackHeadTextTitle = BlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", blackHeadText37);
                    hashMapAnalysis.put("TextTitle", blackHeadTextTitle);

                    // Image texts and Text39 are fetched regardless of level here, so they are
                    // always overwritten for this dimension.
                    String blackHeadTextImage1 = BlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String blackHeadTextImage2 = BlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String blackHeadText39 = BlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", blackHeadText39);
                    hashMapAnalysis.put("TextAnalysisImage1", blackHeadTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", blackHeadTextImage2);

                    //以总的分数确定等级
                    level = resultLevelAnalysis.blackChildScoreLevel((float) score);
                    // The section level is set last, from the combined score. Nothing earlier in
                    // this branch reads it, so its position has no effect on the texts.
                    break;
                // Same flow as BlackHead, but it reads the surface and dermis rows and queries
                // SimpleBlackHeadAnalyzer with the BlackHead params type.
                case GroupDimensionNewBlackHead:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode()).getScore() : 0;
                    secondValue = rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode()).getScore() : 0;

                    //计算分数
                    score = resultScoreAnalysis.calculateBlackHeadScoreWith(firstValue, secondValue);

                    AnalysisResultLevel pore2_level = resultLevelAnalysis.blackChildLevel(firstValue);
                    AnalysisResultLevel blackHead2_level = resultLevelAnalysis.poreLevel(secondValue);
                    //描述等级
                    sortLevel = Math.max(pore2_level.getValue(), blackHead2_level.getValue());
                    //根据等级显示描述
                    desc = resultLevelAnalysis.blackHeadText(AnalysisResultLevel.fromValue(sortLevel));
                    //背景色取上面两条的背景色
                    rangeImageRes = resultLevelAnalysis.levelBg(AnalysisResultLevel.fromValue(sortLevel));

                    params = AnalysisParams.BlackHeadParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(pore2_level)
                            .buildTwoLevel(blackHead2_level)
                            .buildRandom(random);
                    // The params come from the BlackHead builder, and the path mode and texts come
                    // from the simple analyzer.
                    pathMode = SimpleBlackHeadAnalyzer.getInstance().getPathMode(params);

                    String simpleBlackHeadText37 = SimpleBlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String simpleBlackHeadTextTitle = SimpleBlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", simpleBlackHeadText37);
                    hashMapAnalysis.put("TextTitle", simpleBlackHeadTextTitle);

                    String simpleBlackHeadTextImage1 = SimpleBlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String simpleBlackHeadTextImage2 = SimpleBlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String simpleBlackHeadText39 = SimpleBlackHeadAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", simpleBlackHeadText39);
                    hashMapAnalysis.put("TextAnalysisImage1", simpleBlackHeadTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", simpleBlackHeadTextImage2);
                    //以总的分数确定等级
                    level = resultLevelAnalysis.blackChildScoreLevel((float) score);
                    break;
                // Combines the surface and dermis child scores, then reconciles the result with a
                // separate pigment child row.
                case GroupDimensionPigment:
                    //表面色斑
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode()).getScore() : 0;
                    //深层色斑
                    secondValue = rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode()).getScore() : 0;

                    // Assigned through this.score. The reconciliation below may still replace it
                    // before desc and level read it.
                    this.score = resultScoreAnalysis.calculatePigmentScoreWith(firstValue, secondValue);

                    // When the pigment row exists, the two values are synced. A combined score of
                    // 0 takes the row's score (for example, 65 becomes the section score), while a
                    // non-zero combined score is written into the row (for example, 72 replaces
                    // the row's score). An absent row leaves the combined score unchanged.
                    DataRowMode childMode = rowModes.get(ChildDataDimension.ChildDimensionPigment.getCode());
                    if (childMode != null) {
                        if (this.score == 0) {
                            this.score = childMode.getScore();
                        } else {
                            childMode.setScore(this.score);
                        }
                    }
                    // The description and, later, the section level both read the reconciled
                    // score, so they agree with the pigment row.
                    desc = resultLevelAnalysis.pigmentText(this.score);
                    //表面色斑 等级
                    AnalysisResultLevel surface_level = resultLevelAnalysis.pigmentScoreLevelB(firstValue);
                    //深层色斑 等级
                    AnalysisResultLevel dermis_level = resultLevelAnalysis.pigmentGradeLevel(secondValue);
                    //描述等级
                    sortLevel = Math.max(surface_level.getValue(), dermis_level.getValue());
                    //背景色取上面两条的背景色
                    rangeImageRes = resultLevelAnalysis.levelBg(AnalysisResultLevel.fromValue(sortLevel));

                    // The params use the surface and dermis child levels, not the section level.
                    params = AnalysisParams.PigmentParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(surface_level)
                            .buildTwoLevel(dermis_level)
                            .buildRandom(random);
                    // The pigment analyzer chooses the path mode from the two child levels and the
                    // variant.
                    pathMode = PigmentAnalyzer.getInstance().getPathMode(params);

                    String pigmentText37 = PigmentAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String pigmentTextTitle = PigmentAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", pigmentText37);
                    hashMapAnalysis.put("TextTitle", pigmentTextTitle);

                    String pigmentTextImage1 = PigmentAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String pigmentTextImage2 = PigmentAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String pigmentText39 = PigmentAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", pigmentText39);
                    hashMapAnalysis.put("TextAnalysisImage1", pigmentTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", pigmentTextImage2);
                    // The section level comes from the reconciled score, not from sortLevel.
                    level = resultLevelAnalysis.pigmentScoreLevel(this.score);

                    break;
                // Single child. Background and level come from the section score, while the
                // description is chosen from the raw child score firstValue.
                case GroupDimensionSensitive:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode()).getScore() : 0;

                    this.score = resultScoreAnalysis.calculateSensitiveScoreWith(firstValue);
                    // The background is picked directly from the score rather than through
                    // levelBg, as the two-child branches do.
                    rangeImageRes = resultLevelAnalysis.sensitivityBgForScore(this.score);
                    //描述信息
                    desc = resultLevelAnalysis.sensitivityText(firstValue);

                    // This level only feeds the params. The section level below comes from a
                    // different mapping, sensitivityScoreLevel.
                    AnalysisResultLevel sensitive_level = resultLevelAnalysis.sensitivityLevel(this.score);

                    params = AnalysisParams.SensitiveParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(sensitive_level)
                            .buildRandom(random);
                    // SensitiveAnalyzer picks the path mode from the single sensitivity level and
                    // the variant.
                    pathMode = SensitiveAnalyzer.getInstance().getPathMode(params);

                    String sensitivityText37 = SensitiveAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String sensitivityTextTitle = SensitiveAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", sensitivityText37);
                    hashMapAnalysis.put("TextTitle", sensitivityTextTitle);

                    String sensitivityTextImage1 = SensitiveAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String sensitivityTextImage2 = SensitiveAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String sensitivityText39 = SensitiveAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", sensitivityText39);
                    hashMapAnalysis.put("TextAnalysisImage1", sensitivityTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", sensitivityTextImage2);

                    // For single-child dimensions, sortLevel simply mirrors the section level
                    // value.
                    level = resultLevelAnalysis.sensitivityScoreLevel(score);
                    //分析结果等级
                    sortLevel = level.getValue();
                    break;
                // Both levels start as bad, so a missing water or oil row counts as bad for the
                // background, the description and the params.
                case GroupDimensionMoist:
                    AnalysisResultLevel waterLevel = AnalysisResultLevel.AnalysisResultBadLevel;
                    AnalysisResultLevel oilLevel = AnalysisResultLevel.AnalysisResultBadLevel;
                    DataRowMode waterDataRow = rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                    if (waterDataRow != null) {
                        firstValue = waterDataRow.getScore();
                        // The level is classified from the row's raw value and its range, while
                        // firstValue keeps the row's score for the section score.
                        waterLevel = resultLevelAnalysis.classify(waterDataRow.getValue(),waterDataRow.getRange());
                    }
                    // The oil row follows the same rule as water: its score feeds secondValue and
                    // its value and range feed oilLevel.
                    DataRowMode oilDataRow = rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
                    if (oilDataRow != null) {
                        secondValue = oilDataRow.getScore();
                        oilLevel = resultLevelAnalysis.classify(oilDataRow.getValue(),oilDataRow.getRange());
                    }

                    // The section score uses the two child scores; a missing row contributes 0.
                    this.score = resultScoreAnalysis.calculateMoistScoreWith(firstValue, secondValue);
                    // The background and the description are chosen from the pair of water and oil
                    // levels, not from the combined score.
                    rangeImageRes = resultLevelAnalysis.combinedBg(waterLevel, oilLevel);
                    desc = resultLevelAnalysis.moistureText(waterLevel, oilLevel);

                    // Path mode and texts are refreshed only when a current user exists and the
                    // device is the mirror. Otherwise pathMode and the text keys keep their
                    // previous values and params stays null.
                    if (GeneralUtil.getCurrentUser() != null) {
                        // The user's skin string is added to the params, so the texts can vary by
                        // skin as well as by level.
                        String skin2 = AppUtils.getSkin();
                        if (device == TestDeviceType.TestDeviceTypeMirror) {
                            params = AnalysisParams.MoistParams.Build.create().
                                    buildVersionType(versionType)
                                    .buildOneLevel(waterLevel)
                                    .buildTwoLevel(oilLevel)
                                    .buildSkin(skin2)
                                    .buildRandom(random);
                            pathMode = MoistAnalyzer.getInstance().getPathMode(params);

                            String analysis37 = MoistAnalyzer.getInstance().getPathText(params
                                    .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                            String analysisTitle = MoistAnalyzer.getInstance().getPathText(params
                                    .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                            hashMapAnalysis.put("Text37", analysis37);
                            hashMapAnalysis.put("TextTitle", analysisTitle);

                            String analysisImage1 = MoistAnalyzer.getInstance().getPathText(params
                                    .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                            String analysisImage2 = MoistAnalyzer.getInstance().getPathText(params
                                    .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                            String analysisText39 = MoistAnalyzer.getInstance().getPathText(params
                                    .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                            hashMapAnalysis.put("Text39", analysisText39);
                            hashMapAnalysis.put("TextAnalysisImage1", analysisImage1);
                            hashMapAnalysis.put("TextAnalysisImage2", analysisImage2);
                        }
                    }

                    // The section level uses brightnessLevel on the combined score, and sortLevel
                    // copies it.
                    level = resultLevelAnalysis.brightnessLevel(score);
                    sortLevel = level.getValue();
                    break;
                // Both skin-color dimensions share one child row and the V2 path model.
                case GroupDimensionSkinColor:
                case GroupDimensionSkinColorV2:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode()).getScore() : 0;

                    this.score = resultScoreAnalysis.calculateSkinColorScoreWith(firstValue);

                    // Integer division groups gradient indexes into bands of three. For example,
                    // index 7 gives 7 / 3 = 2, and index 2 gives 0.
                    int scoreLevel = resultLevelAnalysis.gradientIndex(this.score)/3;

                    // The background and the description are keyed by this band number rather than
                    // by a result level.
                    rangeImageRes = resultLevelAnalysis.defaultBg(scoreLevel);

                    desc = resultLevelAnalysis.skinColorText(scoreLevel);

                    // The params carry the skin-color band instead of one or two result levels.
                    params = AnalysisParams.SkinColorV2Params.Build.create()
                            .buildSkinColorLevel(scoreLevel)
                            .buildVersionType(versionType)
                            .buildRandom(random);
                    pathMode = SkinColorV2PathModel.getInstance().getPathMode(params);

                    String skinColorV2PathModelText37 = SkinColorV2PathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String skinColorV2PathModelTextTitle = SkinColorV2PathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", skinColorV2PathModelText37);
                    hashMapAnalysis.put("TextTitle", skinColorV2PathModelTextTitle);

                    String skinColorV2PathModelTextImage1 = SkinColorV2PathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String skinColorV2PathModelTextImage2 = SkinColorV2PathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String skinColorV2PathModelText39 = SkinColorV2PathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", skinColorV2PathModelText39);
                    hashMapAnalysis.put("TextAnalysisImage1", skinColorV2PathModelTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", skinColorV2PathModelTextImage2);

                    // The section level is mapped from the score with wrinkleBandLevel, and
                    // sortLevel copies it.
                    level = resultLevelAnalysis.wrinkleBandLevel(score);

                    sortLevel = level.getValue();
                    break;

                // Both sunscreen dimensions read the same sunscreen child and share one path
                // model.
                case GroupDimensionSunscreens:
                case GroupDimensionNewSunscreens:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionSunscreen.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionSunscreen.getCode()).getScore() : 0;

                    this.score = resultScoreAnalysis.calculateSunscreenScoreWith(firstValue);

                    rangeImageRes = resultLevelAnalysis.sunscreenBg(this.score);

                    desc = resultLevelAnalysis.sunscreenText(this.score);

                    // The score is mapped three ways: background, description and this params
                    // level. The section level uses a fourth mapping, sunscreenScoreLevel.
                    AnalysisResultLevel resultLevel = resultLevelAnalysis.sunscreenLevel(this.score);

                    params = AnalysisParams.SunscreenParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(resultLevel)
                            .buildRandom(random);
                    // SunscreenPathModel picks the path mode from the sunscreen level and the
                    // variant.
                    pathMode = SunscreenPathModel.getInstance().getPathMode(params);

                    String sunscreenPathModelText37 = SunscreenPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String sunscreenPathModelTextTitle = SunscreenPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", sunscreenPathModelText37);
                    hashMapAnalysis.put("TextTitle", sunscreenPathModelTextTitle);

                    String sunscreenPathModelTextImage1 = SunscreenPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String sunscreenPathModelTextImage2 = SunscreenPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String sunscreenPathModelText39 = SunscreenPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", sunscreenPathModelText39);
                    hashMapAnalysis.put("TextAnalysisImage1", sunscreenPathModelTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", sunscreenPathModelTextImage2);

                    // sortLevel mirrors this score-based level.
                    level = resultLevelAnalysis.sunscreenScoreLevel(this.score);
                    sortLevel = level.getValue();
                    break;
                // Single child, pore state, scored with the pore-state calculation.
                case GroupDimensionSilky:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode()).getScore() : 0;

                    this.score = resultScoreAnalysis.calculatePoreStateScoreWith(firstValue);

                    rangeImageRes = resultLevelAnalysis.silkinessBg(this.score);

                    desc = resultLevelAnalysis.silkinessText(this.score);

                    // This level feeds only the params; the section level below uses
                    // silkinessScoreLevel.
                    AnalysisResultLevel silkinessLevel = resultLevelAnalysis.silkinessLevel(
                            this.score);

                    // A plain AnalysisParams is used here instead of a dimension-specific builder,
                    // carrying the version, one level and the variant.
                    params = new AnalysisParams().
                            buildVersionType(versionType)
                            .buildOneLevel(silkinessLevel)
                            .buildRandom(random);
                    // SilkyPathModel picks the path mode from the one silkiness level and the
                    // variant.
                    pathMode = SilkyPathModel.getInstance().getPathMode(params);

                    String silkyPathModelText37 = SilkyPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String silkyPathModelTextTitle = SilkyPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", silkyPathModelText37);
                    hashMapAnalysis.put("TextTitle", silkyPathModelTextTitle);

                    String silkyPathModelTextImage1 = SilkyPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String silkyPathModelTextImage2 = SilkyPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String silkyPathModelText39 = SilkyPathModel.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", silkyPathModelText39);
                    hashMapAnalysis.put("TextAnalysisImage1", silkyPathModelTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", silkyPathModelTextImage2);

                    // sortLevel mirrors this score-based level.
                    level = resultLevelAnalysis.silkinessScoreLevel(this.score);
                    sortLevel = level.getValue();
                    break;
                // Single child, texture, scored with the texture calculation.
                case GroupDimensionCompactness:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode()).getScore() : 0;

                    this.score = resultScoreAnalysis.calculateTextureScoreWith(firstValue);

                    rangeImageRes = resultLevelAnalysis.compactnessBg(this.score);

                    desc = resultLevelAnalysis.compactnessText(this.score);

                    // This level feeds only the params; the section level below uses
                    // compactnessScoreLevel.
                    AnalysisResultLevel compactnessLevel = resultLevelAnalysis.compactnessLevel(
                            this.score);

                    // Plain AnalysisParams again, with one level and the variant.
                    params = new AnalysisParams().
                            buildVersionType(versionType)
                            .buildOneLevel(compactnessLevel)
                            .buildRandom(random);
                    // CompactnessAnalyzer picks the path mode from the one compactness level and
                    // the variant.
                    pathMode = CompactnessAnalyzer.getInstance().getPathMode(params);

                    String compactnessPathModelText37 = CompactnessAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String compactnessPathModelTextTitle = CompactnessAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", compactnessPathModelText37);
                    hashMapAnalysis.put("TextTitle", compactnessPathModelTextTitle);

                    String compactnessPathModelTextImage1 = CompactnessAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String compactnessPathModelTextImage2 = CompactnessAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String compactnessPathModelText39 = CompactnessAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", compactnessPathModelText39);
                    hashMapAnalysis.put("TextAnalysisImage1", compactnessPathModelTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", compactnessPathModelTextImage2);

                    // sortLevel mirrors this score-based level.
                    level = resultLevelAnalysis.compactnessScoreLevel(this.score);
                    sortLevel = level.getValue();
                    break;
                // Two children, texture and pore state. It reuses the black-head score combination
                // and sets the section level before the child levels.
                case GroupDimensionMuscleAge:
                    firstValue = rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode()).getScore() : 0;
                    secondValue = rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode()) != null ? rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode()).getScore() : 0;

                    score = resultScoreAnalysis.calculateBlackHeadScoreWith(firstValue, secondValue);
                    // The section level comes from acnesScoreLevel on the combined score. It is
                    // set here because desc and the params below both read it.
                    level = resultLevelAnalysis.acnesScoreLevel(score);
                    // Each child is mapped with its own single-dimension level method applied to
                    // its raw score. Those two levels decide sortLevel and the background, not the
                    // params.
                    AnalysisResultLevel compactnessMuscleAgeLevel = resultLevelAnalysis.compactnessLevel(firstValue);
                    AnalysisResultLevel silkinessMuscleAgeLevel = resultLevelAnalysis.silkinessLevel(secondValue);

                    sortLevel = Math.max(compactnessMuscleAgeLevel.getValue(), silkinessMuscleAgeLevel.getValue());


                    // The description is chosen from the section level through blackHeadText.
                    desc = resultLevelAnalysis.blackHeadText(level);

                    rangeImageRes = resultLevelAnalysis.levelBg(AnalysisResultLevel.fromValue(sortLevel));

                    // Only the section level goes into the params, unlike the other two-child
                    // branches, which pass both child levels.
                    params = AnalysisParams.MuscleAgeParams.Build.create().
                            buildVersionType(versionType)
                            .buildOneLevel(level)
                            .buildRandom(random);
                    // MuscleAgeAnalyzer picks the path mode from the section level and the
                    // variant.
                    pathMode = MuscleAgeAnalyzer.getInstance().getPathMode(params);

                    String muscleAgePathModelText37 = MuscleAgeAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText37));
                    String muscleAgePathModelTextTitle = MuscleAgeAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextTitle));

                    hashMapAnalysis.put("Text37", muscleAgePathModelText37);
                    hashMapAnalysis.put("TextTitle", muscleAgePathModelTextTitle);

                    String muscleAgePathModelTextImage1 = MuscleAgeAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage1));
                    String muscleAgePathModelTextImage2 = MuscleAgeAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeTextImage2));
                    String muscleAgePathModelText39 = MuscleAgeAnalyzer.getInstance().getPathText(params
                            .buildAnalysisType(AnalysisType.AnalysisTypeText39));

                    hashMapAnalysis.put("Text39", muscleAgePathModelText39);
                    hashMapAnalysis.put("TextAnalysisImage1", muscleAgePathModelTextImage1);
                    hashMapAnalysis.put("TextAnalysisImage2", muscleAgePathModelTextImage2);

                    break;
                // Dimensions without a branch leave every result field unchanged; only the advice
                // keys below are reset.
                default:
                    break;
            }
        }

        //初始化
        hashMapAnalysis.put("Analysis", "");
        // Together with the Analysis key, these six keys are set to empty strings after every run
        // and every branch, even with no rows, so readers always find them present.
        hashMapAnalysis.put("Measures", "");
        hashMapAnalysis.put("NursingAdvice", "");
        hashMapAnalysis.put("LifeAdvice", "");
        hashMapAnalysis.put("ProductsChoice", "");
        hashMapAnalysis.put("Preventive", "");
    }

    /**
     * Sets only the name. startAnalysis calls it between buildRandom and analysisRank.
     */
    @Override
    public void analysis() {
        analysisName();
    }

    /**
     * 开启检测
     */
    public void startAnalysis() {
        // Rows are analyzed first so that their scores are current before analysisRank reads them.
        // A null rowModes skips this loop, but the section still runs its own steps.
        if (rowModes != null) {
            for (int i = 0; i < rowModes.size(); i++) {
                DataRowMode rowMode = rowModes.valueAt(i);
                rowMode.startAnalysis();
            }
        }
        // A new variant is drawn before analysisRank builds its params, so each rerun can select
        // different texts.
        buildRandom();
        analysis();
        analysisRank();

    }

    /**
     * Orders sections by getSortLevel in descending order. For example, values 3 and 1 return -1,
     * so the section with 3 comes first. Because getSortLevel reads rangeImageRes, the order
     * follows the background.
     */
    public static class DataSort implements Comparator<DetDataSectionMode> {

        @Override
        public int compare(DetDataSectionMode o1, DetDataSectionMode o2) {
            if (o1.getSortLevel() > o2.getSortLevel()) {
                return -1;
            } else if (o1.getSortLevel() < o2.getSortLevel()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders sections by ascending dimension order. For example, orders 2 and 5 return -1, so the
     * order-2 section comes first; equal orders return 0 and keep their relative order in a stable
     * sort.
     */
    public static class DimenSort implements Comparator<DetDataSectionMode> {

        @Override
        public int compare(DetDataSectionMode o1, DetDataSectionMode o2) {
            if (o1.getSectionType().getOrder() > o2.getSectionType().getOrder()) {
                return 1;
            } else if (o1.getSectionType().getOrder() < o2.getSectionType().getOrder()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns a new Date for the current time on each call; nothing in this class stores it.
     */
    public static Date currentDate() {
        return new Date();
    }

    /**
     * Changes the dimension only. Nothing is recomputed until startAnalysis runs again.
     */
    public void setSectionType(GroupDataDimension sectionType) {
        setDimensionType(sectionType);
    }

    public GroupDataDimension getSectionType() {
        return getDimensionType();
    }

    /**
     * Returns the stored array itself, so changes made by callers are visible to analysisRank.
     */
    public SparseArray<DataRowMode> getRowModes() {
        return rowModes;
    }

    /**
     * Stores the array and copies the current device, part and version onto each row. Rows put
     * into the array afterwards are not stamped, and a later setDevice does not restamp existing
     * rows.
     */
    public void setRowModes(SparseArray<DataRowMode> rowModes) {
        this.rowModes = rowModes;
        if (rowModes != null && rowModes.size() > 0) {

            for (int i = 0; i < rowModes.size(); i++) {
                DataRowMode row = rowModes.valueAt(i);
                row.setDeviceType(device);
                row.setPartType(part);
                row.setVersionType(versionType);
            }

        }
    }

    /**
     * Returns the live list, so callers' additions bypass the blank-path check in
     * addAnalysisImageMode.
     */
    public List<String> getAnalysisImageModeList() {
        return analysisImageModeList;
    }

    /**
     * Appends rather than replaces. Each item passes through addDataImageMode, which sets its draw
     * flag and skips null items. A null list throws NullPointerException from the for-each loop.
     */
    public void setDataImageModeList(List<DataImageMode> dataImageModeList) {

        for (DataImageMode mode : dataImageModeList) {
            addDataImageMode(mode);
        }
    }

    /**
     * Returns the stored check type; nothing in this class branches on it.
     */
    public MirrorCheckType getCheckType() {
        return checkType;
    }

    public void setCheckType(MirrorCheckType checkType) {
        this.checkType = checkType;
    }

    /**
     * Returns the live map, which analysisRank keeps writing into on later runs.
     */
    public HashMap<String, String> getHashMapAnalysis() {
        return hashMapAnalysis;
    }

    /**
     * Lets callers apply the same level and background mappings that this section used.
     */
    public AnalysisResultMapper2 getResultLevelAnalysis() {
        return resultLevelAnalysis;
    }

    /**
     * Maps a display position to a child row for the current dimension. It returns null when
     * rowModes is null or the position is not below the row count. For example, pigment with three
     * rows maps positions 0, 1 and 2 to surface, dermis and pigment.
     */
    public DataRowMode getDataRowMode(int position) {
        if (rowModes == null || rowModes.size() <= position) {
            return null;
        }
        switch (dimensionType) {
            case GroupDimensionSkinColor: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                }
            }
            // Sunscreen sections show the skin-color row at position 0 and the sunscreen row at
            // every other position.
            case GroupDimensionSunscreens:
            case GroupDimensionNewSunscreens: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionSunscreen.getCode());
                }
            }
            // Clean shows grease first and residue second, matching the order that analysisRank
            // reads them.
            case GroupDimensionClean: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionGrease.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
                }
            }
            case GroupDimensionBlackHead: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionPore.getCode());
                }
            }
            // Silky has a single row, so any position other than 0 returns null.
            case GroupDimensionSilky: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode());
                } else {
                    return null;
                }
            }
            case GroupDimensionNewBlackHead: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                }
            }
            // Pigment is the only dimension with a third position, which holds the pigment row
            // that analysisRank syncs with the section score.
            case GroupDimensionPigment: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                } else if (position == 1) {
                    return rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionPigment.getCode());
                }
            }
            // Compactness has a single row, so any position other than 0 returns null.
            case GroupDimensionCompactness: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode());
                } else {
                    return null;
                }
            }
            case GroupDimensionSensitive: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                }
            }
            // Moist shows water at position 0 and oil at every other position.
            case GroupDimensionMoist: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
                }
            }
            // MuscleAge shows texture at position 0 and pore state at every other position.
            case GroupDimensionMuscleAge: {
                if (position == 0) {
                    return rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode());
                } else {
                    return rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode());
                }
            }
            default:
                return null;
        }
    }

    /**
     * This does not return the sortLevel field. SkinColor always ranks as good. Every other
     * section maps from the background chosen in analysisRank: badBg (the low background) is good, middleBg is middle,
     * and any other background value counts as bad.
     */
    public int getSortLevel() {
        // Skin color is pinned to good before the background is checked, whatever analysisRank
        // chose for it.
        if (getSectionType() == GroupDataDimension.GroupDimensionSkinColor) {
            return AnalysisResultLevel.AnalysisResultGoodLevel.getValue();
        }
        // The int resource ids are compared with ==, so the result reflects the latest
        // analysisRank run or the value restored from the parcel.
        if(rangeImageRes == AnalysisResultMapper2.badBg){
            return AnalysisResultLevel.AnalysisResultGoodLevel.getValue();
        }else if(rangeImageRes == AnalysisResultMapper2.middleBg){
            return AnalysisResultLevel.AnalysisResultMiddleLevel.getValue();
        }else {
            return AnalysisResultLevel.AnalysisResultBadLevel.getValue();
        }
    }

    /**
     * Returns the id captured at construction or restored from the parcel.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<DataImageMode> getDataImageModeList() {
        return dataImageModeList;
    }

    /**
     * Null items are ignored. The draw flag is fixed at add time from the black-head check and the
     * current level, so images added before analysisRank see the earlier level and are not updated
     * when the level changes later.
     */
    public void addDataImageMode(DataImageMode dataImageMode) {
        if (dataImageModeList!=null&&dataImageMode!=null){
            dataImageMode.setDraw(DetectionLabels.isBlackHeadSection(this)&&level!= AnalysisResultLevel.AnalysisResultGoodLevel);
            dataImageModeList.add(dataImageMode);
        }


    }


    /**
     * Only non-blank paths are added; the null check covers a list replaced by the parcel reader.
     */
    public void addAnalysisImageMode(String pathImage) {
        if (analysisImageModeList!=null&&!StringUtils.isBlank(pathImage)){
            analysisImageModeList.add(pathImage);
        }
    }

    /**
     * Maps an image type (WL, UV or PL) to the child row that receives its markings for the
     * current dimension. For example, a Clean WL image maps to grease and a Clean UV image to
     * residue. rowModes must be set before this is called for a listed dimension.
     */
    public DataRowMode getDataModeForImageType(DataImageMode.ImageType imageType){
        switch (getSectionType()) {
            case GroupDimensionClean: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionGrease.getCode());
                } else if (imageType==DataImageMode.ImageType.ImageTypeUV) {
                    return rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
                }
            }
            case GroupDimensionBlackHead: {
                if ( imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                } else if (imageType==DataImageMode.ImageType.ImageTypeUV) {
                    return rowModes.get(ChildDataDimension.ChildDimensionPore.getCode());
                }
            }
            case GroupDimensionNewBlackHead: {
                if ( imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                } else if (imageType==DataImageMode.ImageType.ImageTypeUV) {
                    return rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                }
            }
            // For sunscreen sections, PL maps to the skin-color row and UV maps to the sunscreen
            // row.
            case GroupDimensionSunscreens:
            case GroupDimensionNewSunscreens: {
                if (imageType==DataImageMode.ImageType.ImageTypePL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                } else if (imageType==DataImageMode.ImageType.ImageTypeUV) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSunscreen.getCode());
                }
            }
            case GroupDimensionMoist: {
                if (imageType==DataImageMode.ImageType.ImageTypePL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                }
            }
            case GroupDimensionSensitive: {
                if (imageType==DataImageMode.ImageType.ImageTypePL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                }
            }
            case GroupDimensionSkinColor: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                }
            }
            // For pigment, WL maps to the surface row and PL to the dermis row.
            case GroupDimensionPigment: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                } else if (imageType==DataImageMode.ImageType.ImageTypePL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                }
            }
            case GroupDimensionSilky: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode());
                }
            }
            case GroupDimensionCompactness: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode());
                }
            }
            case GroupDimensionMuscleAge: {
                if (imageType==DataImageMode.ImageType.ImageTypeWL) {
                    return rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode());
                }
            }
            default:
                return null;
        }
    }

    /**
     * Stores the locations on the matching row. Nothing happens when no row matches or when the
     * list is null.
     */
    public void addLocation(ArrayList<Point> locations,DataImageMode.ImageType imageType) {
        DataRowMode dataMode = getDataModeForImageType(imageType);
        if (dataMode != null && locations != null) {
            dataMode.setLocation(locations);
        }
    }

    /**
     * Stores the radii on the matching row, with the same no-op rules as addLocation.
     */
    public void addRadius(ArrayList<Float> radius,DataImageMode.ImageType imageType) {
        DataRowMode dataMode = getDataModeForImageType(imageType);
        if (dataMode != null && radius != null) {
            dataMode.setRadius(radius);
        }
    }

    /**
     * Null until analysisRank selects a path mode or the parcel restores one.
     */
    public PathMode getPathMode() {
        return pathMode;
    }

    /**
     * 将图片的圈选结果写入对应的子项数据
     */
    public void loadDataCircleResult() {
        switch (dimensionType) {
            // The first image's circle result is stored on the residue row, not on grease.
            case GroupDimensionClean:
                if (dataImageModeList.size() >= 1) {
                    rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode())
                            .setCircleResult(dataImageModeList.get(0).circleResult);
                }
                break;
            case GroupDimensionBlackHead:
                if (dataImageModeList.size() >= 1) {
                    rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode())
                            .setCircleResult(dataImageModeList.get(0).circleResult);
                }
                break;
            // Pigment is the only case that reads a second image; with one image only the surface
            // row is updated.
            case GroupDimensionPigment:
                if (dataImageModeList.size() >= 1) {
                    rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode())
                            .setCircleResult(dataImageModeList.get(0).circleResult);
                }
                if (dataImageModeList.size() >= 2) {
                    rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode())
                            .setCircleResult(dataImageModeList.get(1).circleResult);
                }
                break;
            case GroupDimensionSensitive:
                if (dataImageModeList.size() >= 1) {
                    rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode())
                            .setCircleResult(dataImageModeList.get(0).circleResult);
                }
                break;
            case GroupDimensionMoist:
                if (dataImageModeList.size() >= 1) {
                    rowModes.get(ChildDataDimension.ChildDimensionWater.getCode())
                            .setCircleResult(dataImageModeList.get(0).circleResult);
                }
                break;
            // From here on, each case checks that the row exists, so an absent child is skipped
            // instead of dereferenced.
            case GroupDimensionSkinColor:
                if (dataImageModeList.size() >= 1) {
                    DataRowMode row = rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                    if (row != null) {
                        row.setCircleResult(dataImageModeList.get(0).circleResult);
                    }
                }
                break;
            case GroupDimensionSunscreens:
            case GroupDimensionNewSunscreens:
                if (dataImageModeList.size() >= 1) {
                    DataRowMode row = rowModes.get(ChildDataDimension.ChildDimensionSunscreen.getCode());
                    if (row != null) {
                        row.setCircleResult(dataImageModeList.get(0).circleResult);
                    }
                }
                break;
            case GroupDimensionSilky:
                if (dataImageModeList.size() >= 1) {
                    DataRowMode row = rowModes.get(ChildDataDimension.ChildDimensionPoreState.getCode());
                    if (row != null) {
                        row.setCircleResult(dataImageModeList.get(0).circleResult);
                    }
                }
                break;
            case GroupDimensionCompactness:
                if (dataImageModeList.size() >= 1) {
                    DataRowMode row = rowModes.get(ChildDataDimension.ChildDimensionTexture.getCode());
                    if (row != null) {
                        row.setCircleResult(dataImageModeList.get(0).circleResult);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restamps the part onto every existing row, then reruns startAnalysis. Changing the part
     * therefore recomputes all results and draws a new text variant.
     */
    @Override
    public void setPart(TestPartType partType) {
        this.part = partType;
        if (rowModes != null && rowModes.size() > 0) {
            for (int i = 0; i < rowModes.size(); i++) {
                DataRowMode row = rowModes.valueAt(i);
                row.setPartType(partType);
            }
        }
        startAnalysis();
    }

    /**
     * Stores the device only. Rows keep the device they were stamped with, and nothing is
     * recomputed.
     */
    @Override
    public void setDevice(TestDeviceType deviceType) {
        this.device =  deviceType;
    }

    @Override
    public TestDeviceType getDevice() {
        return this.device;
    }

    /**
     * Returns the level from the last analysisRank run or from the parcel; analysisLevel never
     * sets it.
     */
    @Override
    public AnalysisResultLevel getLevel() {

        return level;
    }


    /**
     * Includes each row's own toString through rowModes, so the output grows with the number of
     * rows.
     */
    @Override
    public String toString() {
        return "DetDataSectionMode{" +
                "id=" + id +
                ",sectionType=" + dimensionType +
                ", device=" + device +
                ", userId=" + userId +
                ", testDateString='" + testDateString + '\'' +
                ", " + "*******************" +
                "rowModes='" + rowModes + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * The write order must match createFromParcel exactly. Dimension and device go first because
     * the creator needs them for the constructor. Device, level, part, versionType, checkType,
     * testDate and rowModes must be non-null, because each one is dereferenced here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dimensionType.getCode());
        dest.writeInt(device.getCode());
        dest.writeInt(userId);
        // The random variant is parcelled so the restored section keeps the same text choice.
        dest.writeInt(random);
        dest.writeInt(showImage?1:0);
        dest.writeInt(score);
        // The background id is parcelled because getSortLevel derives the sort order from it.
        dest.writeInt(rangeImageRes);
        dest.writeInt(level.getValue());
        dest.writeInt(sortLevel);
        // pathMode may be null; writeParcelable handles a null value and readParcelable returns
        // null for it.
        dest.writeParcelable(pathMode,flags);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeInt(part.getCode());
        dest.writeInt(versionType.getCode());
        dest.writeInt(checkType.getValue());
        dest.writeInt(open?1:0);
        // The whole text map, including the empty advice keys, is written so the restored section
        // shows the same texts without rerunning the analysis.
        dest.writeMap(hashMapAnalysis);
        // The test date is stored as epoch milliseconds and rebuilt as a Date on read.
        dest.writeLong(testDate.getTime());
        // Writes only the row count and the rows. The keys are rebuilt on read from each row's
        // dimension code.
        writeSparseArray(dest,rowModes,flags);
        // Both lists are written with writeList, so every DataImageMode item must be parcelable
        // and every path is written as a String.
        dest.writeList(dataImageModeList);
        dest.writeList(analysisImageModeList);
    }


    /**
     * Rebuilds a section in the same field order that writeToParcel uses; each read consumes
     * exactly one write.
     */
    public static final Parcelable.Creator<DetDataSectionMode> CREATOR = new Parcelable.Creator<DetDataSectionMode>() {
        @Override
        public DetDataSectionMode createFromParcel(Parcel in) {
            // Passes through the full constructor chain, so the asset probe, default part, version
            // and check type, and AppUtils user id all run first and are then overwritten by the
            // values below.
            DetDataSectionMode mode = new DetDataSectionMode(GroupDataDimension.fromCode(in.readInt()),TestDeviceType.fromCode(in.readInt()));
            mode.userId = in.readInt();
            mode.random = in.readInt();
            mode.showImage = (in.readInt()==1);
            mode.score = in.readInt();
            mode.rangeImageRes = in.readInt();
            // fromValue turns the parcelled level value back into the enum that getLevel returns.
            mode.level = AnalysisResultLevel.fromValue(in.readInt());
            mode.sortLevel = in.readInt();
            // PathMode's class loader is passed so the nested parcelable can be created.
            mode.pathMode = in.readParcelable(PathMode.class.getClassLoader());
            mode.name = in.readString();
            mode.desc = in.readString();
            mode.part = TestPartType.fromCode(in.readInt());
            mode.versionType = MirrorVersionType.fromCode(in.readInt());
            mode.checkType = MirrorCheckType.fromValue(in.readInt());
            mode.open = in.readInt()==1;
            // readHashMap returns an untyped map, which is cast to the declared String-to-String
            // type; the values are the strings that writeMap wrote.
            mode.hashMapAnalysis = (HashMap<String,String>)in.readHashMap(String.class.getClassLoader());
            mode.setTestDate(new Date(in.readLong()));
            // Replaces rowModes directly rather than through setRowModes, so rows keep their
            // parcelled device, part and version instead of being restamped.
            mode.rowModes = readSparseArray(in);
            // Replaces the constructor's lists directly, so addDataImageMode and its draw-flag
            // logic do not run on restored images.
            mode.dataImageModeList = in.readArrayList(DataImageMode.class.getClassLoader());
            mode.analysisImageModeList = in.readArrayList(String.class.getClassLoader());
            return mode;
        }

        @Override
        public DetDataSectionMode[] newArray(int size) {
            return new DetDataSectionMode[size];
        }
    };
    /**
     * Writes the size, then each value in index order. For example, keys {3: A, 7: B} write 2, A,
     * B. The keys are dropped, so each value must be able to report its own dimension code.
     */
    private static void writeSparseArray(Parcel parcel, SparseArray<? extends Parcelable> val, int parcelableFlags) {
        parcel.writeInt(val.size());

        for(int i = 0; i < val.size(); ++i) {
            parcel.writeParcelable((Parcelable)val.valueAt(i), parcelableFlags);
        }

    }

    /**
     * Reads the count written by writeSparseArray, then that many rows. Each row is keyed by its
     * own dimension code, so if two rows report the same code, the later one replaces the earlier
     * one.
     */
    private static SparseArray<DataRowMode> readSparseArray(Parcel in) {
        int N = in.readInt();
        SparseArray<DataRowMode> sa = new SparseArray<>();

        for(int i = 0; i < N; ++i) {
            DataRowMode val = (DataRowMode) in.readParcelable(DataRowMode.class.getClassLoader());
            // The key comes from the row itself rather than from the parcel, so it matches the
            // codes that analysisRank and the lookup methods pass to get.
            sa.put(val.getDataDimension().getCode(), val);
        }

        return sa;
    }
}
