/*
 * Shows a skin scan result. The first window-focus callback starts native analysis of the saved
 * photo, and the analysis callback, the handler callback and the click listeners are each given
 * this activity. showResult takes five scores on a 0..10 scale. It builds a ten-swatch colour bar,
 * sets each of four progress views and rank texts, and joins explanations and advice. It also
 * renders a composite score image and fills recommendBuilder with '#'-joined recommendation
 * strings before it wires the recommend button. When promotion is enabled, a clickable promotional
 * line takes the place of the advice.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.skin.analysis.ComplexScoreCalculator;
import com.zenvonix.cblib.common.skin.analysis.FacePart;
import com.zenvonix.cblib.common.skin.analysis.SkinAdviceProvider;
import com.zenvonix.cblib.common.skin.analysis.SkinDimension;
import com.zenvonix.cblib.common.skin.analysis.SkinLevelEvaluator;
import com.zenvonix.cblib.common.skin.analysis.SkinStatsHelper;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.NativeAnalysis;
import com.zenvonix.cblib.common.utils.PathUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.ProgressBar.MoistProgressView;
import com.zenvonix.skintouch.ui.discovery.MarketActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScanResultActivity extends BaseActivity {

    /**
     * Log tag passed to Logger.debug in showResult.
     */
    String TAG = ScanResultActivity.class.getSimpleName();
    private final int resultRequestCode = 1001, shareRequestCode = 1002;
    float rankScaleA, rankScaleB;
    /**
     * skinType is set in onCreate from the stored user, or to "neutral" when there is none.
     * imagePath is set only by buildImagePath.
     */
    String imagePath, skinType;

    SkinStatsHelper statsHelper = new SkinStatsHelper();
    SkinLevelEvaluator levelHelper = new SkinLevelEvaluator();
    SkinAdviceProvider adviceHelper = new SkinAdviceProvider();

    ImageView testResultImage, skinColorImage;
    MoistProgressView stainProgressView, wrinkleProgressView, smoothnessProgressView, blackEyeProgressView;
    TextView stainRankText, wrinkleRankText, smoothnessRankText, blackEyeRankText, adviceText, explainText;
    private ItemTitlebar titleBar;
    private ImageView scanImage;
    /**
     * Collects every swatch ImageView that showResult adds to colorBar.
     */
    private List<ImageView> colorViews;
    private LinearLayout colorBar;
    private TextView skinColorValue;
    /**
     * Ten colour grades in display order. showResult adds one swatch per entry, and
     * clampGradeIndex yields indices 0..9 into this table.
     */
    private int[] colorGradeIds = {
            R.color.skin_color_grade1,
            R.color.skin_color_grade2,
            R.color.skin_color_grade3,
            R.color.skin_color_grade4,
            R.color.skin_color_grade5,
            R.color.skin_color_grade6,
            R.color.skin_color_grade7,
            R.color.skin_color_grade8,
            R.color.skin_color_grade9,
            R.color.skin_color_grade10};
    float scoreX, scoreY, scoreZ;
    Random random = new Random(System.currentTimeMillis());
    String pendingText = "";
    /**
     * Cleared at the start of showResult, then filled with recommendation strings separated by
     * '#'.
     */
    StringBuilder recommendBuilder = new StringBuilder();
    private NativeAnalysis nativeAnalysis = new NativeAnalysis();
    /**
     * onWindowFocusChanged fires on every focus gain or loss, so this flag makes the analysis
     * start only once.
     */
    private boolean analysisStarted;
    View rootView;

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity. Its
     * callback object is given this activity.
     */
    final Handler handler = new Handler(new ScanResultHandlerCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // With no stored user, skinType falls back to "neutral" and is passed as-is to the advice
        // lookups.
        User user = BaseApplication.getInstance().findUser();
        if (user != null) {
            skinType = ImageTypeFormatter.formatSkinType(user.getSkin());
        } else {
            skinType = "neutral";
        }
        initView();
        analysisStarted = false;
    }

    /**
     * Starts the analysis on the first focus callback, whether focus was gained or lost.
     * ImageUtils.getPhotoPath() supplies the input, and the result is reported through
     * ScanResultAnalysisCallback.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!analysisStarted) {
            ScanResultAnalysisCallback analysisCallback = new ScanResultAnalysisCallback(this);
            nativeAnalysis.startTakePhotoAnalysis(ImageUtils.getPhotoPath(), analysisCallback);
            analysisStarted = true;
        }
    }

    @Override
    public void initView() {
        rootView = findViewById(R.id.root_view);
        scanImage = findViewById(R.id.iv_scan_result);
        // Sets the scan image's height to the display width in pixels, so a 1080-px-wide display
        // gives a 1080-px-tall image.
        ViewGroup.LayoutParams layoutParams = scanImage.getLayoutParams();
        layoutParams.height = this.getWindowManager().getDefaultDisplay().getWidth();
        scanImage.setLayoutParams(layoutParams);

        skinColorImage = findViewById(R.id.iv_skin_color1);
        testResultImage = findViewById(R.id.iv_test_result);
        titleBar = findViewById(R.id.rl_title);
        titleBar.setRightTextVisible(true);
        titleBar.setClickListener(new ScanResultTitleListener(this));
        findViewById(R.id.btn_next_step).setOnClickListener(new ScanResultNextStepListener(this));
        colorViews = new ArrayList<>();
        colorBar = findViewById(R.id.ll_skin_color);
        skinColorValue = findViewById(R.id.tv_skin_color_value);
        stainRankText = findViewById(R.id.tv_skin_stain_rank);
        stainProgressView = findViewById(R.id.stain_progress_view);
        wrinkleRankText = findViewById(R.id.tv_skin_wrinkle_rank);
        wrinkleProgressView = findViewById(R.id.wrinkle_progress_view);
        smoothnessRankText = findViewById(R.id.tv_skin_smoothness_rank);
        smoothnessProgressView = findViewById(R.id.smoothness_progress_view);
        blackEyeProgressView = findViewById(R.id.black_eye_progress_view);
        blackEyeRankText = findViewById(R.id.tv_black_eye_rank);
        explainText = findViewById(R.id.tv_skin_explain);
        adviceText = findViewById(R.id.tv_advice_content);
    }

    /**
     * Turns a 1-based grade into an index into colorGradeIds and clamps it to 0..9. For example, 5
     * gives 4, 0 gives 0 (from -1), and 14 gives 9.
     */
    final int clampGradeIndex(int grade) {
        int validGrade;
        validGrade = grade - 1;
        if (validGrade > 9) {
            validGrade = 9;
        } else if (validGrade < 0) {
            validGrade = 0;
        }
        return validGrade;
    }

    /**
     * Expects the views to be laid out, because the swatch width comes from
     * stainProgressView.getWidth(). Stain, wrinkle and black-eye progress run inversely to their
     * scores, while smoothness runs directly. grade, the colour level, feeds every getAdvice call.
     */
    final void showResult(float colorScore, float stainScore, float wrinkleScore, float smoothnessScore, float blackEyeScore) {
        Logger.debug(TAG, colorScore + "," + stainScore + "," + wrinkleScore + "," + smoothnessScore + "," + blackEyeScore);
        // Stays true only when all four dimensions reach AnalysisResultGoodLevel. It chooses
        // between the joined per-dimension text and the default text.
        boolean goodness = true;
        recommendBuilder.setLength(0);
        // Each swatch is width/11 wide and 12 dp tall, so a 660-px progress view gives 60-px
        // swatches, and the ten of them fill 10/11 of that width.
        int width = stainProgressView.getWidth();
        for (int i = 0; i < colorGradeIds.length; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width / 11, UiUtils.dpToPx(12.0f)));
            int color = getResources().getColor(colorGradeIds[i]);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(40);

            // The cast truncates, so a colorScore of 3.7 marks index 3, the fourth swatch, with a
            // 3-px red stroke. A score below 0 or at 10 and above marks no swatch.
            int tag = (int) colorScore;
            if (i == tag) {
                drawable.setStroke(3, Color.RED);
            }
            imageView.setImageDrawable(drawable);
            colorBar.addView(imageView);
            colorViews.add(imageView);
        }
        AnalysisResultLevel grade = levelHelper.getColorLevel(colorScore);
        skinColorValue.setText(levelHelper.getColorText(colorScore));
        skinColorValue.setTextColor(levelHelper.getColorTextColor(colorScore));
        // A bad spot level puts the whitening string first, before any separator. A later non-good
        // spot level then adds "#" and the spot string.
        if (levelHelper.getSpotLevel(stainScore) == AnalysisResultLevel.AnalysisResultBadLevel)
            recommendBuilder.append(getString(R.string.recommend_white));
        // The progress is inverted as 100 - score*10, so the rank markers are inverted the same
        // way as (1 - rank)*100. spotRanks[0] goes to rank two and spotRanks[1] to rank one.
        stainProgressView.setRankTwo((float) (1 - SkinLevelEvaluator.spotRanks[0]) * 100);
        stainProgressView.setRankOne((float) (1 - SkinLevelEvaluator.spotRanks[1]) * 100);
        // (int)(stainScore * 10) truncates, so 3.57 becomes 35 and the progress is 65.
        stainProgressView.setProgress(100 - (int) (stainScore * 10));
        stainRankText.setText(levelHelper.getSpotText(stainScore));
        stainRankText.setTextColor(levelHelper.getSpotTextColor(stainScore));
        stainProgressView.setSkinDimension(SkinDimension.SkinSpotDimension);
        AnalysisResultLevel level = levelHelper.getSpotLevel(stainScore);
        String stainAdvice = adviceHelper.getExplanation(level, SkinDimension.SkinSpotDimension, true, true, FacePart.AnalysisAllFacePart);
        String precaution = adviceHelper.getAdvice(level, grade, SkinDimension.SkinSpotDimension, skinType, true);
        // Any level other than good, middle or bad, adds the spot recommendation and clears
        // goodness. "#" is added only when something is already in the builder.
        if (level != AnalysisResultLevel.AnalysisResultGoodLevel) {
            if (recommendBuilder.length() > 0)
                recommendBuilder.append("#");
            recommendBuilder.append(getString(R.string.recommend_spot));
            goodness = false;
        }
        wrinkleProgressView.setRankTwo(((float) (1 - SkinLevelEvaluator.wrinkleRanks[0])) * 100);
        wrinkleProgressView.setRankOne((float) (1 - SkinLevelEvaluator.wrinkleRanks[1]) * 100);
        wrinkleProgressView.setProgress(100 - (int) (wrinkleScore * 10));
        wrinkleProgressView.setSkinDimension(SkinDimension.SkinWrinkleDimension);
        wrinkleRankText.setText(levelHelper.getWrinkleText(wrinkleScore));
        wrinkleRankText.setTextColor(levelHelper.getWrinkleTextColor(wrinkleScore));
        AnalysisResultLevel wrinkleLevel = levelHelper.getWrinkleLevel(wrinkleScore);
        String wrinkleAdvice = adviceHelper.getExplanation(wrinkleLevel, SkinDimension.SkinWrinkleDimension, true, true, FacePart.AnalysisAllFacePart);
        String wrinklePrecaution = adviceHelper.getAdvice(wrinkleLevel, grade, SkinDimension.SkinWrinkleDimension, ImageTypeFormatter.convertSkinType(skinType), true);
        if (wrinkleLevel != AnalysisResultLevel.AnalysisResultGoodLevel) {
            if (recommendBuilder.length() > 0)
                recommendBuilder.append("#");
            recommendBuilder.append(getString(R.string.recommend_wrinkle));
            goodness = false;
        }
        // Smoothness isn't inverted: the ranks are used directly, index 0 goes to rank one, and a
        // score of 6.2 gives a progress of 62.
        smoothnessProgressView.setRankOne(SkinLevelEvaluator.smoothnessRanks[0] * 100);
        smoothnessProgressView.setRankTwo(SkinLevelEvaluator.smoothnessRanks[1] * 100);
        smoothnessProgressView.setProgress((int) (smoothnessScore * 10));
        smoothnessProgressView.setSkinDimension(SkinDimension.SkinSmoothnessDimension);
        smoothnessRankText.setText(levelHelper.getSmoothnessText(smoothnessScore));
        smoothnessRankText.setTextColor(levelHelper.getSmoothnessTextColor(smoothnessScore));
        AnalysisResultLevel smoothnessLevel = levelHelper.getSmoothnessLevel(smoothnessScore);
        String smoothnessAdvice = adviceHelper.getExplanation(smoothnessLevel, SkinDimension.SkinSmoothnessDimension, true, true, FacePart.AnalysisAllFacePart);
        String smoothnessPrecaution = adviceHelper.getAdvice(smoothnessLevel, grade, SkinDimension.SkinSmoothnessDimension, ImageTypeFormatter.convertSkinType(skinType), true);
        if (smoothnessLevel != AnalysisResultLevel.AnalysisResultGoodLevel) {
            if (recommendBuilder.length() > 0)
                recommendBuilder.append("#");
            recommendBuilder.append(getString(R.string.recommend_smooth));
            goodness = false;
        }
        // Uses the same inverted mapping as stain. A blackEyeScore of 8 gives a progress of 20,
        // and the markers sit at (1 - blackEyeRanks[i])*100.
        blackEyeProgressView.setRankTwo((float) (1 - SkinLevelEvaluator.blackEyeRanks[0]) * 100);
        blackEyeProgressView.setRankOne((float) (1 - SkinLevelEvaluator.blackEyeRanks[1]) * 100);
        blackEyeProgressView.setProgress(100 - (int) (blackEyeScore * 10));
        blackEyeProgressView.setSkinDimension(SkinDimension.SkinBlackEyeDimension);
        blackEyeRankText.setText(levelHelper.getBlackEyeText(blackEyeScore));
        blackEyeRankText.setTextColor(levelHelper.getBlackEyeTextColor(blackEyeScore));
        AnalysisResultLevel blackEyeLevel = levelHelper.getBlackEyeLevel(blackEyeScore);
        String blackEyeAdvice = adviceHelper.getExplanation(blackEyeLevel, SkinDimension.SkinBlackEyeDimension, true, true, FacePart.AnalysisAllFacePart);
        String blackEyePrecaution = adviceHelper.getAdvice(blackEyeLevel, grade, SkinDimension.SkinBlackEyeDimension, ImageTypeFormatter.convertSkinType(skinType), true);
        if (blackEyeLevel != AnalysisResultLevel.AnalysisResultGoodLevel) {
            if (recommendBuilder.length() > 0)
                recommendBuilder.append("#");
            recommendBuilder.append(getString(R.string.recommend_blackeye));
            goodness = false;
        }
        // sb1 collects the explanations shown in explainText. sb2 collects the precautions shown
        // in adviceText unless the promotion replaces them.
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (!goodness) {
            sb1.append(stainAdvice);
            // Each later piece gets a leading newline only when it is non-empty, so an empty
            // explanation adds neither text nor a blank line. The stain text leads with no prefix.
            sb1.append(StringUtils.isEmpty(wrinkleAdvice) ? wrinkleAdvice : "\n" + wrinkleAdvice);
            sb1.append(StringUtils.isEmpty(smoothnessAdvice) ? smoothnessAdvice : "\n" + smoothnessAdvice);
            sb1.append(StringUtils.isEmpty(blackEyeAdvice) ? blackEyeAdvice : "\n" + blackEyeAdvice);
            sb2.append(precaution);
            sb2.append(StringUtils.isEmpty(wrinklePrecaution) ? wrinklePrecaution : "\n" + wrinklePrecaution);
            sb2.append(StringUtils.isEmpty(smoothnessPrecaution) ? smoothnessPrecaution : "\n" + smoothnessPrecaution);
            sb2.append(StringUtils.isEmpty(blackEyePrecaution) ? blackEyePrecaution : "\n" + blackEyePrecaution);
        } else {
            // When every dimension is good, the whole-face default explanation and advice replace
            // the four per-dimension texts.
            sb1.append(adviceHelper.getDefaultExplanation(FacePart.AnalysisAllFacePart));
            sb2.append(adviceHelper.getDefaultAdvice(FacePart.AnalysisAllFacePart));
        }
        explainText.setText(sb1.toString());
        // All five scores go in on their 0..10 scale, as computeScore takes them.
        testResultImage.setImageResource(ComplexScoreCalculator.getInstance().getScoreImage(computeScore(colorScore, stainScore, wrinkleScore, smoothnessScore, blackEyeScore)));
        // Attached after recommendBuilder has been filled for this result.
        findViewById(R.id.btn_recommend).setOnClickListener(new ScanResultRecommendListener(this));
        // With promotion on, adviceText shows fixed promotional text plus a ResultLinkSpan link in
        // place of sb2. The setMovementMethod call is what lets the span receive taps.
        if (AppUtils.isPromotionEnabled()) {
            this.adviceText.setText("想要更专业的肌肤检测?全球首款便携智能肌肤检测仪耀世登场! ");
            SpannableString spannableString = new SpannableString("Lumora小魔镜新品首发>>");
            spannableString.setSpan(new ResultLinkSpan(), 0, "Lumora小魔镜新品首发>>".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.adviceText.append(spannableString);
            //使链接可点击
            this.adviceText.setMovementMethod(LinkMovementMethod.getInstance());

            // INVISIBLE hides the advice title and divider but keeps their layout space, so the
            // surrounding layout doesn't shift.
            findViewById(R.id.tv_advice_title).setVisibility(View.INVISIBLE);
            findViewById(R.id.view_advice_line).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.tv_advice_title).setVisibility(View.VISIBLE);
            findViewById(R.id.view_advice_line).setVisibility(View.VISIBLE);
            adviceText.setText(sb2.toString());
        }
    }

    /**
     * Builds a file path in the app image directory from the file prefix and the current time in
     * milliseconds. Two calls within the same millisecond give the same name.
     */
    final void buildImagePath() {
        String path = PathUtils.joinPath(
                UiUtils.getImageDir(this), PathUtils.getFilePrefix() + System.currentTimeMillis());
        imagePath = path;
    }

    /**
     * Takes 2 points off 100 for each point a score falls below 10. For example, 8, 7, 6, 9 and 5
     * lose 2 × (2+3+4+1+5) = 30, which gives 70. The int cast truncates any fraction, and all five
     * scores at 10 give 100.
     */
    private int computeScore(float colorScore, float stainScore, float wrinkleScore, float smoothnessScore, float blackEyeScore) {
        final float colorWeight = 2;
        final float spotWeight = 2;
        final float wrinkleWeight = 2;
        final float smoothnessWeight = 2;
        final float blackEyeWeight = 2;
        int score = (int) (100 - colorWeight * (10 - colorScore) - spotWeight * (10 - stainScore) - wrinkleWeight * (10 - wrinkleScore)
                - smoothnessWeight * (10 - smoothnessScore) - blackEyeWeight * (10 - blackEyeScore));
        return score;
    }

    @Override
    public void onBackPressed() {
        // -1 is the value of Activity.RESULT_OK, so going back reports OK to the caller before
        // finishing.
        setResult(-1);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call so that each visible period is recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A link span that opens MarketActivity when tapped. It keeps the default link drawing from
     * super, then replaces the text colour with base_color.
     */
    class ResultLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            UiUtils.startActivity(ScanResultActivity.this, MarketActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.base_color));
        }
    }
}
