/*
 * Shows a skin measurement as a horizontal progress bar whose color, fill drawable and two rank
 * marks are chosen by the selected skin dimension. setTestValue turns the measurement into
 * progress. initResources then asks a SkinLevelEvaluator for that dimension's color, text,
 * drawable and level, and turns the dimension's threshold table into the rankOne and rankTwo
 * percentages. onDraw rebuilds the geometry with updateLayout and paints the rank marks,
 * background, filled part, thumb and percentage text, using paints, bitmaps and rectangles
 * inherited from CustomProgressView. Call setSkinDimension before setTestValue, because only
 * setTestValue refreshes the per-dimension resources.
 */
package com.zenvonix.skintouch.ui.common.widget.ProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zenvonix.cblib.common.skin.analysis.SkinDimension;
import com.zenvonix.cblib.common.skin.analysis.SkinLevelEvaluator;
import com.zenvonix.detection.enums.AnalysisResultLevel;

/**
 * Progress bar whose color, bar drawable and rank marks follow the selected skin dimension.
 */
public class DimenProgressView extends CustomProgressView {

    /**
     * Applied to both the filled-bar paint and the text paint in updateLayout; it stays 0 until
     * initResources has run for a listed dimension.
     */
    private int barColor;
    private String labelText;
    /**
     * Stretched over the filled part of the bar; null until the first setTestValue, and
     * drawProgressBackground skips it while null.
     */
    private Drawable iconDrawable;
    /**
     * Measurement on the 0–10 scale after setTestValue has normalized it; it is the value passed
     * to every evaluator lookup.
     */
    private float testValue;
    private AnalysisResultLevel dimenStyle;
    private SkinLevelEvaluator dimenHelper;
    private SkinDimension skinDimension;

