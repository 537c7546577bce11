/*
 * Shows the result screen of a mirror-device skin test: fills a colour scale, progress bars, rank
 * texts, a layered face picture, summary and advice text and a total score, and saves the values
 * when the user presses back. onCreate maps the "selectPart" extra to an analysis part and a test
 * place, resolves the user's skin type name, binds the views and hides rows the part does not
 * measure. onResume starts the native analysis, handing it a callback that holds this activity,
 * unless the activity has already been stopped once. renderResult reads the grade fields, clamps
 * them, and builds every piece of output from them and from SkinLevelEvaluator's bounds. The same
 * fields feed computeTotalScore and saveTestData, so all three must agree on their scales: water
 * fields run 0–100, the other grades 0–10.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.data.TestDataStore;
import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.model.Value;
import com.zenvonix.cblib.common.skin.analysis.AdviceBuilder;
import com.zenvonix.cblib.common.skin.analysis.AnalysisPart;
import com.zenvonix.cblib.common.skin.analysis.ComplexScoreCalculator;
import com.zenvonix.cblib.common.skin.analysis.SkinDimension;
import com.zenvonix.cblib.common.skin.analysis.SkinLevelEvaluator;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.NativeAnalysis;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.ProgressBar.CustomProgressView;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds the measured grades as mutable fields shared by renderResult, computeTotalScore and
 * saveTestData, together with the per-dimension summary and detail strings that renderResult joins
 * into the explanation texts.
 */
public class MirrorResultActivity extends BaseActivity {
    String logTag2 = MirrorResultActivity.class.getSimpleName();
	private final int requestCodeFirst = 0x03e9;
	private final int requestCodeSecond = 0x03ea;
	/**
	 * Marks acne as not measured: renderResult hides the acne row when acneLevel equals it.
	 * clampScoreTo turns any acne level at or above 10 into 10 - 0.01 = 9.99f, which also equals
	 * this value.
	 */
	private final float unsetValue = 9.99f;
    /**
     * Stored as the test place of the saved TestData; applySelectedPart overwrites it for
     * selections 1 to 7, so 15 stays only when no case matches or for selection 4.
     */
    private int testPlace = 15;
	LinearLayout skinColorLayout;
	/**
	 * Each renderResult call appends its ten new colour-scale blocks here.
	 */
	List<ImageView> colorBlocks;
	Context activityContext;
	
	TextView waterRankText;
	TextView oilRankText;
	TextView acneRankText;
	TextView spotRankText;
	TextView smoothnessRankText;
	TextView poreBlockRankText;
	TextView poreSizeRankText;
	TextView skinColorValueText;

	CustomProgressView waterProgressView;
	CustomProgressView oilProgressView;
	CustomProgressView acneProgressView;
	CustomProgressView spotProgressView;
	CustomProgressView smoothnessProgressView;
	CustomProgressView poreBlockProgressView;
	CustomProgressView poreSizeProgressView;
	TextView skinExplainText;
	TextView scoreExplainText;
	TextView adviceText;
	ImageView faceImageView;
	SkinLevelEvaluator levelHelper = new SkinLevelEvaluator();
	AdviceBuilder adviceBuilder = new AdviceBuilder();
	int viewWidth;
	/**
	 * Ten colour-scale swatches drawn left to right; the one at index max((int)(colorGrade + 0.5)
	 * - 1, 0) gets a red border.
	 */
	private int[] gradeColors = { R.color.skin_color_grade1, R.color.skin_color_grade2,
			R.color.skin_color_grade3, R.color.skin_color_grade4, R.color.skin_color_grade5,
			R.color.skin_color_grade6, R.color.skin_color_grade7, R.color.skin_color_grade8,
			R.color.skin_color_grade9, R.color.skin_color_grade10 };

	/**
	 * Face drawables in reverse order, face10 at index 0; a colour grade picks one, so a higher
	 * grade gives a lower-numbered face.
	 */
	private int[] gradeFaces = { R.drawable.face10, R.drawable.face09, R.drawable.face08,
			R.drawable.face07, R.drawable.face06, R.drawable.face05, R.drawable.face04,
			R.drawable.face03, R.drawable.face02, R.drawable.face01, };

	Random random = new Random(System.currentTimeMillis());
	
	/**
	 * colorGrade and the levels below run 0–10, while waterGrade and waterRaw run 0–100;
	 * clampValues enforces these ranges before rendering.
	 */
	float colorGrade;
	float waterGrade;
	float waterRaw;
	float acneLevel;
	float spotLevel;
	float smoothnessLevel;
	float poreBlockLevel;
	float poreSizeLevel;
	float oilValue;
	float waterValue;
	String skinType;

	boolean ready = false;
	int scale = 1;
	/**
	 * Set false in onCreate and true in onStop, so onResume starts the analysis only on the first
	 * resume after creation, not on a return to the screen.
	 */
	private boolean stopped;
	int pendingCount;

	/**
	 * These start empty so that renderResult's joining skips any dimension whose text was never
	 * built, such as acne when its row is hidden.
	 */
	String waterSummary = "";
	String waterDetail = "";
	String oilSummary = "";
	String oilDetail = "";
	String acneSummary = "";
	String acneDetail = "";
	String spotSummary = "";
	String spotDetail = "";
	String smoothnessSummary = "";
	String smoothnessDetail = "";
	String poreSizeSummary = "";
	String poreSizeDetail = "";
	String poreBlockSummary = "";
	String poreBlockDetail = "";

