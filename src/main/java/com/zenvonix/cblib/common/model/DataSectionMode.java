/*
 * Models one section of a skin test result (clean, blackhead, pigment, sensitive, moist or skin
 * color), built from per-dimension rows and the images taken for it. Creating a section only sets
 * its display name; setRowModes then runs analysisRank, which turns the rows into a score, level,
 * background resource, description, path mode and text entries in hashMapAnalysis. Images are
 * attached through addDataImageMode, and loadDataCircleResult and the location and radius methods
 * copy image data into the matching rows. writeToParcel and CREATOR carry every field across a
 * Parcel in one fixed order.
 */
package com.zenvonix.cblib.common.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DrawUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.enums.AnalysisType;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.DataMode;
import com.zenvonix.detection.model.InterfaceAnalysis;
import com.zenvonix.detection.model.PathMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A parcelable result section of one GroupDataDimension. It holds its rows keyed by ChildDimension
 * code and its images. The score, level, description and texts in hashMapAnalysis are derived from
 * the rows by analysisRank.
 */
public class DataSectionMode extends DataMode implements Parcelable, AnalysisInterface {
    /**
     * Rebuilds a section by reading fields in exactly the order writeToParcel writes them. A
     * change on one side must be made on the other too, or every later field is read from the
     * wrong position.
     */
    public static final Parcelable.Creator<DataSectionMode> CREATOR = new Parcelable.Creator<DataSectionMode>() {

        // Reads the count written by writeSparseArray, then that many rows, keying each by its own
        // dimension code. If two rows share a code, the later one replaces the earlier.
        private SparseArray<DataRowMode> readSparseArray(Parcel in) {
            int size = in.readInt();
            SparseArray<DataRowMode> sparseArray = new SparseArray<>();
            for (int i = 0; i < size; i++) {
                DataRowMode modeType = (DataRowMode) in.readParcelable(DataRowMode.class.getClassLoader());
                sparseArray.put(modeType.getDataDimension().getCode(), modeType);
            }
            return sparseArray;
        }

        @Override
        public DataSectionMode[] newArray(int size) {
            return new DataSectionMode[size];
        }

        @Override
        public DataSectionMode createFromParcel(Parcel in) {
            // The section type is read first because the constructor needs it. The constructor
            // also sets the name, the cheek part, the current user id and an empty map, and the
            // reads below overwrite those values.
            GroupDataDimension sectionType = GroupDataDimension.fromCode(in.readInt());
            DataSectionMode mode = new DataSectionMode(sectionType);
            mode.userId = in.readInt();
            mode.showImage = in.readInt() == 1;
            mode.score = in.readInt();
            mode.rangeImageRes = in.readInt();
            mode.level = AnalysisResultLevel.fromValue(in.readInt());
            mode.pathMode = (PathMode) in.readParcelable(PathMode.class.getClassLoader());
            mode.name = in.readString();
            mode.desc = in.readString();
            mode.device = TestDeviceType.fromCode(in.readInt());
            mode.part = TestPartType.fromCode(in.readInt());
            mode.open = in.readInt() == 1;
            mode.hashMapAnalysis = in.readHashMap(String.class.getClassLoader());
            mode.setTestDate(new Date(in.readLong()));
            // The rows are assigned directly rather than through setRowModes, so analysisRank does
            // not run. The score, level, description and texts therefore keep the values that were
            // parcelled.
            mode.rowModes = readSparseArray(in);
            // These images do not pass through addDataImageMode, so that method's draw step is not
            // applied to them here.
            mode.dataImageModeList = in.readArrayList(DataImageMode.class.getClassLoader());
            return mode;
        }
    };
    /**
     * The main constructor sets this to the cheek, and it is parcelled by its code.
     */
    TestPartType part;
    boolean showImage;
    List<DataImageMode> dataImageModeList;
    /**
     * analysisRank writes the six keys Analysis, Measures, NursingAdvice, LifeAdvice,
     * ProductsChoice and Preventive. It adds Text37 and TextTitle only when isChinese is set and
     * the section has rows.
     */
    HashMap<String, String> hashMapAnalysis;
    TestDeviceType device = TestDeviceType.TestDeviceTypeMirror;
    /**
     * The language is read once, when the object is built, and analysisRank uses this stored
     * value. getDataModeForImageType and loadDataCircleResult ask for the language again on every
     * call.
     */
    private boolean isChinese = AppUtils.isChineseLanguage();
    PathMode pathMode;
    /**
     * The score calculator, the level mapper and the text and path lookup together turn row scores
     * into the section's results in analysisRank.
     */
    final ResultScoreAnalysis resultScoreAnalysis = new ResultScoreAnalysis();
    final AnalysisResultMapper2 resultLevelAnalysis = new AnalysisResultMapper2();
    final InterfaceAnalysis interfaceAnalysis = CommonAnalysisImpl.instance();
    private GroupDataDimension sectionType;
    /**
     * Rows are keyed by ChildDataDimension code. The field stays null until setRowModes or the
     * parcel fills it, and the lookup methods below read it without a null check, except
     * getDataRowMode.
     */
    SparseArray<DataRowMode> rowModes;
    /**
     * Filled with the current user id by the constructor, and replaced by the parcelled value when
     * the section is read from a Parcel.
     */
    int userId;

