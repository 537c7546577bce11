/*
 * Draws a horizontal percentage bar whose fill drawable, bar color and text color switch among
 * three bands set by two rank thresholds, and can mirror the band's label and color into an
 * attached TextView. The constructor reads styled attributes, then initResources loads the thumb
 * and rank-mark bitmaps and builds the paints. Each onDraw reruns updateLayout, which picks the
 * band from the integer percentage, lays out the bar, thumb, text and rank marks, and then draws
 * them. setSkinDimension only decides whether a percentage equal to a threshold falls into the
 * lower or the upper band, and the view's settings round-trip through a Bundle on save and
 * restore.
 */
package com.zenvonix.skintouch.ui.common.widget.ProgressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.skin.analysis.ComplexScoreCalculator;
import com.zenvonix.cblib.common.skin.analysis.SkinDimension;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ResourceIds;
import com.zenvonix.skintouch.ui.common.widget.listeners.ProgressBarListener;

public class MoistProgressView extends View {
    private ProgressBarListener progressListener;
    //属性
    protected String suffix ="%";
    protected String prefix ="";
    /**
     * Overwritten by initResources with the intrinsic height of the level background drawable, so
     * neither the attribute value nor a restored value survives that call.
     */
    protected float reachedBarHeight;
    protected float unreachedBarHeight;
    private int reachedColor;
    private int unreachedColor;
    private int progressTextColor;
    /**
     * Kept positive because setMax ignores values of zero or below; updateLayout and getValue
     * divide by it.
     */
    private int maxProgress = 100;
    /**
     * setProgress only accepts values between 0 and the current max.
     */
    protected int progress = 0;
    //图片
    protected Bitmap thumbBitmap;
    protected Bitmap rankOneBitmap;
    protected Bitmap rankTwoBitmap;
    //Drawable
    protected Drawable levelDrawable;
    /**
     * A backdrop stretched from the bar's start to the right content edge, drawn only while
     * drawReachedIcon is set.
     */
    protected Drawable reachedIcon;
    /**
     * Band drawables that updateLayout swaps into levelDrawable; any of them is null when its
     * attribute is absent, and drawBars then skips the fill.
     */
    protected Drawable lowDrawable;
    protected Drawable midDrawable;
    protected Drawable highDrawable;
    //颜色
    protected int unknownColor;
    protected int lowColor;
    protected int midColor;
    protected int highColor;
    //Paint
    protected Paint strokePaint;
    protected Paint reachedPaint;
    protected Paint unreachedPaint;
    protected Paint textPaint;
    protected Paint rankPaint;
    //文本
    protected String displayText;
    protected float textWidth;
    protected float textX;
    protected float textY;
    private float progressTextSize;
    /**
     * Optional label that updateLayout recolors and fills with the band text; when it is null only
     * the bar is updated.
     */
    private TextView rankTextView;
    private SkinDimension skinDimension = SkinDimension.SkinWaterDimension;
    /**
     * These initializers run after the View super constructor, so getResources is available for
     * the unit conversions.
     */
    private final float defaultReachedHeight = dpToPx(1.5f);
    private final float defaultUnreachedHeight = dpToPx(1f);
    private final float defaultTextSize = spToPx(10);
    private final float defaultTextGap = 0f;
    //图像绘制区域
    protected RectF gapRect = new RectF(0, 0, 0, 0);
    protected RectF reachedRect = new RectF(0, 0, 0, 0);
    protected RectF thumbRect = new RectF(0, 0, 0, 0);
    protected RectF rankOneRect = new RectF(0, 0, 0, 0);
    protected RectF rankTwoRect = new RectF(0, 0, 0, 0);
    //内部控制参数
    protected float textGap;
    protected boolean gapVisible = true;
    protected boolean drawReachedIcon = true;
    protected boolean barsVisible = true;
    protected boolean textVisible = true;
    protected boolean thumbVisible = true;
    /**
     * Thresholds in percent of the bar width: each is drawn as a rank mark at that position and
     * rounded for the band comparison.
     */
    protected float rankOneValue = ComplexScoreCalculator.defaultRankOne;
    protected float rankTwoValue = ComplexScoreCalculator.defaultRankTwo;
    /**
     * Set by setSkinDimension; it changes only which band a value exactly on a threshold belongs
     * to.
     */
    private boolean invertedLevels = false;//是否使用反序等级展示
    //将预定义的值包含在View中
    protected String levelOneText = "";//等级1对应的提示语
    protected String levelTwoText = "";//等级2对应的提示语
    protected String levelThreeText = "";//等级3对应的提示语
    protected final int grayColor =  Color.parseColor("#808080");//默认的灰色值
    protected final int goldColor =  Color.parseColor("#fab600");
    protected final int redColor =  Color.parseColor("#ff6666");//默认的红色值