    /**
     * Starts on the water dimension with its own evaluator; no resources are resolved here, so
     * nothing dimension-specific is drawn until setTestValue is called.
     */
    public DimenProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        skinDimension = SkinDimension.SkinWaterDimension;
        dimenHelper = new SkinLevelEvaluator();
    }

    public DimenProgressView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        skinDimension = SkinDimension.SkinWaterDimension;
        dimenHelper = new SkinLevelEvaluator();
    }

    /**
     * Only stores the dimension: color, drawable and rank marks keep their old values until the
     * next setTestValue reruns initResources.
     */
    public void setSkinDimension(SkinDimension dimen){
        skinDimension = dimen;
    }

    /**
     * Resolves everything drawn for the current dimension from testValue; a null dimension or an
     * unlisted one leaves all fields unchanged. Thresholds are fractions turned into whole
     * percents by multiplying by 100 and truncating, e.g. 0.35 becomes 35.
     */
    public void initResources(){
        if(skinDimension != null) {
            float skinVal = testValue;
            switch (skinDimension) {
                case SkinWaterDimension:
                    barColor = dimenHelper.getWaterColor(skinVal);
                    labelText = dimenHelper.getWaterText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getWaterDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) (SkinLevelEvaluator.waterRanks[0] * 100);
                    rankTwo = (int) (SkinLevelEvaluator.waterRanks[1] * 100);
                    break;
                case SkinOilDimension:
                    barColor = dimenHelper.getOilColor(skinVal);
                    labelText = dimenHelper.getOilText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getOilDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) (SkinLevelEvaluator.oilRanks[0] * 100);
                    rankTwo = (int) (SkinLevelEvaluator.oilRanks[1] * 100);
                    break;
                case SkinAcneDimension:
                    barColor = dimenHelper.getAcneColor(skinVal);
                    labelText = dimenHelper.getAcneText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getAcneDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    // This dimension is mirrored: each mark is 1 minus a threshold, and the
                    // indices are swapped so the mark from index 1 becomes rankOne; thresholds 0.3
                    // and 0.6 give rankOne 40 and rankTwo 70.
                    rankOne = (int) ((1 - SkinLevelEvaluator.acneRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.acneRanks[0]) * 100);
                    break;
                case SkinSpotDimension:
                    barColor = dimenHelper.getSpotColor(skinVal);
                    labelText = dimenHelper.getSpotText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getSpotDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) ((1 - SkinLevelEvaluator.spotRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.spotRanks[0]) * 100);
                    break;
                case SkinSmoothnessDimension:
                    barColor = dimenHelper.getSmoothnessColor(skinVal);
                    labelText = dimenHelper.getSmoothnessText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getSmoothnessDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) (SkinLevelEvaluator.smoothnessRanks[0] * 100);
                    rankTwo = (int) (SkinLevelEvaluator.smoothnessRanks[1] * 100);
                    break;
                case SkinPoreDimension:
                    barColor = dimenHelper.getPoreColor(skinVal);
                    labelText = dimenHelper.getPoreText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getPoreDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) ((1 - SkinLevelEvaluator.poreRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.poreRanks[0]) * 100);
                    break;
                case SkinPoresizeDimension:
                    barColor = dimenHelper.getPoresizeColor(skinVal);
                    labelText = dimenHelper.getPoresizeText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getPoresizeDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) ((1 - SkinLevelEvaluator.poresizeRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.poresizeRanks[0]) * 100);
                    break;
                case SkinBlackEyeDimension:
                    barColor = dimenHelper.getBlackEyeColor(skinVal);
                    labelText = dimenHelper.getBlackEyeText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getBlackEyeDrawable(skinVal));
                    dimenStyle = dimenHelper.getLevel(skinVal);
                    rankOne = (int) ((1 - SkinLevelEvaluator.blackEyeRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.blackEyeRanks[0]) * 100);
                    break;
                case SkinWrinkleDimension:
                    barColor = dimenHelper.getWrinkleColor(skinVal);
                    labelText = dimenHelper.getWrinkleText(skinVal);
                    iconDrawable = getResources().getDrawable(dimenHelper.getWrinkleDrawable(skinVal));
                    // Wrinkle is the only dimension whose level comes from getWrinkleLevel rather
                    // than getLevel.
                    dimenStyle = dimenHelper.getWrinkleLevel(skinVal);
                    rankOne = (int) ((1 - SkinLevelEvaluator.wrinkleRanks[1]) * 100);
                    rankTwo = (int) ((1 - SkinLevelEvaluator.wrinkleRanks[0]) * 100);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Recomputes all geometry from the current size and progress, so it has to run before each
     * draw; onDraw calls it first.
     */
    @Override
    protected void updateLayout(){
        reachedBarPaint.setColor(barColor);
        textPaint.setColor(barColor);
        // Integer arithmetic, e.g. progress 55 of max 100 gives "55", which is then wrapped by
        // prefix and suffix.
        progressText = String.format("%d", getProgress()*100/getMax());
        progressText = prefix + progressText + suffix;
        textWidth = textPaint.measureText(progressText);
        showRankIcons = true;
        reachedRect.left = getPaddingLeft();
        // The filled bar is vertically centered, and its right end sits at progress/max of the
        // content width, pulled back by thumbOffset; with content width 400, no padding, progress
        // 50 of 100 and thumbOffset 0, right is 200.
        reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
        reachedRect.right = (getTrueWidth()) / (getMax() * 1.0f) * getProgress() - thumbOffset + getPaddingLeft();
        reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;
        // The thumb bitmap is centered horizontally on the bar's end and vertically on the view.
        thumbRect.left = reachedRect.right - thumbBitmap.getWidth() / 2.0f;
        thumbRect.top = getHeight() / 2.0f - thumbBitmap.getHeight() / 2.0f;
        textX = thumbRect.left+(thumbBitmap.getWidth()-textWidth)/2.0f+thumbOffset;
        // The baseline is chosen so that the text's ascent-to-descent box is centered on the
        // view's midline.
        textY = (int) (getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        // Text that would cross the right padding is pinned to the right edge, and the bar is
        // shortened to end thumbOffset before it.
        if (textX+textWidth>=getWidth()-getPaddingRight()){
            textX = getWidth() - getPaddingRight() - textWidth;
            reachedRect.right = textX - thumbOffset;
        }

        // Each rank mark is centered on its percentage of the content width and sits directly
        // above the top of the bar; the bitmap width is halved with integer division.
        rankOneRect.left = getPaddingLeft()+((rankOne/100.0f)*getTrueWidth()-rankOneBitmap.getWidth()/2);
        rankOneRect.top  = getHeight()/2.0f - reachedBarHeight/2.0f - rankOneBitmap.getHeight();

        rankTwoRect.left = getPaddingLeft()+((rankTwo/100.0f)*getTrueWidth()-rankTwoBitmap.getWidth()/2);
        rankTwoRect.top  = getHeight()/2.0f - reachedBarHeight/2.0f - rankTwoBitmap.getHeight();

        // The unreached segment starts after the text; when no room is left the method returns
        // early and unreachedRect keeps its previous values.
        float unreachedRectLeft = textX + textWidth + thumbOffset;
        if (unreachedRectLeft >= getWidth() - getPaddingRight()) {
            return;
        }
        unreachedRect.left = unreachedRectLeft;
        unreachedRect.right = getWidth() - getPaddingRight();
        unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
        unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
    }

    /**
     * The background spans from the bar's left end to the right content edge, and the icon
     * drawable is then drawn over only the filled part.
     */
    @Override
    protected void drawProgressBackground(Canvas canvas){
        if (backgroundDrawable!=null && drawBackground){
            backgroundDrawable.setBounds(((int)reachedRect.left),(int)reachedRect.top,
                                    getWidth()-getPaddingRight(),(int)reachedRect.bottom);
            backgroundDrawable.draw(canvas);
        }
        if (iconDrawable != null) {
            iconDrawable.setBounds((int) reachedRect.left, (int) reachedRect.top,(int) reachedRect.right,(int) reachedRect.bottom);
            iconDrawable.draw(canvas);
        }
    }

    /**
     * Layout is refreshed on every draw; rank marks and bar go first and the thumb and text last,
     * so the text stays on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updateLayout();
        canvas.drawBitmap(rankOneBitmap,rankOneRect.left,rankOneRect.top,bitmapPaint);
        canvas.drawBitmap(rankTwoBitmap,rankTwoRect.left,rankTwoRect.top,bitmapPaint);
        drawProgressBackground(canvas);
        if (progressTextVisibility) {
            canvas.drawBitmap(thumbBitmap, thumbRect.left, thumbRect.top, strokePaint);
            canvas.drawText(progressText, textX, textY, textPaint);
        }
    }

    // progress is only driven through setTestValue
    @Override
    public void setProgress(int progress){
    }

    public void setTestValue(float value){
        // Accepts either a 0–10 or a larger scale: values above 10 are divided by 10, so 55 and
        // 5.5 both become 5.5 and give progress 55. The field is written directly, bypassing the
        // overridden setProgress.
        if(value > 10){
            testValue = value/10.0f;
        }else {
            testValue = value;
        }

        progress = (int) ((testValue)*10);
        initResources();
        invalidate();
    }
}