	int analysisType = 0;
	/**
	 * Defaults to -1, but onCreate replaces it with the "selectPart" extra, which itself defaults
	 * to 25 when the intent lacks it.
	 */
	int selectedPart = -1;
	/**
	 * Chooses which rows are hidden, which dimensions add recommendations, how the texts are
	 * joined and which score formula applies; applySelectedPart may change it in onCreate.
	 */
	AnalysisPart analysisPart = AnalysisPart.AnalysisAllFacePart;
	/**
	 * Recommendation texts joined by "#"; renderResult clears it at its start and appends one
	 * entry per weak dimension in a fixed order.
	 */
	StringBuilder recommendBuffer = new StringBuilder();//推荐产品信息

	private NativeAnalysis nativeAnalysis = new NativeAnalysis();

	/**
	 * The callback object is built with a reference to this activity.
	 */
	final Handler handler = new Handler(new ResultHandlerCallback(this));

	/**
	 * The callback is created with this activity and handed to NativeAnalysis.analyze.
	 */
	private void startAnalysis() {
		AnalysisCallback analysisCallback = new AnalysisCallback(this);
		nativeAnalysis.analyze(analysisCallback);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_result);
        Intent intent = getIntent();
        if(intent != null){
            analysisType = intent.getIntExtra("type",0);
            // A missing "selectPart" extra gives 25, which matches no case in applySelectedPart,
            // so testPlace stays 15 and analysisPart stays the whole face.
            selectedPart = intent.getIntExtra("selectPart",25);
            if(selectedPart != 0) {
                applySelectedPart();
            }
        }

        // Without a logged-in user the skin type name falls back to "neutral", which renderResult
        // later parses for the advice details.
        User me = BaseApplication.getInstance().findUser();
        if(me != null){
            skinType = ImageTypeFormatter.getSkinTypeName(me.getSkin());
        } else{
            skinType = "neutral";
        }

        activityContext = this;

        initView();

        stopped = false;
        // Runs after analysisPart has been set from the intent, because the rows it hides depend
        // on the part.
        hideUnusedLayouts();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Records the measured width of the smoothness bar; renderResult divides it by 11 to size
        // each of the ten colour blocks, so a render before layout gets zero-width blocks.
        viewWidth = smoothnessProgressView.getWidth();
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Truncates the raw oil reading to int, converts it with ComplexScoreCalculator and stores the
     * result in oilValue, which renderResult shows and saveTestData stores; the returned value is
     * the oil score derived from that.
     */
    public int getOilValue(float oil){
        oilValue = ComplexScoreCalculator.getInstance().toOilValue((int)oil);
        return ComplexScoreCalculator.getInstance().toOilScore(oilValue);
    }

    /**
     * Derives the water value from the difference between two stored readings; when both
     * preferences are missing each defaults to -1, so the difference is 0.
     */
    public int getWaterScore(){
        float waterValue = 0.0f;
        try {
            float baseWaterVal = AppPrefsUtil.getPreferences().getFloat(
                    "mirror_base_water", -1.0f);
            Logger.debug(logTag2,"baseWater:"+baseWaterVal);
            float newWaterVal = AppPrefsUtil.getPreferences().getFloat(
                    "mirror_new_water", -1.0f);
            Logger.debug(logTag2,"newWaterVal:"+newWaterVal);
            // The converted value is truncated to int before being kept, for example 47.8 becomes
            // 47.0.
            waterValue = (int) ComplexScoreCalculator.getInstance().toWaterValue("xiaomojing",newWaterVal-baseWaterVal);
            // The local variable shadows the field, so the field must be assigned explicitly for
            // renderResult and saveTestData to see it.
            this.waterValue = waterValue;
            Logger.debug(logTag2,"waterValue:"+waterValue+","+waterRaw);
            this.waterGrade = ComplexScoreCalculator.getInstance().toWaterGrade(waterValue);
            Logger.debug(logTag2,"waterValue:"+waterValue);
        } catch(Exception e){
            Logger.debug(logTag2,e.toString());
        }
        // If reading the preferences or converting throws, the exception is logged and the method
        // returns 0, or the value reached before the failure.
        return (int) waterValue;
    }

    /**
     * Binds every result view by id and attaches listeners that each receive this activity; must
     * run before renderResult, which writes to all of these views.
     */
    @Override
    public void initView() {
        colorBlocks = new ArrayList<>();

        // measure result view
        skinColorLayout = (LinearLayout) findViewById(R.id.ll_skin_color);
        skinColorValueText = (TextView) findViewById(R.id.tv_skin_color_value);
        waterRankText = (TextView) findViewById(R.id.tv_skin_water_rank);
        waterProgressView = (CustomProgressView) findViewById(R.id.water_progress_view);
        acneRankText = (TextView) findViewById(R.id.tv_skin_acne_rank);
        acneProgressView = (CustomProgressView) findViewById(R.id.acne_progress_view);
        spotRankText = (TextView) findViewById(R.id.tv_skin_spot_rank);
        spotProgressView = (CustomProgressView) findViewById(R.id.spot_progress_view);
        oilRankText = (TextView) findViewById(R.id.tv_skin_oil_rank);
        oilProgressView = (CustomProgressView) findViewById(R.id.oil_progress_view);
        smoothnessRankText = (TextView) findViewById(R.id.tv_skin_smoothness_rank);
        smoothnessProgressView = (CustomProgressView) findViewById(R.id.smoothness_progress_view);
        poreBlockRankText = (TextView) findViewById(R.id.tv_pore_block_rank);
        poreBlockProgressView = (CustomProgressView) findViewById(R.id.pore_block_progress_view);
        poreSizeRankText = (TextView) findViewById(R.id.tv_pore_size_rank);
        poreSizeProgressView = (CustomProgressView) findViewById(R.id.pore_size_progress_view);
        skinExplainText = (TextView) findViewById(R.id.tv_skin_explain);
        scoreExplainText = (TextView) findViewById(R.id.tv_score_explain);
        adviceText = (TextView) findViewById(R.id.tv_advice_content);
        faceImageView = (ImageView) findViewById(R.id.iv_result_face);
        // The recommend button's listener receives this activity, from which recommendBuffer is
        // reachable.
        findViewById(R.id.btn_recommend).setOnClickListener(new RecommendClickListener(this));
        ItemTitlebar title = (ItemTitlebar) findViewById(R.id.title_bar);
        title.setClickListener2(new TitleBarListener(this));

        scoreExplainText.setOnLongClickListener(new ScoreLongClickListener(this));
        scoreExplainText.setOnClickListener(new ScoreClickListener(this));

        skinExplainText.setOnClickListener(new SkinExplainClickListener(this));
    }
	