    /**
     * Only the name is computed here, through analysis. The score, level and texts stay unset
     * until setRowModes supplies rows, so the section type must not be null, or the switch in
     * analysisName fails.
     */
    public DataSectionMode(GroupDataDimension sectionType, boolean showImage) {
        this.part = TestPartType.TestPartTypeCheek;
        this.sectionType = sectionType;
        this.showImage = showImage;
        this.dataImageModeList = new ArrayList();
        this.hashMapAnalysis = new HashMap<>();
        this.userId = UiUtils.getCurrentUserId();
        analysis();
    }

    /**
     * Shows images by default.
     */
    public DataSectionMode(GroupDataDimension sectionType) {
        this(sectionType, true);
    }

    public TestPartType getPart() {
        return this.part;
    }

    public void setPart(TestPartType part) {
        this.part = part;
    }

    @Override
    public AnalysisResultLevel getLevel() {
        return this.level;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public TestDeviceType getDevice() {
        return this.device;
    }

    public void setDevice(TestDeviceType device) {
        this.device = device;
    }

    public GroupDataDimension getSectionType() {
        return this.sectionType;
    }

    public void setSectionType(GroupDataDimension sectionType) {
        this.sectionType = sectionType;
    }

    public SparseArray<DataRowMode> getRowModes() {
        return this.rowModes;
    }

    /**
     * Each call recomputes every derived field from the new rows. Changing a row in place
     * afterwards is not reflected until this is called again.
     */
    public void setRowModes(SparseArray<DataRowMode> rowModes) {
        this.rowModes = rowModes;
        analysisRank();
    }

    public HashMap<String, String> getHashMapAnalysis() {
        return this.hashMapAnalysis;
    }

    public void setHashMapAnalysis(HashMap<String, String> hashMapAnalysis) {
        this.hashMapAnalysis = hashMapAnalysis;
    }

    public List<DataImageMode> getDataImageModeList() {
        return this.dataImageModeList;
    }

    /**
     * Appends each image to the current list through addDataImageMode rather than replacing it.
     * The argument must not be null, and images already in the list are kept.
     */
    public void setDataImageModeList(List<DataImageMode> dataImageModeList) {
        for (DataImageMode imageMode : dataImageModeList) {
            addDataImageMode(imageMode);
        }
    }

    /**
     * Nothing happens when the list is null. Otherwise a draw is created from this section before
     * the image is stored, so the section's rows should be set first if the draw depends on them.
     */
    public void addDataImageMode(DataImageMode imageMode) {
        if (this.dataImageModeList != null) {
            imageMode.setDraw(DrawUtils.createDraw(this));
            this.dataImageModeList.add(imageMode);
        }
    }

    public PathMode getPathMode() {
        return this.pathMode;
    }

    /**
     * Only the name is derived here. The rank work happens in analysisRank, which setRowModes
     * triggers.
     */
    @Override
    public void analysis() {
        analysisName();
    }

    /**
     * Does nothing; each case in analysisRank sets the level itself.
     */
    @Override
    public void analysisLevel() {
    }

    /**
     * For the section type, this fetches its rows, treats a missing row as 0, and computes the
     * section score. It then maps that score to a background and description, maps the row values
     * to levels, and looks up six texts for those levels. In Chinese it also sets the path mode
     * and two extra texts, and finally stores the section level.
     */
    @Override
    public void analysisRank() {
        // The six texts start empty, so a section with no rows, or a type without a case, still
        // writes all six keys, each as an empty string.
        String analysis = "";
        String measures = "";
        String nursingAdvice = "";
        String lifeAdvice = "";
        String productsChoice = "";
        String preventive = "";
        // With no rows, the score, level, description, background and path mode keep whatever
        // values they had before.
        if (this.rowModes != null && this.rowModes.size() > 0) {
            switch (this.sectionType) {
                case GroupDimensionClean: {
                    DataRowMode oilMode = this.rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
                    float oilValue = 0.0f;
                    if (oilMode != null) {
                        oilValue = oilMode.getValue();
                    }
                    float residueScore = 0.0f;
                    DataRowMode residueMode = this.rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
                    if (residueMode != null) {
                        residueScore = residueMode.getScore();
                    }
                    // The score uses the oil row's score, the oil level its raw value, and the
                    // description the section score's level. A missing row counts as 0.
                    this.score = this.resultScoreAnalysis.calculateCleanScoreWith(oilMode != null ? oilMode.getScore() : 0, residueScore);
                    this.rangeImageRes = this.resultLevelAnalysis.levelBg(this.resultLevelAnalysis.threeBandLevel(this.score));
                    this.desc = this.resultLevelAnalysis.cleanText(this.resultLevelAnalysis.threeBandLevel(this.score));
                    AnalysisResultLevel oilLevelType = this.resultLevelAnalysis.oilLevel(oilValue);
                    AnalysisResultLevel residueLevelType = this.resultLevelAnalysis.residueLevel(residueScore);
                    analysis = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypeAnalysis, oilLevelType, residueLevelType);
                    measures = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypeMeasures, oilLevelType, residueLevelType);
                    nursingAdvice = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypeNursingAdvice, oilLevelType, residueLevelType);
                    lifeAdvice = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypeLifeAdvice, oilLevelType, residueLevelType);
                    productsChoice = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypeProductsChoice, oilLevelType, residueLevelType);
                    preventive = this.interfaceAnalysis.getCleanText(AnalysisType.AnalysisTypePreventionMeasures, oilLevelType, residueLevelType);
                    // The path mode and the Text37 and TextTitle entries are refreshed only in
                    // Chinese. Otherwise any earlier values stay in place.
                    if (this.isChinese) {
                        this.pathMode = this.interfaceAnalysis.getCleanPathMode(MirrorVersionType.MirrorVersionTypeFirst, oilLevelType, residueLevelType);
                        String text37 = this.interfaceAnalysis.getCleanTextForPathMode(MirrorVersionType.MirrorVersionTypeFirst, AnalysisType.AnalysisTypeText37, oilLevelType, residueLevelType, 0);
                        String textTitle = this.interfaceAnalysis.getCleanTextForPathMode(MirrorVersionType.MirrorVersionTypeFirst, AnalysisType.AnalysisTypeTextTitle, oilLevelType, residueLevelType, 0);
                        this.hashMapAnalysis.put("Text37", text37);
                        this.hashMapAnalysis.put("TextTitle", textTitle);
                    }
                    // The section level uses the same three-band mapping of the score that chose
                    // the background and description.
                    this.level = this.resultLevelAnalysis.threeBandLevel(this.score);
                    break;
                }
                case GroupDimensionBlackHead: {
                    DataRowMode blackHeadMode = this.rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                    float blackHeadScore = 0.0f;
                    if (blackHeadMode != null) {
                        blackHeadScore = blackHeadMode.getScore();
                    }
                    float poreScore = 0.0f;
                    DataRowMode poreMode = this.rowModes.get(ChildDataDimension.ChildDimensionPore.getCode());
                    if (poreMode != null) {
                        poreScore = poreMode.getScore();
                    }
                    // The score combines both row scores. The background, description and level
                    // use blackChildScoreLevel of that combined score, while the two text levels
                    // come from each row's own score.
                    this.score = this.resultScoreAnalysis.calculateBlackHeadScoreWith(blackHeadScore, poreScore);
                    this.rangeImageRes = this.resultLevelAnalysis.levelBg(this.resultLevelAnalysis.blackChildScoreLevel(this.score));
                    this.desc = this.resultLevelAnalysis.blackHeadText(this.resultLevelAnalysis.blackChildScoreLevel(this.score));
                    AnalysisResultLevel blackHeadLevelType = this.resultLevelAnalysis.blackChildLevel(blackHeadScore);
                    AnalysisResultLevel poreLevelType = this.resultLevelAnalysis.poreLevel(poreScore);
                    analysis = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypeAnalysis, blackHeadLevelType, poreLevelType);
                    measures = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypeMeasures, blackHeadLevelType, poreLevelType);
                    nursingAdvice = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypeNursingAdvice, blackHeadLevelType, poreLevelType);
                    lifeAdvice = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypeLifeAdvice, blackHeadLevelType, poreLevelType);
                    productsChoice = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypeProductsChoice, blackHeadLevelType, poreLevelType);
                    preventive = this.interfaceAnalysis.getBlackHeadText(AnalysisType.AnalysisTypePreventionMeasures, blackHeadLevelType, poreLevelType);
                    if (this.isChinese) {
                        this.pathMode = this.interfaceAnalysis.getBlackHeadPathMode(blackHeadLevelType, poreLevelType);
                        String text37 = this.interfaceAnalysis.getBlackHeadTextForPathMode(AnalysisType.AnalysisTypeText37, blackHeadLevelType, poreLevelType, 0);
                        String textTitle = this.interfaceAnalysis.getBlackHeadTextForPathMode(AnalysisType.AnalysisTypeTextTitle, blackHeadLevelType, poreLevelType, 0);
                        this.hashMapAnalysis.put("Text37", text37);
                        this.hashMapAnalysis.put("TextTitle", textTitle);
                    }
                    this.level = this.resultLevelAnalysis.blackChildScoreLevel(this.score);
                    break;
                }
                case GroupDimensionPigment: {
                    DataRowMode surfaceMode = this.rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                    float surfaceScore = 0.0f;
                    if (surfaceMode != null) {
                        surfaceScore = surfaceMode.getScore();
                    }
                    float dermisScore = 0.0f;
                    DataRowMode dermisMode = this.rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                    if (dermisMode != null) {
                        dermisScore = dermisMode.getScore();
                    }
                    // The pigment score combines the surface and dermis row scores, each counting
                    // as 0 when its row is missing.
                    this.score = this.resultScoreAnalysis.calculatePigmentScoreWith(surfaceScore, dermisScore);
                    DataRowMode pigmentMode = this.rowModes.get(ChildDataDimension.ChildDimensionPigment.getCode());
                    // When the combined score is 0, the pigment row's own score is used instead.
                    // Otherwise the combined score is written into the pigment row so that the row
                    // and the section agree. For example, a combined 0 with a pigment row scoring
                    // 40 gives a section score of 40.
                    if (pigmentMode != null) {
                        if (this.score == 0) {
                            this.score = pigmentMode.getScore();
                        } else {
                            pigmentMode.setScore(this.score);
                        }
                    }
                    this.rangeImageRes = this.resultLevelAnalysis.levelBg(this.resultLevelAnalysis.pigmentScoreLevel(this.score));
                    this.desc = this.resultLevelAnalysis.pigmentText(this.score);
                    // The surface level uses pigmentScoreLevelB and the dermis level uses
                    // pigmentGradeLevel, and the text lookups take the dermis level first.
                    AnalysisResultLevel surfaceLevel = this.resultLevelAnalysis.pigmentScoreLevelB(surfaceScore);
                    AnalysisResultLevel dermisLevel = this.resultLevelAnalysis.pigmentGradeLevel(dermisScore);
                    analysis = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypeAnalysis, dermisLevel, surfaceLevel);
                    measures = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypeMeasures, dermisLevel, surfaceLevel);
                    nursingAdvice = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypeNursingAdvice, dermisLevel, surfaceLevel);
                    lifeAdvice = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypeLifeAdvice, dermisLevel, surfaceLevel);
                    productsChoice = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypeProductsChoice, dermisLevel, surfaceLevel);
                    preventive = this.interfaceAnalysis.getPigmentText(AnalysisType.AnalysisTypePreventionMeasures, dermisLevel, surfaceLevel);
                    if (this.isChinese) {
                        this.pathMode = this.interfaceAnalysis.getPigmentPathMode(dermisLevel, surfaceLevel);
                        String text37 = this.interfaceAnalysis.getPigmentTextForPathMode(AnalysisType.AnalysisTypeText37, dermisLevel, surfaceLevel, 0);
                        String textTitle = this.interfaceAnalysis.getPigmentTextForPathMode(AnalysisType.AnalysisTypeTextTitle, dermisLevel, surfaceLevel, 0);
                        this.hashMapAnalysis.put("Text37", text37);
                        this.hashMapAnalysis.put("TextTitle", textTitle);
                    }
                    this.level = this.resultLevelAnalysis.pigmentLevel(this.score);
                    break;
                }
                case GroupDimensionSensitive: {
                    DataRowMode sensitiveMode = this.rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                    float sensitiveScore = 0.0f;
                    if (sensitiveMode != null) {
                        sensitiveScore = sensitiveMode.getScore();
                    }
                    // The description is chosen from the raw row score, while the background and
                    // text level come from the computed section score.
                    this.score = this.resultScoreAnalysis.calculateSensitiveScoreWith(sensitiveScore);
                    this.rangeImageRes = this.resultLevelAnalysis.sensitivityBgForScore(this.score);
                    this.desc = this.resultLevelAnalysis.sensitivityText(sensitiveScore);
                    AnalysisResultLevel sensitiveLevelType = this.resultLevelAnalysis.sensitivityLevel(this.score);
                    // The texts are looked up per language code, so with no language config all
                    // six texts stay empty and the path mode and extra entries are not touched.
                    if (UiUtils.getLanguageConfig() != null) {
                        analysis = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypeAnalysis, UiUtils.getLanguageCode(), sensitiveLevelType);
                        measures = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypeMeasures, UiUtils.getLanguageCode(), sensitiveLevelType);
                        nursingAdvice = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypeNursingAdvice, UiUtils.getLanguageCode(), sensitiveLevelType);
                        lifeAdvice = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypeLifeAdvice, UiUtils.getLanguageCode(), sensitiveLevelType);
                        productsChoice = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypeProductsChoice, UiUtils.getLanguageCode(), sensitiveLevelType);
                        preventive = this.interfaceAnalysis.getSensitiveText(AnalysisType.AnalysisTypePreventionMeasures, UiUtils.getLanguageCode(), sensitiveLevelType);
                        if (this.isChinese) {
                            this.pathMode = this.interfaceAnalysis.getSensitivePathMode(UiUtils.getLanguageCode(), sensitiveLevelType);
                            String text37 = this.interfaceAnalysis.getSensitiveTextForPathMode(AnalysisType.AnalysisTypeText37, UiUtils.getLanguageCode(), sensitiveLevelType, 0);
                            String textTitle = this.interfaceAnalysis.getSensitiveTextForPathMode(AnalysisType.AnalysisTypeTextTitle, UiUtils.getLanguageCode(), sensitiveLevelType, 0);
                            this.hashMapAnalysis.put("Text37", text37);
                            this.hashMapAnalysis.put("TextTitle", textTitle);
                        }
                    } else {
                        preventive = "";
                        nursingAdvice = "";
                        productsChoice = "";
                        analysis = "";
                        lifeAdvice = "";
                        measures = "";
                    }
                    this.level = this.resultLevelAnalysis.sensitivityScoreLevel(this.score);
                    break;
                }
                case GroupDimensionMoist: {
                    DataRowMode waterMode = this.rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                    float waterScore = 0.0f;
                    // Raw values are kept beside the scores because the description, the levels
                    // and the placeholders in the analysis text use the values rather than the
                    // scores.
                    int waterValue = 0;
                    if (waterMode != null) {
                        waterScore = waterMode.getScore();
                        waterValue = waterMode.getValue();
                    }
                    float oilScore = 0.0f;
                    int oilValue = 0;
                    DataRowMode oilMode = this.rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
                    if (oilMode != null) {
                        oilScore = oilMode.getScore();
                        oilValue = oilMode.getValue();
                    }
                    // The score combines both scores, but the background and level use
                    // brightnessLevel of that score, and the description uses the water and oil
                    // levels of the raw values.
                    this.score = this.resultScoreAnalysis.calculateMoistScoreWith(waterScore, oilScore);
                    this.rangeImageRes = this.resultLevelAnalysis.levelBg(this.resultLevelAnalysis.brightnessLevel(this.score));
                    this.desc = this.resultLevelAnalysis.moistureText(this.resultLevelAnalysis.firmnessLevel(waterValue), this.resultLevelAnalysis.oilLevel(oilValue));
                    AnalysisResultLevel waterLevel = this.resultLevelAnalysis.firmnessLevel((float) waterValue);
                    AnalysisResultLevel oilLevel = this.resultLevelAnalysis.oilLevel((float) oilValue);
                    // Without a language config the six texts keep their empty defaults.
                    if (UiUtils.getLanguageConfig() != null) {
                        String code = UiUtils.getLanguageCode();
                        // Every "XX" in the analysis text becomes the water value and every "TT"
                        // the oil value. With water 45 and oil 30, "water XX, oil TT" becomes
                        // "water 45, oil 30". Only the analysis text gets this replacement.
                        analysis = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypeAnalysis, code, waterLevel, oilLevel).replaceAll("XX", "" + waterValue).replaceAll("TT", "" + oilValue);
                        measures = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypeMeasures, code, waterLevel, oilLevel);
                        nursingAdvice = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypeNursingAdvice, code, waterLevel, oilLevel);
                        lifeAdvice = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypeLifeAdvice, code, waterLevel, oilLevel);
                        productsChoice = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypeProductsChoice, code, waterLevel, oilLevel);
                        preventive = this.interfaceAnalysis.getMoistText(AnalysisType.AnalysisTypePreventionMeasures, code, waterLevel, oilLevel);
                        if (this.isChinese) {
                            this.pathMode = this.interfaceAnalysis.getMoistPathMode(code, waterLevel, oilLevel);
                            String text37 = this.interfaceAnalysis.getMoistTextForPathMode(AnalysisType.AnalysisTypeText37, code, waterLevel, oilLevel, 0);
                            String textTitle = this.interfaceAnalysis.getMoistTextForPathMode(AnalysisType.AnalysisTypeTextTitle, code, waterLevel, oilLevel, 0);
                            this.hashMapAnalysis.put("Text37", text37);
                            this.hashMapAnalysis.put("TextTitle", textTitle);
                        }
                    }
                    this.level = this.resultLevelAnalysis.brightnessLevel(this.score);
                    break;
                }
                case GroupDimensionSkinColor: {
                    DataRowMode skinColorMode = this.rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                    // A missing skin color row counts as a score of 0.
                    float skinColorScore = skinColorMode != null ? skinColorMode.getScore() : 0.0f;
                    this.score = this.resultScoreAnalysis.calculateSkinColorScoreWith(skinColorScore);
                    // The background and description both take the score's gradient index divided
                    // by 3.
                    this.rangeImageRes = this.resultLevelAnalysis.defaultBg(this.resultLevelAnalysis.gradientIndex(this.score) / 3);
                    this.desc = this.resultLevelAnalysis.skinColorText(this.resultLevelAnalysis.gradientIndex(this.score) / 3);
                    // The text level comes from wrinkleLevel of the score, and the stored section
                    // level comes from wrinkleBandLevel of the same score.
                    AnalysisResultLevel complexionLevel = this.resultLevelAnalysis.wrinkleLevel((float) this.score);
                    analysis = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypeAnalysis, complexionLevel);
                    measures = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypeMeasures, complexionLevel);
                    nursingAdvice = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypeNursingAdvice, complexionLevel);
                    lifeAdvice = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypeLifeAdvice, complexionLevel);
                    productsChoice = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypeProductsChoice, complexionLevel);
                    preventive = this.interfaceAnalysis.getSkinColorText(AnalysisType.AnalysisTypePreventionMeasures, complexionLevel);
                    if (this.isChinese) {
                        this.pathMode = this.interfaceAnalysis.getSkinColorPathMode(complexionLevel);
                        String text37 = this.interfaceAnalysis.getSkinColorTextForPathMode(AnalysisType.AnalysisTypeText37, complexionLevel, 0);
                        String textTitle = this.interfaceAnalysis.getSkinColorTextForPathMode(AnalysisType.AnalysisTypeTextTitle, complexionLevel, 0);
                        this.hashMapAnalysis.put("Text37", text37);
                        this.hashMapAnalysis.put("TextTitle", textTitle);
                    }
                    this.level = this.resultLevelAnalysis.wrinkleBandLevel(this.score);
                    break;
                }
                default:
                    break;
            }
        }
        // These six keys are written on every call, which overwrites texts from an earlier run
        // even when this run produced empty strings.
        this.hashMapAnalysis.put("Analysis", analysis);
        this.hashMapAnalysis.put("Measures", measures);
        this.hashMapAnalysis.put("NursingAdvice", nursingAdvice);
        this.hashMapAnalysis.put("LifeAdvice", lifeAdvice);
        this.hashMapAnalysis.put("ProductsChoice", productsChoice);
        this.hashMapAnalysis.put("Preventive", preventive);
    }

    /**
     * Returns the row at a display position for this section type, or null when there are no rows
     * or the index is not below the row count. For example, a pigment section with three rows
     * returns the pigment row for 2 and null for 3.
     */
    public DataRowMode getDataRowMode(int index) {
        if (this.rowModes == null || this.rowModes.size() <= index) {
            return null;
        }
        // Index 0 is always the section's first dimension. Other indexes, including negative ones,
        // which pass the size check, go to the next dimension in the listed order.
        switch (this.sectionType) {
            case GroupDimensionClean:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
                }
                return this.rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
            case GroupDimensionBlackHead:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                }
                return this.rowModes.get(ChildDataDimension.ChildDimensionPore.getCode());
            case GroupDimensionPigment:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                }
                if (index == 1) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                }
                // Any index of 2 or more that passes the size check returns the pigment row.
                return this.rowModes.get(ChildDataDimension.ChildDimensionPigment.getCode());
            case GroupDimensionSensitive:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                }
                // later rows are looked up like the moist section's second row
                return this.rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
            case GroupDimensionMoist:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                }
                return this.rowModes.get(ChildDataDimension.ChildDimensionOil.getCode());
            case GroupDimensionSkinColor:
                if (index == 0) {
                    return this.rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                }
                // A skin color section has only one row position.
                return null;
            default:
                return null;
        }
    }

    /**
     * Sets the name to the localized string for the section type. A type without a case leaves the
     * name as it was.
     */
    @Override
    public void analysisName() {
        switch (this.sectionType) {
            case GroupDimensionClean:
                this.name = UiUtils.getString(R.string.common_group_clean);
                return;
            case GroupDimensionBlackHead:
                this.name = UiUtils.getString(R.string.common_group_blackhead);
                return;
            case GroupDimensionPigment:
                this.name = UiUtils.getString(R.string.common_group_pigment);
                return;
            case GroupDimensionSensitive:
                this.name = UiUtils.getString(R.string.common_group_sensitive);
                return;
            case GroupDimensionMoist:
                this.name = UiUtils.getString(R.string.common_group_moist);
                return;
            case GroupDimensionSkinColor:
                this.name = UiUtils.getString(R.string.common_group_complexion);
                return;
            default:
                return;
        }
    }

    /**
     * The field order here must match createFromParcel exactly. sectionType, level, device, part,
     * testDate and rowModes must all be non-null, because each is dereferenced without a check.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sectionType.getCode());
        dest.writeInt(this.userId);
        dest.writeInt(this.showImage ? 1 : 0);
        dest.writeInt(this.score);
        dest.writeInt(this.rangeImageRes);
        dest.writeInt(this.level.getValue());
        dest.writeParcelable(this.pathMode, flags);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeInt(this.device.getCode());
        dest.writeInt(this.part.getCode());
        dest.writeInt(this.open ? 1 : 0);
        // The map is read back by readHashMap, so it should hold only String keys and values.
        dest.writeMap(this.hashMapAnalysis);
        dest.writeLong(this.testDate.getTime());
        // The rows are written as a count followed by each row, in key order, and readSparseArray
        // rebuilds the keys from each row's dimension code.
        writeSparseArray(dest, this.rowModes, flags);
        // The images are written as a plain list. On reading, they are restored without attaching
        // a draw.
        dest.writeList(this.dataImageModeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the size, then each value in index order, and leaves out the keys. The reader
     * recovers each key from its row, so a row's dimension code must match the key it was stored
     * under.
     */
    private void writeSparseArray(Parcel dest, SparseArray<? extends Parcelable> parcelableSparseArray, int flags) {
        dest.writeInt(parcelableSparseArray.size());
        for (int i = 0; i < parcelableSparseArray.size(); i++) {
            dest.writeParcelable(parcelableSparseArray.valueAt(i), flags);
        }
    }

    /**
     * Returns a new Date for the moment of the call.
     */
    public static Date currentDate() {
        return new Date();
    }

    @Override
    public String toString() {
        // Shows the inherited id and date string together with the section type, device and user
        // id, and leaves out the score and rows.
        return "DataSectionMode{id=" + this.id + ",sectionType=" + this.sectionType + ", device=" + this.device + ", userId=" + this.userId + ", testDateString='" + this.testDateString + "'}";
    }

    /**
     * Stores the points on the row that matches the image type. Nothing happens when no row
     * matches or the list is null.
     */
    public void addLocation(ArrayList<Point> pots, DataImageMode.ImageType type) {
        DataRowMode rowMode = getDataModeForImageType(type);
        if (rowMode != null && pots != null) {
            rowMode.setLocation(pots);
        }
    }

    /**
     * Stores the radii on the row that matches the image type. Nothing happens when no row matches
     * or the list is null.
     */
    public void addRadius(ArrayList<Float> radiuses, DataImageMode.ImageType type) {
        DataRowMode rowMode = getDataModeForImageType(type);
        if (rowMode != null && radiuses != null) {
            rowMode.setRadius(radiuses);
        }
    }

    /**
     * Finds the row an image of the given type belongs to. In each section's own case: clean UV
     * gives residue, blackhead UV gives blackhead, and moist PL gives water. Sensitive PL gives
     * sensitive, skin color WL (when not Chinese) gives skin color, and pigment WL or PL gives
     * surface or dermis. rowModes must be set.
     */
    public DataRowMode getDataModeForImageType(DataImageMode.ImageType type) {
        DataRowMode rowMode;
        // an unmatched image type falls through to the following cases
        switch (getSectionType()) {
            case GroupDimensionClean:
                if (type == DataImageMode.ImageType.ImageTypeUV) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
                    break;
                }
            case GroupDimensionBlackHead:
                if (type == DataImageMode.ImageType.ImageTypeUV) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                    break;
                }
            case GroupDimensionMoist:
                if (type == DataImageMode.ImageType.ImageTypePL) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                    break;
                }
            case GroupDimensionSensitive:
                if (type == DataImageMode.ImageType.ImageTypePL) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                    break;
                }
            case GroupDimensionSkinColor:
                // The language is checked on every call here, unlike analysisRank, which uses the
                // value stored at construction.
                if (!AppUtils.isChineseLanguage() && type == DataImageMode.ImageType.ImageTypeWL) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                    break;
                }
            case GroupDimensionPigment:
                if (type == DataImageMode.ImageType.ImageTypeWL) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                    break;
                }
                if (type == DataImageMode.ImageType.ImageTypePL) {
                    rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                    break;
                }
            // Reached only when no earlier check matched, and in that case it returns null.
            default:
                rowMode = null;
                break;
        }
        return rowMode;
    }

    /**
     * Copies each image's circle result into its row. The first image goes to the section's main
     * row, and for pigment the second image goes to the dermis row. The matching row must exist,
     * since its result is set without a null check, and no images means no change.
     */
    public void loadDataCircleResult() {
        switch (this.sectionType) {
            case GroupDimensionClean:
                if (this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionResidue.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            case GroupDimensionBlackHead:
                if (this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionBlackHead.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            case GroupDimensionPigment:
                // The surface copy happens whenever there is at least one image, and the dermis
                // copy only when there is a second image.
                if (this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSurface.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                }
                if (this.dataImageModeList.size() >= 2) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionDermis.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(1);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            case GroupDimensionSensitive:
                if (this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSensitive.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            case GroupDimensionMoist:
                if (this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionWater.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            case GroupDimensionSkinColor:
                // In Chinese the skin color row gets no circle result, matching
                // getDataModeForImageType, which gives no row for WL images in that case.
                if (!AppUtils.isChineseLanguage() && this.dataImageModeList.size() >= 1) {
                    DataRowMode rowMode = this.rowModes.get(ChildDataDimension.ChildDimensionSkinColor.getCode());
                    DataImageMode imageMode = this.dataImageModeList.get(0);
                    rowMode.setCircleResult(imageMode.circleResult);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