    public MoistProgressView(Context context) {
        this(context, null);
    }

    public MoistProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numberProgressBarStyle);
    }

    /**
     * Attributes are read by fixed index from the CustomProgressView styleable; colors fall back
     * to gray and sizes to the dp/sp defaults. initResources runs last, after recycle, so the
     * paints pick up the colors and text size read here.
     */
    public MoistProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.Styleable.CustomProgressView, defStyleAttr, 0);
        reachedIcon = attributes.getDrawable(10);
        levelOneText = attributes.getString(0);
        levelTwoText = attributes.getString(1);
        levelThreeText = attributes.getString(2);

        unknownColor = attributes.getColor(3, getResources().getColor(R.color.mizi_rank1));
        lowColor = attributes.getColor(4, grayColor);
        midColor = attributes.getColor(5, grayColor);
        highColor = attributes.getColor(6, grayColor);

        lowDrawable = attributes.getDrawable(7);
        midDrawable = attributes.getDrawable(8);
        highDrawable = attributes.getDrawable(9);
        reachedColor = attributes.getColor(17, grayColor);
        unreachedColor = attributes.getColor(16, grayColor);
        progressTextColor = attributes.getColor(21, grayColor);
        progressTextSize = attributes.getDimension(20, defaultTextSize);
        reachedBarHeight = attributes.getDimension(18, defaultReachedHeight);
        unreachedBarHeight = attributes.getDimension(19, defaultUnreachedHeight);
        textGap = attributes.getDimension(22, defaultTextGap);
        // Any non-zero value hides the thumb and the progress text.
        final int textVisible = attributes.getInt(24, 0);
        if (textVisible != 0) {
            this.textVisible = false;
        }
        // Runs after setMax, so an XML progress is checked against the XML max.
        setMax(attributes.getInt(15, 100));
        setProgress(attributes.getInt(14, 0));
        attributes.recycle();
        initResources();
    }

    /**
     * The minimum width is only the text size, so a wrap_content width relies on measureSize
     * taking the offered space.
     */
    @Override
    protected int getSuggestedMinimumWidth(){
        return (int) progressTextSize;
    }

    /**
     * Tall enough for the text or for the thicker of the two bars.
     */
    @Override
    protected int getSuggestedMinimumHeight(){
        return Math.max((int) progressTextSize, Math.max((int) reachedBarHeight, (int) unreachedBarHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        setMeasuredDimension(measureSize(widthMeasureSpec, true),measureSize(heightMeasureSpec, false));
    }

    /**
     * EXACTLY keeps the given size; otherwise the suggested minimum plus padding is used. Under
     * AT_MOST the width grows to the full offer while the height is capped by it: an offer of 300
     * with a 10 px minimum and 20 px padding gives width 300 but height min(30, 300) = 30.
     * UNSPECIFIED returns the minimum plus padding.
     */
    private int measureSize(int measureSpec, boolean isWidth){
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY){
            result = size;
        }else{
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST){
                if (isWidth){
                    result = Math.max(result, size);
                }else{
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    /**
     * Layout is recomputed on every draw, whether or not text is visible; rank marks and bars come
     * first, so the thumb and text draw over them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (textVisible){
            updateLayout();
        }else{
            updateLayout();
        }
        if (barsVisible) {
            canvas.drawBitmap(rankOneBitmap,rankOneRect.left,rankOneRect.top,rankPaint);
            canvas.drawBitmap(rankTwoBitmap,rankTwoRect.left,rankTwoRect.top,rankPaint);
            drawBars(canvas);
        }
        if (textVisible){
            if (thumbVisible) canvas.drawBitmap(thumbBitmap, thumbRect.left, thumbRect.top, strokePaint);
            canvas.drawText(displayText, textX, textY, textPaint);
        }
    }

    /**
     * Builds the bitmaps and paints that updateLayout and onDraw dereference, so it must run
     * before the first draw; the constructor and onRestoreInstanceState call it. levelDrawable
     * starts as the rank-one background until updateLayout picks a band drawable.
     */
    private void initResources(){
        levelDrawable = getResources().getDrawable(R.drawable.progress_rank1_bg);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_thumb);
        rankOneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_1);
        rankTwoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_2);
        reachedBarHeight = levelDrawable.getIntrinsicHeight();
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(reachedColor);
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(unreachedColor);
        rankPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(progressTextColor);
        textPaint.setTextSize(progressTextSize);
    }

    /**
     * The backdrop covers the whole track from the bar's left end to the right content edge;
     * levelDrawable then covers only the reached part on top of it.
     */
    protected void drawBars(Canvas canvas){
        if (reachedIcon!=null && drawReachedIcon){
            reachedIcon.setBounds(((int)reachedRect.left),(int)reachedRect.top,
                                  getWidth()-getPaddingRight(),(int)reachedRect.bottom);
            reachedIcon.draw(canvas);
        }
        if (levelDrawable != null) {
            levelDrawable.setBounds((int) reachedRect.left, (int) reachedRect.top,
                    (int) reachedRect.right, (int) reachedRect.bottom);
            levelDrawable.draw(canvas);
        }
    }

    /**
     * Content width between the paddings; the bar length and the rank positions are measured
     * against it.
     */
    protected int getTrueWidth(){
        return getWidth()-getPaddingLeft()-getPaddingRight();
    }

    /**
     * Picks the band from the integer percentage and the rounded thresholds, then computes every
     * rectangle and the text position from the current size; onDraw calls it before each draw.
     */
    protected void updateLayout(){
        int percentage = getProgress()*100/getMax();
        int levelOne = Math.round(rankOneValue);
        int levelTwo = Math.round(rankTwoValue);
        // Both branches assign the same drawable and colors per band and differ only at the
        // boundaries: with levelOne 30, a percentage of exactly 30 is level one here but level two
        // in the other branch.
        if(invertedLevels) {
            // Zero progress counts as unknown: the bar keeps the low drawable and color, but the
            // text and label use unknownColor and the analysis_unknown string.
            if (percentage <= 0) {
                levelDrawable = lowDrawable;
                reachedPaint.setColor(lowColor);
                textPaint.setColor(unknownColor);
                if (rankTextView != null) {
                    rankTextView.setTextColor(unknownColor);
                    rankTextView.setText(R.string.analysis_unknown);
                }
            } else if (percentage <= levelOne) {
                levelDrawable = lowDrawable;
                reachedPaint.setColor(lowColor);
                textPaint.setColor(lowColor);
                if (rankTextView != null) {
                    rankTextView.setTextColor(lowColor);
                    rankTextView.setText(levelOneText);
                }
            } else if (percentage > levelOne && percentage <= levelTwo) {
                levelDrawable = midDrawable;
                reachedPaint.setColor(midColor);
                textPaint.setColor(midColor);
                if (rankTextView != null) {
                    rankTextView.setTextColor(midColor);
                    rankTextView.setText(levelTwoText);
                }
            } else {
                levelDrawable = highDrawable;
                reachedPaint.setColor(highColor);
                textPaint.setColor(highColor);
                if (rankTextView != null) {
                    rankTextView.setTextColor(highColor);
                    rankTextView.setText(levelThreeText);
                }
            }
        }else{
            if(percentage <= 0) {
                levelDrawable = lowDrawable;
                reachedPaint.setColor(lowColor);
                textPaint.setColor(unknownColor);
                if (rankTextView != null){
                    rankTextView.setTextColor(unknownColor);
                    rankTextView.setText(R.string.analysis_unknown);
                }
            }else if(percentage < levelOne) {
                levelDrawable = lowDrawable;
                reachedPaint.setColor(lowColor);
                textPaint.setColor(lowColor);
                if (rankTextView != null){
                    rankTextView.setTextColor(lowColor);
                    rankTextView.setText(levelOneText);
                }
            }else if(percentage >= levelOne && percentage < levelTwo){
                levelDrawable = midDrawable;
                reachedPaint.setColor(midColor);
                textPaint.setColor(midColor);
                if (rankTextView != null){
                    rankTextView.setTextColor(midColor);
                    rankTextView.setText(levelTwoText);
                }
            }else{
                levelDrawable = highDrawable;
                reachedPaint.setColor(highColor);
                textPaint.setColor(highColor);
                if (rankTextView != null){
                    rankTextView.setTextColor(highColor);
                    rankTextView.setText(levelThreeText);
                }
            }
        }
        // Same integer percentage as above, e.g. progress 7 of max 20 gives "35".
        displayText = String.format("%d", getProgress() * 100 / getMax());
        displayText = prefix + displayText + suffix;
        textWidth = textPaint.measureText(displayText);
        barsVisible = true;
        //进度条占位
        reachedRect.left = getPaddingLeft();
        reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
        // The fill ends at progress/max of the content width, pulled back by textGap; with width
        // 400, no padding, progress 25 of 100 and gap 0 it ends at 100.
        reachedRect.right = (getTrueWidth()) / (getMax() * 1.0f) * getProgress() - textGap + getPaddingLeft();
        reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;
        //游标占位
        thumbRect.left = reachedRect.right - thumbBitmap.getWidth()/2.0f;
        thumbRect.top = getHeight() / 2.0f - thumbBitmap.getHeight()/2.0f;
        //提示文字
        textX = thumbRect.left+(thumbBitmap.getWidth()-textWidth)/2.0f+textGap;
        textY = (int) (getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        //文字靠右
        if (textX+textWidth>=getWidth()-getPaddingRight()){
            textX = getWidth() - getPaddingRight() - textWidth;
            reachedRect.right = textX - textGap;
        }
        //Rank占位
        rankOneRect.left = getPaddingLeft()+((rankOneValue/100.0f)*getTrueWidth()-rankOneBitmap.getWidth()/2);
        rankOneRect.top  = getHeight()/2.0f - reachedBarHeight/2.0f - rankOneBitmap.getHeight();

        rankTwoRect.left = getPaddingLeft()+((rankTwoValue/100.0f)*getTrueWidth()-rankTwoBitmap.getWidth()/2);
        rankTwoRect.top  = getHeight()/2.0f - reachedBarHeight/2.0f - rankTwoBitmap.getHeight();
        // no need to draw the rest bar.
        float gapBarLeft = textX + textWidth + textGap;
        if (gapBarLeft >= getWidth() - getPaddingRight()) {
            gapVisible = false;
        } else {
            gapVisible = true;
            gapRect.left = gapBarLeft;
            gapRect.right = getWidth() - getPaddingRight();
            gapRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
            gapRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
        }
    }

    /**
     * The division is done in integers before the cast, so fractions are dropped: progress 1 of
     * max 3 gives 33.0, not 33.33.
     */
    protected float getValue(){
        return (float)(getProgress()*100/getMax());
    }

    /**
     * Water, oil and smoothness use the normal boundaries and the other listed dimensions the
     * inverted ones; an unlisted value keeps the previous mode. A null dimension throws
     * NullPointerException from the switch, and no redraw is requested.
     */
    public void setSkinDimension(SkinDimension dimen){
        skinDimension = dimen;
        switch (skinDimension) {
            case SkinWaterDimension:
            case SkinOilDimension:
            case SkinSmoothnessDimension:
                invertedLevels = false;
                break;
            case SkinAcneDimension:
            case SkinSpotDimension:
            case SkinWrinkleDimension:
            case SkinBlackEyeDimension:
            case SkinPoreDimension:
            case SkinPoresizeDimension:
                invertedLevels = true;
                break;
            default:
                break;
        }
    }

    public int getTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public int getUnreachedBarColor() {
        return unreachedColor;
    }

    public int getReachedBarColor() {
        return reachedColor;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return maxProgress;
    }

    public float getReachedBarHeight() {
        return reachedBarHeight;
    }

    public float getUnreachedBarHeight() {
        return unreachedBarHeight;
    }

    public void setDrawThumb(boolean drawThumb){thumbVisible = drawThumb;}

    /**
     * Needs textPaint, which initResources builds; the constructor always runs it.
     */
    public void setProgressTextSize(float textSize) {
        this.progressTextSize = textSize;
        textPaint.setTextSize(this.progressTextSize);
        invalidate();
    }

    public void setProgressTextColor(int textColor) {
        this.progressTextColor = textColor;
        textPaint.setColor(progressTextColor);
        invalidate();
    }

    public void setUnreachedBarColor(int barColor) {
        this.unreachedColor = barColor;
        unreachedPaint.setColor(unreachedColor);
        invalidate();
    }

    public void setReachedBarColor(int progressColor) {
        this.reachedColor = progressColor;
        reachedPaint.setColor(reachedColor);
        invalidate();
    }

    /**
     * Nothing is invalidated, so the new height shows on the next redraw, and a later
     * initResources overwrites it.
     */
    public void setReachedBarHeight(float height) {
        this.reachedBarHeight = height;
    }

    public void setUnreachedBarHeight(float height) {
        this.unreachedBarHeight = height;
    }

    /**
     * Values of zero or below are ignored, which keeps the percentage division defined; lowering
     * max does not adjust the current progress.
     */
    public void setMax(int maxProgress) {
        if (maxProgress > 0){
            this.maxProgress = maxProgress;
            invalidate();
        }
    }

    /**
     * Null becomes an empty string, so the displayed text never contains "null"; setPrefix does
     * the same.
     */
    public void setSuffix(String suffix) {
        if (suffix == null){
            this.suffix = "";
        }else{
            this.suffix = suffix;
        }
    }

    public String getSuffix() {
        return suffix;
    }

    public void setPrefix(String prefix) {
        if (prefix == null){
            this.prefix = "";
        }else{
            this.prefix = prefix;
        }
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Out-of-range values are ignored rather than clamped, so setting 150 with max 100 keeps the
     * old progress.
     */
    public void setProgress(int progress) {
        if (progress <= getMax() && progress >= 0){
            this.progress = progress;
            invalidate();
        }
    }

    public float getRankOne(){return rankOneValue;}

    /**
     * The thresholds take effect on the next redraw, since nothing is invalidated here.
     */
    public void setRankOne(float rank1){rankOneValue = rank1;}

    public float getRankTwo(){return rankTwoValue;}

    public void setRankTwo(float rank2){rankTwoValue = rank2;}

    /**
     * The label is only updated inside updateLayout, that is, on the next draw.
     */
    public void setTextViewRank(TextView rankTextView){this.rankTextView = rankTextView;}

    /**
     * Stores the view's settings under fixed keys and nests the superclass state so that it can be
     * handed back on restore.
     */
    @Override
    protected Parcelable onSaveInstanceState(){
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putInt("text_color", getTextColor());
        bundle.putFloat("text_size", getProgressTextSize());
        bundle.putFloat("reached_bar_height", getReachedBarHeight());
        bundle.putFloat("unreached_bar_height", getUnreachedBarHeight());
        bundle.putInt("reached_bar_color", getReachedBarColor());
        bundle.putInt("unreached_bar_color", getUnreachedBarColor());
        bundle.putInt("max", getMax());
        bundle.putInt("progress", getProgress());
        bundle.putString("suffix", getSuffix());
        bundle.putString("prefix", getPrefix());
        bundle.putBoolean("text_visibility", getProgressTextVisibility());
        return bundle;
    }

    /**
     * Fields are restored first, and initResources rebuilds the paints so they carry the restored
     * colors and text size. Max is set before progress so the progress is checked against the
     * restored max, and text visibility is mapped to 1 or 2 because setProgressTextVisibility
     * treats only 1 as visible.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state){
        if (state instanceof Bundle){
            Bundle bundle = (Bundle) state;
            progressTextColor = bundle.getInt("text_color");
            progressTextSize = bundle.getFloat("text_size");
            reachedBarHeight = bundle.getFloat("reached_bar_height");
            unreachedBarHeight = bundle.getFloat("unreached_bar_height");
            reachedColor = bundle.getInt("reached_bar_color");
            unreachedColor = bundle.getInt("unreached_bar_color");
            initResources();
            int progress = bundle.getInt("progress");
            setMax(bundle.getInt("max"));
            setProgress(progress);
            setPrefix(bundle.getString("prefix"));
            setSuffix(bundle.getString("suffix"));
            setProgressTextVisibility(bundle.getBoolean("text_visibility") ? 1 : 2);
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        }else{
            // State that is not a Bundle goes straight to the superclass.
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Adds 0.5 after scaling without rounding, e.g. 1.5 dp at density 2 gives 3.5 px.
     */
    public float dpToPx(float dp){
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * Uses scaledDensity, so the size follows the user's font scale.
     */
    public float spToPx(float sp){
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * Only 1 means visible; any other value hides the thumb and the text.
     */
    public void setProgressTextVisibility(int visibility){
        textVisible = visibility == 1;
        invalidate();
    }

    public boolean getProgressTextVisibility(){
        return this.textVisible;
    }

    public void setOnProgressBarListener(ProgressBarListener listener){
        progressListener = listener;
    }
}