	/**
	 * Builds the whole result display from the grade fields; clampValues runs first so that array
	 * indices and the score formula see in-range values.
	 */
	final void renderResult() {
		long startTime = System.currentTimeMillis();
		Logger.info(logTag2, "StartTime = " + startTime);
		// Adding 0.5 before the int cast rounds to the nearest grade; for example colorGrade 3.6
		// gives (int)4.1 = 4, minus 1 gives index 3.
		final float SCORE_FACTOR = 0.5f;

		//先做一些检查
		clampValues();
		boolean perfect = true;

		//以下是展现主要检测结果
		List<Bitmap> faceBitmaps = new ArrayList<>();
		// A grade below 0.5 gives (int)(x + 0.5) - 1 = -1, which Math.max raises to index 0; this
		// bitmap is the bottom layer of the merged face picture.
		Bitmap baseFace = loadFaceBitmap(gradeFaces[Math.max((int) (colorGrade + SCORE_FACTOR) - 1, 0)]);//肤色等级默认决定脸
		faceBitmaps.add(baseFace);
        // Cleared here so that repeated renders do not pile up recommendations from earlier
        // results.
        recommendBuffer.setLength(0);

		// The colour level is passed into every buildDetail call below, so each dimension's advice
		// also takes skin colour into account.
		AnalysisResultLevel colorResult = levelHelper.getColorLevel(colorGrade);//肤色检测结果

		//排十块色块，用来显示肤色所在等级区间
		skinColorLayout.removeAllViews();
		// Rebuilt from scratch each time because removeAllViews cleared the layout just above.
		for (int i = 0; i < gradeColors.length; i++) {
			ImageView gradeColor = new ImageView(activityContext);
			gradeColor
					.setLayoutParams(new LinearLayout.LayoutParams(viewWidth / 11, UiUtils.dp2px(12f)));
			int color = getResources().getColor(gradeColors[i]);
			//使用gradient用以显示边框和圆角
			GradientDrawable bgShape = new GradientDrawable();
			bgShape.setColor(color);
			bgShape.setCornerRadius(40);
			// Uses the same rounded index as the base face, so the bordered swatch matches the
			// face shown under the overlays.
			if (i == Math.max((int) (colorGrade + SCORE_FACTOR) - 1, 0)) {// 使得所在等级的方块加红边框
				bgShape.setStroke(3, Color.RED);
			}
			gradeColor.setImageDrawable(bgShape);
			skinColorLayout.addView(gradeColor);
			colorBlocks.add(gradeColor);
		}

		//修正数值异常
		colorGrade = colorGrade > 9.0f ? 9.0f : colorGrade;
		// After the cap, (int)colorGrade is at most 9 and so a valid gradeFaces index; this image
		// is replaced below by the merged bitmap.
		faceImageView.setImageResource(gradeFaces[(int) colorGrade]);
		// The rank text and colour use the capped grade, which may differ from the one used for
		// the swatch index.
		skinColorValueText.setText(levelHelper.getColorRankText(colorGrade));
		skinColorValueText.setTextColor(levelHelper.getColorRankColor(colorGrade));
		if (levelHelper.getColorLevel(colorGrade) == AnalysisResultLevel.AnalysisResultBadLevel) {//如果肤色检测结果不好，增加美白产品的推荐
			recommendBuffer.append(getString(R.string.recommend_white));
		}
		waterProgressView.setTextViewRank(waterRankText);
		// Bounds are fractions, so they are multiplied by 100 to match the 0–100 progress scale on
		// which water is shown.
		waterProgressView.setRankOne(SkinLevelEvaluator.waterBounds[0] * 100);
		waterProgressView.setRankTwo(SkinLevelEvaluator.waterBounds[1] * 100);
		waterProgressView.setProgress((int) waterValue);
		// The evaluator works on 0–10, so the 0–100 water value is divided by 10; for example 62
		// becomes 6.2.
		waterRankText.setText(levelHelper.getWaterRankText(waterValue / 10.0f));
		waterRankText.setTextColor(levelHelper.getWaterRankColor(waterValue / 10.0f));
		AnalysisResultLevel result = levelHelper.getWaterLevel(waterValue / 10.0f);
		waterSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinWaterDimension, true, true, analysisPart);
		// Replaces the "%#" placeholder in the summary with the whole-number water value, such as
		// 62.
		waterSummary = waterSummary.replaceAll("%#", String.valueOf((int) (waterValue)));
		waterDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinWaterDimension, ImageTypeFormatter.parseSkinType(skinType), true);
		// For water, only the bad level adds a recommendation and clears perfect; middle and good
		// leave both unchanged.
		if (result == AnalysisResultLevel.AnalysisResultMiddleLevel) {

		} else if (result == AnalysisResultLevel.AnalysisResultBadLevel) {//如果水分检测结果不好，增加补水产品的推荐
			if (recommendBuffer.length() > 0) {
				recommendBuffer.append("#");
			}
			recommendBuffer.append(getString(R.string.recommend_wet));
			perfect = false;
		}

		oilProgressView.setRankOne(SkinLevelEvaluator.oilBounds[0] * 100);
		oilProgressView.setRankTwo(SkinLevelEvaluator.oilBounds[1] * 100);
		oilProgressView.setProgress((int) (oilValue));
		oilRankText.setText(levelHelper.getOilRankText(oilValue / 10.0f));
		oilRankText.setTextColor(levelHelper.getOilRankColor(oilValue / 10.0f));
		result = levelHelper.getOilLevel(oilValue / 10.0f);
		oilSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinOilDimension, true, true, analysisPart);
		oilSummary = oilSummary.replaceAll("%#", String.valueOf((int)(oilValue)));
		oilDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinOilDimension, ImageTypeFormatter.parseSkinType(skinType), true);
		// For oil, only the middle level is left alone; any other level, good included, adds the
		// oil recommendation and clears perfect.
		if (result == AnalysisResultLevel.AnalysisResultMiddleLevel) {

		} else {//如果油脂检测结果不好，增加对应产品的推荐
			if (recommendBuffer.length() > 0) {
				recommendBuffer.append("#");
			}
			recommendBuffer.append(getString(R.string.recommend_oil));
			perfect = false;
		}

		// Hidden rows keep acneSummary and acneDetail as they were, which is empty on a first
		// render, so the joined text skips them.
		if (acneLevel == unsetValue || analysisPart == AnalysisPart.AnalysisEyesPart) {
			// 未检测痘痘或检测眼部时隐藏痘痘结果
			findViewById(R.id.skin_acne_layout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.skin_acne_layout).setVisibility(View.VISIBLE);
			// Acne is drawn inverted, so the markers come from 1 minus the bounds and swap ends:
			// rankOne uses the upper bound.
			acneProgressView.setRankOne((1 - SkinLevelEvaluator.acneBounds[1]) * 100);
			acneProgressView.setRankTwo((1 - SkinLevelEvaluator.acneBounds[0]) * 100);
			// A higher acne level gives a shorter bar; level 2.5 gives 100 - 25 = 75.
			acneProgressView.setProgress(100 - (int) (acneLevel * 10.0f));
			acneRankText.setText(levelHelper.getAcneRankText(acneLevel));
			acneRankText.setTextColor(levelHelper.getAcneRankColor(acneLevel));
			result = levelHelper.getAcneLevel(acneLevel);
			acneSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinAcneDimension, true, true, analysisPart);
			acneSummary = acneSummary.replaceAll("%#", String.valueOf((int)(acneLevel*10)));
			acneDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinAcneDimension, ImageTypeFormatter.parseSkinType(skinType), true);

			//不是眼部，但结果不好，需要加上痘痘推荐的提示
			if (analysisPart != AnalysisPart.AnalysisEyesPart) {
				if (result != AnalysisResultLevel.AnalysisResultGoodLevel) {//如果痘痘检测结果不好，增加对应产品的推荐
					if (recommendBuffer.length() > 0) {
						recommendBuffer.append("#");
					}
					recommendBuffer.append(getString(R.string.recommend_acne));
					perfect = false;
				}
			}
		}

		// Spot uses the same inverted scale as acne, with rankOne taken from the upper bound.
		spotProgressView.setRankOne((1 - SkinLevelEvaluator.spotBounds[1]) * 100);
		spotProgressView.setRankTwo((1 - SkinLevelEvaluator.spotBounds[0]) * 100);
		spotProgressView.setProgress(100 - (int) (spotLevel * 10.0f));
		spotRankText.setText(levelHelper.getSpotRankText(spotLevel));
		spotRankText.setTextColor(levelHelper.getSpotRankColor(spotLevel));
		result = levelHelper.getSpotLevel(spotLevel);
		spotSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinSpotDimension, true, true, analysisPart);
		spotSummary = spotSummary.replaceAll("%#", String.valueOf((int) (spotLevel * 10)));
		spotDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinSpotDimension, ImageTypeFormatter.parseSkinType(skinType), true);

		//不是额头、眼睛处，结果不好需要加上色斑推荐的提示
		if (analysisPart != AnalysisPart.AnalysisForeheadPart && analysisPart != AnalysisPart.AnalysisEyesPart) {
			// The spot row is rendered for every part, but forehead and eyes add no spot
			// recommendation and leave perfect untouched.
			if (result != AnalysisResultLevel.AnalysisResultGoodLevel) {//如果色斑检测结果不好，增加对应产品的推荐
				if (recommendBuffer.length() > 0) {
					recommendBuffer.append("#");
				}
				recommendBuffer.append(getString(R.string.recommend_spot));
				perfect = false;
			}
		}

		// Smoothness is not inverted: its markers use the bounds directly and the bar grows with
		// the level, so level 7 gives 70.
		smoothnessProgressView.setRankOne(SkinLevelEvaluator.smoothnessBounds[0] * 100);
		smoothnessProgressView.setRankTwo(SkinLevelEvaluator.smoothnessBounds[1] * 100);
		smoothnessProgressView.setProgress((int) (smoothnessLevel * 10));
		smoothnessRankText.setText(levelHelper.getSmoothnessRankText(smoothnessLevel));
		smoothnessRankText.setTextColor(levelHelper.getSmoothnessRankColor(smoothnessLevel));
		result = levelHelper.getSmoothnessLevel(smoothnessLevel);
		smoothnessSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinSmoothnessDimension, true, true, analysisPart);
		smoothnessDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinSmoothnessDimension, ImageTypeFormatter.parseSkinType(skinType), true);
		//不是眼睛处，结果不好需要加上平滑度推荐的提示
		if (analysisPart != AnalysisPart.AnalysisEyesPart) {
			if (result != AnalysisResultLevel.AnalysisResultGoodLevel) {//如果平滑度检测结果不好，增加对应产品的推荐
				if (recommendBuffer.length() > 0) {
					recommendBuffer.append("#");
				}
				recommendBuffer.append(getString(R.string.recommend_smooth));
				perfect = false;
			}
		}

		// Pore blockage is inverted like acne, with rankTwo from the lower bound and rankOne from
		// the upper bound.
		poreBlockProgressView.setRankTwo((1 - SkinLevelEvaluator.poreBlockBounds[0]) * 100);
		poreBlockProgressView.setRankOne((1 - SkinLevelEvaluator.poreBlockBounds[1]) * 100);
		poreBlockProgressView.setProgress(100 - (int) (poreBlockLevel * 10.0f));
		poreBlockRankText.setText(levelHelper.getPoreBlockRankText(poreBlockLevel));
		poreBlockRankText.setTextColor(levelHelper.getPoreBlockRankColor(poreBlockLevel));
		result = levelHelper.getPoreBlockLevel(poreBlockLevel);
		poreBlockSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinPoreDimension, true, true, analysisPart);
		poreBlockDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinPoreDimension, ImageTypeFormatter.parseSkinType(skinType), true);
		
		// Records whether the pore-blockage recommendation was added; it is passed into the
		// pore-size summary and detail builders below.
		boolean blockAdviceShowed = false;
		//不是眼睛处，结果不好需要加上毛孔堵塞推荐的提示
		if (analysisPart != AnalysisPart.AnalysisEyesPart) {
			if (result != AnalysisResultLevel.AnalysisResultGoodLevel) {//如果毛孔堵塞检测结果不好，增加对应产品的推荐
				blockAdviceShowed = true;
				if (recommendBuffer.length() > 0) {
					recommendBuffer.append("#");
				}
				recommendBuffer.append(getString(R.string.recommend_pore_block_clear));//毛孔堵塞推荐要放在毛孔粗大推荐之前
				recommendBuffer.append("#");
				recommendBuffer.append(getString(R.string.recommend_pore_block));
				perfect = false;
			}
		}

		poreSizeProgressView.setRankOne((1 - SkinLevelEvaluator.poreSizeBounds[1]) * 100);
		poreSizeProgressView.setRankTwo((1 - SkinLevelEvaluator.poreSizeBounds[0]) * 100);
		poreSizeProgressView.setProgress(100 - (int) (poreSizeLevel * 10.0f));
		poreSizeRankText.setText(levelHelper.getPoreSizeRankText(poreSizeLevel));
		poreSizeRankText.setTextColor(levelHelper.getPoreSizeRankColor(poreSizeLevel));
		result = levelHelper.getPoreSizeLevel(poreSizeLevel);
        // Unlike the other dimensions, the fourth argument here is blockAdviceShowed rather than
        // true.
        poreSizeSummary = adviceBuilder.buildSummary(result, SkinDimension.SkinPoresizeDimension, true, blockAdviceShowed, analysisPart);
        poreSizeDetail = adviceBuilder.buildDetail(result, colorResult, SkinDimension.SkinPoresizeDimension, ImageTypeFormatter.parseSkinType(skinType), blockAdviceShowed);
		//不是眼睛处，结果不好需要加上毛孔大小推荐的提示
		if (analysisPart != AnalysisPart.AnalysisEyesPart) {
			if (result != AnalysisResultLevel.AnalysisResultGoodLevel) {//如果毛孔大小检测结果不好，增加对应产品的推荐
				if (recommendBuffer.length() > 0) {
					recommendBuffer.append("#");
				}
				recommendBuffer.append(getString(R.string.recommend_pore_size));
				perfect = false;
			}
		}

		// Each bad dimension adds an overlay layer on top of the base face; a level below the
		// lower bound times 10 counts as bad, so with a bound of 0.4 a level under 4.0 adds
		// face11.
		if (smoothnessLevel < SkinLevelEvaluator.smoothnessBounds[0] * 10.0f) {// 平滑度不好时叠加对应脸部图层
			Bitmap face = loadFaceBitmap(R.drawable.face11);
			faceBitmaps.add(face);
		}
		if (poreBlockLevel < SkinLevelEvaluator.poreBlockBounds[0] * 10.0f) {// 毛孔堵塞不好时叠加对应脸部图层
			Bitmap lipstick = loadFaceBitmap(R.drawable.face12);
			faceBitmaps.add(lipstick);
		}
		if (poreSizeLevel < SkinLevelEvaluator.poreSizeBounds[0] * 10.0f) {// 毛孔大小不好时叠加对应脸部图层
			Bitmap tear = loadFaceBitmap(R.drawable.face13);
			faceBitmaps.add(tear);
		}

		// A step of 0 makes every layer rotation 0 degrees, so all layers are drawn straight in
		// list order.
		int rotationStep = 0;
		Bitmap resultFace = mergeRotatedBitmaps(faceBitmaps, rotationStep);
		faceImageView.setImageBitmap(resultFace);
		Logger.info(logTag2,"analysisPart = "+analysisPart+",perfect = "+perfect);

		StringBuilder summaryBuffer = new StringBuilder();
		StringBuilder detailBuffer = new StringBuilder();
		// When no dimension cleared perfect, the per-dimension texts are replaced by the part's
		// perfect summary and detail.
		if (!perfect) {
			// Forehead joins every dimension except spot, eyes joins only water and oil, and every
			// other part joins all seven.
			switch (analysisPart) {
				case AnalysisForeheadPart:
					summaryBuffer.append(waterSummary);
					// An empty text adds nothing, a non-empty one is prefixed by a newline, so
					// lines are separated without blank gaps; water goes first without a newline.
					summaryBuffer.append(StringUtils.isEmpty(oilSummary)?oilSummary:("\n"+oilSummary));
					summaryBuffer.append(StringUtils.isEmpty(acneSummary)?acneSummary:("\n"+acneSummary));
					summaryBuffer.append(StringUtils.isEmpty(smoothnessSummary)?smoothnessSummary:("\n"+smoothnessSummary));
					summaryBuffer.append(StringUtils.isEmpty(poreBlockSummary)?poreBlockSummary:("\n"+poreBlockSummary));
					summaryBuffer.append(StringUtils.isEmpty(poreSizeSummary)?poreSizeSummary:("\n"+poreSizeSummary));

					detailBuffer.append(waterDetail);
					detailBuffer.append(StringUtils.isEmpty(oilDetail)?oilDetail:("\n"+oilDetail));
					detailBuffer.append(StringUtils.isEmpty(acneDetail)?acneDetail:("\n"+acneDetail));
					detailBuffer.append(StringUtils.isEmpty(smoothnessDetail)?smoothnessDetail:("\n"+smoothnessDetail));
					detailBuffer.append(StringUtils.isEmpty(poreBlockDetail)?poreBlockDetail:("\n"+poreBlockDetail));
					detailBuffer.append(StringUtils.isEmpty(poreSizeDetail)?poreSizeDetail:("\n"+poreSizeDetail));

					break;
				case AnalysisEyesPart:
					summaryBuffer.append(waterSummary);
					summaryBuffer.append(StringUtils.isEmpty(oilSummary)?oilSummary:("\n"+oilSummary));

					detailBuffer.append(waterDetail);
					detailBuffer.append(StringUtils.isEmpty(oilDetail)?oilDetail:("\n"+oilDetail));
					break;
				default:
					summaryBuffer.append(waterSummary);
					summaryBuffer.append(StringUtils.isEmpty(oilSummary)?oilSummary:("\n"+oilSummary));
					summaryBuffer.append(StringUtils.isEmpty(acneSummary)?acneSummary:("\n"+acneSummary));
					summaryBuffer.append(StringUtils.isEmpty(spotSummary)?spotSummary:("\n"+spotSummary));
					summaryBuffer.append(StringUtils.isEmpty(smoothnessSummary)?smoothnessSummary:("\n"+smoothnessSummary));
					summaryBuffer.append(StringUtils.isEmpty(poreBlockSummary)?poreBlockSummary:("\n"+poreBlockSummary));
					summaryBuffer.append(StringUtils.isEmpty(poreSizeSummary)?poreSizeSummary:("\n"+poreSizeSummary));

					detailBuffer.append(waterDetail);
					detailBuffer.append(StringUtils.isEmpty(oilDetail)?oilDetail:("\n"+oilDetail));
					detailBuffer.append(StringUtils.isEmpty(acneDetail)?acneDetail:("\n"+acneDetail));
					detailBuffer.append(StringUtils.isEmpty(spotDetail)?spotDetail:("\n"+spotDetail));
					detailBuffer.append(StringUtils.isEmpty(smoothnessDetail)?smoothnessDetail:("\n"+smoothnessDetail));
					detailBuffer.append(StringUtils.isEmpty(poreBlockDetail)?poreBlockDetail:("\n"+poreBlockDetail));
					detailBuffer.append(StringUtils.isEmpty(poreSizeDetail)?poreSizeDetail:("\n"+poreSizeDetail));
					break;
			}
		} else {
			// Builds the perfect texts from analysisPart alone, ignoring the per-dimension strings
			// built above.
			summaryBuffer.append(adviceBuilder.getPerfectSummary(analysisPart));
			detailBuffer.append(adviceBuilder.getPerfectDetail(analysisPart));
		}
		skinExplainText.setText(summaryBuffer);
		adviceText.setText(detailBuffer);

		// Uses the clamped fields and the colour grade capped at 9; the result always lies between
		// 40 and 100.
		float score = computeTotalScore(colorGrade, waterGrade, waterRaw, acneLevel,
				spotLevel, smoothnessLevel, poreBlockLevel, poreSizeLevel);
		// For "en-US" the unit text comes before the number, for other languages after it; both
		// forms end with the comment chosen for the whole-number score.
		if(AppUtils.getLanguage().equalsIgnoreCase("en-US")) {
            scoreExplainText.setText(getString(R.string.mirror_result_score_unit) + (int) score + "," + adviceBuilder.getScoreComment((int) score));
		}else{
			scoreExplainText.setText((int) score+getString(R.string.mirror_result_score_unit)+ ","+ adviceBuilder.getScoreComment((int) score));
		}
		long endTime = System.currentTimeMillis();
		Logger.info(logTag2, "EndTime = " + (endTime - startTime));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        Logger.info(logTag2,"onDestroy");
    }

    // keep values inside their valid range
	private void clampValues() {
		// oilValue and waterValue are not clamped here; water grades are capped at 100, the rest
		// at 10.
		colorGrade = clampScore(colorGrade);
		waterGrade = clampScoreTo(waterGrade, 100);
		waterRaw = clampScoreTo(waterRaw, 100);
		acneLevel = clampScore(acneLevel);
		spotLevel = clampScore(spotLevel);
		smoothnessLevel = clampScore(smoothnessLevel);
		poreBlockLevel = clampScore(poreBlockLevel);
		poreSizeLevel = clampScore(poreSizeLevel);
	}
	
	private float clampScore(float score) {
		return clampScoreTo(score, 10);
	}
	
	/**
	 * Raises zero or negative scores to 1.0, not 0, and lowers scores at or above the bound to
	 * just under it: 0 becomes 1.0, 10 becomes 9.99, and 120 with bound 100 becomes 99.99.
	 */
	private float clampScoreTo(float score, int upperBound) {
		if (score <= 0.0f) {
			score = 1.0f;
		} else if (score >= upperBound) {
			score = upperBound - 0.01f;
		}
		return score;
	}

	/**
	 * Water and oil rows are never hidden here; an unknown part hides nothing because no case
	 * matches it.
	 */
	private void hideUnusedLayouts() {
		switch(analysisPart) {
			case AnalysisForeheadPart:
				findViewById(R.id.skin_spot_layout).setVisibility(View.GONE);
				break;
			// Eyes keeps only the water and oil rows, matching the eyes text join and the eyes
			// score formula, which use water only.
			case AnalysisEyesPart:
				findViewById(R.id.skin_color_layout).setVisibility(View.GONE);
				findViewById(R.id.skin_spot_layout).setVisibility(View.GONE);
				findViewById(R.id.skin_acne_layout).setVisibility(View.GONE);
				findViewById(R.id.skin_pore_block_layout).setVisibility(View.GONE);
				findViewById(R.id.skin_spot_layout).setVisibility(View.GONE);
				findViewById(R.id.pore_size_layout).setVisibility(View.GONE);
				findViewById(R.id.skin_smoothness_layout).setVisibility(View.GONE);
				break;
			case AnalysisNosePart:
				findViewById(R.id.skin_color_layout).setVisibility(View.GONE);
				break;
			case AnalysisChinPart:
			case AnalysisFacePart:
			case AnalysisAllFacePart:
				//all display
				break;
		}
	}
	
	/**
	 * Maps the selection to a test place and analysis part; any value outside 1 to 7 leaves both
	 * defaults, place 15 and the whole face.
	 */
	private void applySelectedPart() {
		switch (selectedPart) {
		case 1:
            testPlace = 11;
            analysisPart = AnalysisPart.AnalysisForeheadPart;
			break;
		case 2:
            testPlace = 13;
            analysisPart = AnalysisPart.AnalysisFacePart;
			break;
		// Selection 3 sets the test place but leaves analysisPart as the whole face.
		case 3:
            testPlace = 13;
			break;
		case 4:
            testPlace = 15;
            analysisPart = AnalysisPart.AnalysisChinPart;
			break;
		case 5:
            testPlace = 14;
            analysisPart = AnalysisPart.AnalysisNosePart;
			break;
		// Selections 6 and 7 both map to the eyes part with test place 12.
		case 6:
            testPlace = 12;
            analysisPart = AnalysisPart.AnalysisEyesPart;
			break;
		case 7:
            testPlace = 12;
            analysisPart = AnalysisPart.AnalysisEyesPart;
			break;
		}
	}
	
	/**
	 * Wraps one Value in one TestData and stores it as temporary data under the device type
	 * "xiaomojing"; the creator id is set only when a user is logged in.
	 */
	private void saveTestData(int colorGrade, float waterGrade, float waterRaw, float acneLevel,
							  float spotLevel, float smoothnessLevel, float poreBlockLevel, float poreSizeLevel) {
		TestData testData = new TestData();
		testData.setTestPlace(testPlace);
		User user = BaseApplication.getInstance().findUser();
		if (user != null) {
			testData.setTestCreator(user.getUserID());
		}
		testData.setDeviceType("xiaomojing");//添加小魔镜设备类型

        Value testValue = new Value();
		// Timestamps the reading at save time, using java.sql.Date.
		testValue.setTestTime(new Date(System.currentTimeMillis()));
		testValue.setSkinColor(colorGrade);
		testValue.setWater(waterGrade);
		// Oil is taken from the oilValue field, not from a parameter; water is stored as
		// waterGrade, the 0–100 grade, not waterValue.
		testValue.setOil(oilValue);
		testValue.setStain(spotLevel);
		testValue.setAcne(acneLevel);
		testValue.setSmooth(smoothnessLevel);
		testValue.setPoreBlock(poreBlockLevel);
		testValue.setPoreSize(poreSizeLevel);
		testData.addValue(testValue);

        ArrayList<TestData> testDataList = new ArrayList<>();
		testDataList.add(testData);

        // Saves a single-element list, so each back press stores only the current reading.
        TestDataStore.saveTempTestData("xiaomojing",testDataList,"xiaomojing");
		Logger.info(logTag2,"saveTempTestData type:xiaomojing");
	}

	/**
	 * Starts at 100 and subtracts a weighted gap from 10 for each grade the part counts, then
	 * limits the result to 40..100.
	 */
	private float computeTotalScore(float skinColorGrade, float waterGrade, float waterRawValue, float acneGrade, float spotLevel, float smoothnessGrade, float poreBlockGrade, float poreSizeGrade) {
		double score = 0.0;
        // Water grades are divided by 10 so that they share the 0–10 scale of the other grades.
        float wG = waterGrade/10;
        float wR = waterRawValue/10;

		switch (analysisPart) {
			// Seven terms weighted 1/0.7, about 1.43; all grades at 9 lose 7 × 1 × 1.43 = 10,
			// giving 90, and all at 1 would give 10, raised to 40.
			case AnalysisForeheadPart:
				score = 100.0 - 1.0/0.7 * (10.0f - skinColorGrade) - 1.0/0.7 * (10.0f - wG)
						- 1.0/0.7 * (10.0f - wR) - 1.0/0.7 * (10.0f - smoothnessGrade)
						- 1.0/0.7 * (10.0f - poreBlockGrade)
						- 1.0/0.7 * (10.0f - poreSizeGrade) - 1.0/0.7 * (10.0f - acneGrade);
				break;
			case AnalysisNosePart:
				score = 100.0 - 1.0/0.7 * (10.0f - wG) - 1.0/0.7 * (10.0f - wR) - 1.0/0.7
						* (10.0f - poreBlockGrade) - 1.0/0.7 * (10.0f - poreSizeGrade)
						- 1.0/0.7 * (10.0f - spotLevel) - 1.0/0.7 * (10.0f - acneGrade)
						- 1.0/0.7 * (10.0f - smoothnessGrade);
				break;
			case AnalysisEyesPart:
				//这个区间不做细分
				score = 100.0 - 5*(10.0f-wG) - 5*(10-wR);
				break;
			// Eight terms weighted 1.25, so the largest possible loss is 8 × 10 × 1.25 = 100; all
			// grades at 8 lose 8 × 2 × 1.25 = 20, giving 80. Face and chin use the same formula.
			case AnalysisAllFacePart:
				score = 100.0 - 1.25 * (10.0f - wG) - 1.25 * (10.0f - wR)
						- 1.25 * (10.0f - skinColorGrade) - 1.25 * (10.0f - smoothnessGrade)
						- 1.25 * (10.0f - spotLevel) - 1.25 * (10.0f - acneGrade)
						- 1.25 * (10.0f - poreBlockGrade) - 1.25 * (10.0f - poreSizeGrade);
				break;
			case AnalysisFacePart:
				score = 100.0 - 1.25 * (10.0f - wG) - 1.25 * (10.0f - wR)
						- 1.25 * (10.0f - skinColorGrade) - 1.25 * (10.0f - smoothnessGrade)
						- 1.25 * (10.0f - spotLevel) - 1.25 * (10.0f - acneGrade)
						- 1.25 * (10.0f - poreBlockGrade) - 1.25 * (10.0f - poreSizeGrade);
				break;
			case AnalysisChinPart:
				score = 100.0 - 1.25 * (10.0f - wG) - 1.25 * (10.0f - wR)
						- 1.25 * (10.0f - skinColorGrade) - 1.25 * (10.0f - smoothnessGrade)
						- 1.25 * (10.0f - spotLevel) - 1.25 * (10.0f - acneGrade)
						- 1.25 * (10.0f - poreBlockGrade) - 1.25 * (10.0f - poreSizeGrade);
				break;
			// An unknown part scores 0, which the lower limit below raises to 40.
			case AnalysisUnknowPart:
				score = 0;
				break;
		}
		// Caps the score at 100; after clamping every grade is positive, so each deduction is at
		// most 9 per grade before weighting.
		if (score > 100.0) {
			score = 100.0;
		}
		if (score < 40.0) {
			score = 40.0;
		}
		return (float) score;
	}

    /**
     * Decodes a drawable resource at the density chosen by BitmapFactory for this device.
     */
    private Bitmap loadFaceBitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    /**
     * Stacks the bitmaps onto one new bitmap, each later layer drawn over the earlier ones; the
     * first bitmap fixes size and config, so the list must not be empty.
     */
    private Bitmap mergeRotatedBitmaps(List<Bitmap> bitmaps, int rotationStep) {
        int width = bitmaps.get(0).getWidth();
        int height = bitmaps.get(0).getHeight();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        // Layers larger than the first bitmap are cut off at its edges.
        Bitmap bitmap = Bitmap.createBitmap(width, height, bitmaps.get(0).getConfig());
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < bitmaps.size(); i++) {
            Matrix matrix = new Matrix();
            // Layer i is turned by i × rotationStep degrees about the centre; with step 10, the
            // third layer would be turned 20 degrees.
            matrix.preRotate(i * rotationStep, centerX, centerY);
            canvas.drawBitmap(bitmaps.get(i), matrix, null);
        }
        return bitmap;
    }

	/**
	 * Each resume attaches another global layout listener, built with this activity, to the
	 * smoothness bar's view tree.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		smoothnessProgressView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this));
		// The analysis runs only on the first resume; after onStop has set stopped, returning to
		// the screen shows the existing results without running it again.
		if (!stopped) {
			startAnalysis();
		}
		// Paired with the onPause call below to track time spent on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause(){
		super.onPause();
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Prevents the next onResume from starting the analysis again.
		stopped = true;
	}

	/**
	 * Back saves whatever values the fields hold at that moment, then lets the default handling go
	 * on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// colorGrade is truncated to an int here, so 7.8 is saved as 7.
			saveTestData((int) colorGrade, waterGrade, waterRaw, acneLevel, spotLevel,
					smoothnessLevel, poreBlockLevel, poreSizeLevel);
		}
		return super.onKeyDown(keyCode, event);
	}
}
