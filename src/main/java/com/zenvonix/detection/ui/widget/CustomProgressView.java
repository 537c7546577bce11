/*
 * Draws a horizontal progress bar whose percentage is split into three sections by two thresholds,
 * rankOne and rankTwo, both on a 0–100 scale. The constructor reads the styled attributes first,
 * and initPaints then loads the fixed bitmaps and drawables and builds the paints from those
 * values. Every onDraw calls updateLayout, which turns progress, max and the current size into
 * bar, thumb, marker and text positions and picks the bar tint by section. drawBackgroundAndBar
 * and drawRanks then paint from those shared rectangles. Setters swap drawables, colors and
 * thresholds at runtime, and a Bundle carries the size, color and progress settings across
 * instance-state saves.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.touch.Touchable;
import com.zenvonix.detection.R;

/**
 * Progress is an int from 0 to max, while percentages and the rank thresholds use 0 to 100.
 * Derived percentages use progress * 100 / max in int arithmetic, so they truncate.
 */
public class CustomProgressView extends View {
    /**
     * 背景
     */
    protected Drawable progressDrawable;
    /**
     * 拖动节点的图片
     */
    protected Bitmap thumbBitmap;
    /**
     * 第一名标志
     */
    protected Bitmap rankOneBitmap;
    /**
     * 第二名标志
     */
    protected Bitmap rankTwoBitmap;
    /**
     * 最大进度
     */
    private int max = 100;
    /**
     * 当前进度
     */
    protected int progress = 0;
    /**
     * 进度文字的横坐标
     */
    protected float textX;
    /**
     * 进度文字的纵坐标（基线）
     */
    protected float textY;
    /**
     * 根据值计算的百分比
     */
    protected String text;
    /**
     * 进度的后缀或者单位
     */
    protected String suffix = "%";
    /**
     * 进度的前缀
     */
    protected String prefix = "";
    /**
     * 未到达的进度范围框
     */
    protected RectF unreachedBarRect = new RectF(0, 0, 0, 0);
    /**
     * 已到达的进度范围框
     */
    protected RectF reachedBarRect = new RectF(0, 0, 0, 0);
    /**
     * 节点框
     */
    protected RectF thumbRect = new RectF(0, 0, 0, 0);
    /**
     * 第一名水平进度点
     */
    protected RectF rankOneRect = new RectF(0, 0, 0, 0);
    /**
     * 第二名水平进度点
     */
    protected RectF rankTwoRect = new RectF(0, 0, 0, 0);
    /**
     * 假设配比位第一名时的进度
     */
    protected float rankOne = 0;
    /**
     * 假设配比位第二名时的进度
     */
    protected float rankTwo = 0;
    /**
     * 灰色
     */
    protected final int grayColor = Color.parseColor("#808080");
    /**
     * 黄色
     */
    protected final int amberColor = Color.parseColor("#fab600");
    /**
     * 红色
     */
    protected final int redColor = Color.parseColor("#ff6666");
    /**
     * 控制是否显示水平进度点
     */
    protected boolean showRankBitmaps = false;
    /**
     * 控制是否显示水平进度
     */
    protected boolean showProgress = true;
    /**
     * 分段上显示的文字
     */
    private String rankText = "";

    //第一，第二，第三名的文本
    protected String oneRankText = "";
    /**
     * Like oneRankText, these are read with TypedArray.getString, which gives null when the layout
     * sets no value.
     */
    protected String twoRankText = "";
    protected String threeRankText = "";
    //通过针对第一，第二，第三名的颜色进行区分
    protected int defaultRankTextColor;
    /**
     * These three colors tint reachedBarPaint in updateLayout according to the section the current
     * percentage falls in. They default to gray and are replaced by setChildTextColors.
     */
    protected int oneRankTextColor;
    protected int twoRankTextColor;
    protected int threeRankTextColor;
    /**
     * 第一名的进度条背景
     */
    protected Drawable oneRankDrawable;
    /**
     * 第二名的进度条背景
     */
    protected Drawable twoRankDrawable;
    /**
     * 第三名的进度条背景
     */
    protected Drawable threeRankDrawable;
    /**
     * 第一名段描述的底图
     */
    protected Drawable lowBarDrawable;
    /**
     * 第二名段描述的底图
     */
    protected Drawable middleBarDrawable;
    /**
     * 第三名段描述的底图
     */
    protected Drawable highBarDrawable;
    /**
     * 第一名段描述底图的高度
     */
    protected int lowBarHeight;
    /**
     * 第二名段描述底图的高度
     */
    protected int middleBarHeight;
    /**
     * 第三名段描述底图的高度
     */
    protected int highBarHeight;
    /**
     * 是否绘制进度条背景
     */
    protected boolean showBackground;
    /**
     * 进度条背景
     */
    protected Drawable backgroundDrawable;

    /**
     * Set by setChildDataDimension, which also decides progressTextVisibility from it.
     */
    private ChildDataDimension childDataDimension = ChildDataDimension.ChildDimensionUnknown;
    private Touchable progressBarListener;

    /**
     * 实际进度显示的颜色
     */
    private int reachedBarColor;
    /**
     * 未到达进度条的颜色
     */
    private int unreachedBarColor;
    /**
     * 从布局文件中读取的字体颜色
     */
    private int textColor;
    /**
     * 从布局文件中读取的字体大小
     */
    private float progressTextSize;
    /**
     * 从布局文件中读取的已到达的进度条高度
     */
    protected float reachedBarHeight;
    /**
     * 从布局文件中读取的未到达的进度条高度
     */
    protected float unreachedBarHeight;
    /**
     * 分段数据，依次为第一、第二名的进度
     */
    private float[] sectionData;
    /**
     * 从布局文件中读取的百分数字的偏移量
     */
    protected float textOffset;
    /**
     * Gates the thumb bitmap and its percentage text in onDraw. Only setChildDataDimension with
     * the water or oil dimension sets it to true.
     */
    protected boolean progressTextVisibility;
    private boolean reverseRankColors = false;

    /**
     * Field initializers run after the super constructor returns, so getResources is already
     * usable here. These values only serve as fallbacks for the getDimension calls in the
     * constructor.
     */
    private final float defaultReachedBarHeight = dpToPx(1.5f);
    private final float defaultUnreachedBarHeight = dpToPx(1.0f);
    private final float defaultTextSize = spToPx(10);
    private final float defaultTextOffset = 0;

    /**
     * 设置进度点的画笔
     */
    protected Paint thumbPaint;
    /**
     * 设置已到达的进度条的画笔
     */
    protected Paint reachedBarPaint;
    /**
     * 设置未到达的进度条的画笔
     */
    protected Paint unreachedBarPaint;
    /**
     * 设置基准节点的画笔
     */
    protected Paint bitmapPaint;
    /**
     * 设置分段文字的画笔
     */
    protected Paint textPaint;
    /**
     * 设置进度点上的文字画笔
     */
    protected Paint thumbTextPaint;
    private TextView rankTextView;

    //子项目对应的进度背景、文字背景和文字颜色
    private int[] childProgressBackgrounds;
    private int[] childTextBackgrounds;
    private int[] childTextColors;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    /**
     * Passes the theme attribute numberProgressBarStyle as the default style, so a theme can
     * supply these attributes for every instance.
     */
    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numberProgressBarStyle);
    }

    public CustomProgressView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Nothing else in this class assigns showBackground; it gates backgroundDrawable in
        // drawBackgroundAndBar.
        showBackground = true;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomProgressView, defStyle, 0);

        // This is null when the attribute is absent, and drawBackgroundAndBar then skips the
        // background.
        backgroundDrawable = typedArray.getDrawable(R.styleable.CustomProgressView_progressBackground);

        oneRankText = typedArray.getString(R.styleable.CustomProgressView_oneRankText);
        twoRankText = typedArray.getString(R.styleable.CustomProgressView_twoRankText);
        threeRankText = typedArray.getString(R.styleable.CustomProgressView_threeRankText);
        defaultRankTextColor = typedArray.getColor(
                R.styleable.CustomProgressView_defaultRankTextColor,
                getResources().getColor(R.color.text_color));
        oneRankTextColor = typedArray.getColor(
                R.styleable.CustomProgressView_oneRankTextColor,
                grayColor);
        twoRankTextColor = typedArray.getColor(
                R.styleable.CustomProgressView_twoRankTextColor,
                grayColor);
        threeRankTextColor = typedArray.getColor(
                R.styleable.CustomProgressView_threeRankTextColor,
                grayColor);
        oneRankDrawable = typedArray.getDrawable(R.styleable.CustomProgressView_oneRankDrawable);
        twoRankDrawable = typedArray.getDrawable(R.styleable.CustomProgressView_twoRankDrawable);
        threeRankDrawable = typedArray.getDrawable(R.styleable.CustomProgressView_threeRankDrawable);

        // The three section backgrounds come from fixed resources rather than attributes.
        // setChildTextBackgrounds can replace them later.
        lowBarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.analysis_bar_low_bg);
        middleBarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.analysis_bar_middle_bg);
        highBarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.analysis_bar_high_bg);
        //计算图标高度
        if (lowBarDrawable != null) {
            // The band height is 70% of the intrinsic height, truncated; for example, 40 gives 28.
            // It is computed only here, so a drawable swapped in later keeps the old height.
            lowBarHeight = (int) (lowBarDrawable.getIntrinsicHeight() * 0.7);
        }
        if (middleBarDrawable != null) {
            middleBarHeight = (int) (middleBarDrawable.getIntrinsicHeight() * 0.7);
        }
        if (highBarDrawable != null) {
            highBarHeight = (int) (highBarDrawable.getIntrinsicHeight() * 0.7);
        }

        reachedBarColor = typedArray.getColor(
                R.styleable.CustomProgressView_progress_reached_color, grayColor);
        unreachedBarColor = typedArray.getColor(
                R.styleable.CustomProgressView_progress_unreached_color, grayColor);
        textColor = typedArray.getColor(
                R.styleable.CustomProgressView_progress_text_color, grayColor);
        progressTextSize = typedArray.getDimension(
                R.styleable.CustomProgressView_progress_text_size,
                defaultTextSize);
        // The value read here does not last: initPaints overwrites reachedBarHeight with
        // progressDrawable's intrinsic height.
        reachedBarHeight = typedArray
                .getDimension(R.styleable.CustomProgressView_progress_reached_bar_height,
                        defaultReachedBarHeight);
        unreachedBarHeight = typedArray.getDimension(
                R.styleable.CustomProgressView_progress_unreached_bar_height,
                defaultUnreachedBarHeight);
        textOffset = typedArray.getDimension(
                R.styleable.CustomProgressView_progress_text_offset,
                defaultTextOffset);
        showProgress = typedArray.getBoolean(
                R.styleable.CustomProgressView_progress_visibility, true);
        // Only a nonzero value is acted on, and it clears the thumb text flag.
        int textVisible = typedArray.getInt(
                R.styleable.CustomProgressView_progress_text_visibility, 0);
        if (textVisible != 0) {
            progressTextVisibility = false;
        }
        // Runs after setMax, so the layout progress is checked against the layout max.
        setMax(typedArray.getInt(R.styleable.CustomProgressView_progress_max, 100));
        setProgress(typedArray.getInt(R.styleable.CustomProgressView_progress_current, 0));
        // Every attribute has been copied into fields at this point, so the array can be recycled
        // before initPaints runs.
        typedArray.recycle();

        // This must come after the attribute reads, because the paints take reachedBarColor,
        // unreachedBarColor, textColor and progressTextSize from the fields set above.
        initPaints();
    }

    /**
     * Resolves one axis from its MeasureSpec. EXACTLY uses the given size; otherwise the suggested
     * minimum plus padding on that axis is used, adjusted for AT_MOST below.
     */
    private int measureDimension(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight()
                : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            // Under AT_MOST the width grows to fill the available size, while the height is capped
            // by it. Example: a minimum of 40 plus no padding with 500 available gives a height of
            // 40, but a width of 500.
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    /**
     * Loads the default bar drawable and the thumb and marker bitmaps, then rebuilds every paint
     * from the current fields. Calling it again discards any drawable set by
     * setChildProgressDrawable.
     */
    private void initPaints() {
        progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.progress_rank1_bg);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_thumb);
        rankOneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_1);
        rankTwoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_2);

        // From here on the bar thickness comes from the default drawable, not from the layout
        // attribute.
        reachedBarHeight = progressDrawable.getIntrinsicHeight();

        // 进度点外层圆
        thumbPaint = new Paint();
        thumbPaint.setStrokeWidth(3);
        thumbPaint.setStyle(Paint.Style.STROKE);
        // 已到达的进度条
        reachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedBarPaint.setColor(reachedBarColor);
        // 未到达的进度条
        unreachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedBarPaint.setColor(unreachedBarColor);
        // 水平进度点
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = GeneralUtil.getDefaultTypeface();
        textPaint.setTypeface(typeface);
        textPaint.setColor(textColor);
        textPaint.setTextSize(progressTextSize);
        // Center alignment makes the x passed to drawText in drawRanks the middle of the label.
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbTextPaint.setColor(textColor);
        thumbTextPaint.setStrokeWidth(2);
        // The thumb label is drawn one pixel smaller than progressTextSize and is not changed by
        // setProgressTextSize.
        thumbTextPaint.setTextSize(progressTextSize - 1);
    }

    public int getMax() {
        return max;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getProgress() {
        return progress;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public boolean getProgressTextVisibility() {
        return progressTextVisibility;
    }

    public float getRankOne() {
        return rankOne;
    }

    public float getRankTwo() {
        return rankTwo;
    }

    public int getReachedBarColor() {
        return reachedBarColor;
    }

    public float getReachedBarHeight() {
        return reachedBarHeight;
    }

    public float[] getSectionData() {
        return sectionData;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * The height is the thicker of the two bar heights when the bar is shown, plus the section
     * band height when a low band drawable exists. Example: bar 12 and band 28 give 40.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        int minHeight = 0;
        if (showProgress) {
            minHeight = Math.max((int) reachedBarHeight,
                    (int) unreachedBarHeight);
        }

        if (lowBarDrawable != null) {
            minHeight = minHeight + lowBarHeight;
        }

        return minHeight;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // The text size in pixels serves as the minimum width.
        return (int) progressTextSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Gives the content width between the paddings; it is 0 before the first layout.
     */
    protected int getTrueWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getUnreachedBarColor() {
        return unreachedBarColor;
    }

    public float getUnreachedBarHeight() {
        return unreachedBarHeight;
    }

    /**
     * The int division happens before widening to float. Example: progress 33 of max 70 gives 3300
     * / 70 = 47, not 47.14.
     */
    protected float getValue() {
        return getProgress() * 100 / getMax();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both branches call updateLayout, so positions and the bar tint are recomputed from the
        // current size and progress on every draw.
        if (progressTextVisibility) {
            updateLayout();
        } else {
            updateLayout();
        }

        // draw rank
        if (showRankBitmaps) {
            // 假如两个配比位置一致，只显示最后一个
            if (rankOne != rankTwo) {
                // The test is exact float equality, so 40.0 and 40.01 draw both markers.
                canvas.drawBitmap(rankOneBitmap, rankOneRect.left, rankOneRect.top,
                        bitmapPaint);
            }
            canvas.drawBitmap(rankTwoBitmap, rankTwoRect.left, rankTwoRect.top,
                    bitmapPaint);
        }

        // The bar is painted first and the section bands after it; the thumb comes last so it sits
        // on top.
        if (showProgress)
            drawBackgroundAndBar(canvas);
        if (progress > 0)
            drawRanks(canvas);

        // draw thumb
        if (showProgress && progressTextVisibility && progress > 5) {
            // This tests raw progress, not the percentage. With max 1000, progress 6 is 0% yet
            // still shows the thumb.
            canvas.drawBitmap(thumbBitmap, thumbRect.left, thumbRect.top, thumbPaint);
            // text, textX and textY were set by updateLayout on this pass. thumbTextPaint keeps
            // the default left alignment, so textX is the label's left edge.
            canvas.drawText(text, textX, textY, thumbTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec, true);
        int height = measureDimension(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Accepts only the Bundle built by onSaveInstanceState; any other state goes straight to
        // the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            textColor = bundle.getInt("text_color");
            progressTextSize = bundle.getFloat("text_size");
            reachedBarHeight = bundle.getFloat("reached_bar_height");
            unreachedBarHeight = bundle.getFloat("unreached_bar_height");
            reachedBarColor = bundle.getInt("reached_bar_color");
            unreachedBarColor = bundle.getInt("unreached_bar_color");
            // The restored colors and text size must be in place before initPaints so the new
            // paints use them. initPaints also resets reachedBarHeight to the drawable's intrinsic
            // height, replacing the value just restored.
            initPaints();
            // max is restored before progress because setProgress rejects values above the current
            // max. Example: a saved max of 200 with progress 150 would be dropped if the default
            // max of 100 still applied.
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));
            setPrefix(bundle.getString("prefix"));
            setSuffix(bundle.getString("suffix"));
            setProgressTextVisibility(bundle.getBoolean("text_visibility") ? 1 : 2);
            // The superclass gets back the exact Parcelable it produced, stored under
            // "saved_instance".
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only these scalar settings go into the Bundle; rank thresholds, section data, rankText
        // and runtime drawables are not saved.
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

    //==========自定义方法======
    public void setChildDataDimension(ChildDataDimension childDataDimension) {
        // A switch on a null enum throws NullPointerException, so the argument must not be null.
        // Only water and oil turn the thumb percentage on.
        switch (childDataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                //水份和油份时显示数值
                this.progressTextVisibility = true;
                break;
            default:
                this.progressTextVisibility = false;
                break;
        }
        this.childDataDimension = childDataDimension;
    }

    /**
     * 设置进度条背景的颜色
     */
    public void setChildProgressBackgrounds(int[] childProgressBackgrounds) {
        // A null array leaves the current drawables in place. Entries 0 to 2 map to the first,
        // second and third rank drawables, and extra entries are ignored. No redraw is requested.
        if (childProgressBackgrounds != null) {
            if (childProgressBackgrounds.length > 0) {
                oneRankDrawable = ContextCompat.getDrawable(getContext(), childProgressBackgrounds[0]);
            }
            if (childProgressBackgrounds.length > 1) {
                twoRankDrawable = ContextCompat.getDrawable(getContext(), childProgressBackgrounds[1]);
            }
            if (childProgressBackgrounds.length > 2) {
                threeRankDrawable = ContextCompat.getDrawable(getContext(), childProgressBackgrounds[2]);
            }
            this.childProgressBackgrounds = childProgressBackgrounds;
        }
    }

    /**
     * reachedBarHeight is not updated, so the new drawable is stretched to the height taken from
     * the default drawable.
     */
    public void setChildProgressDrawable(int drawableId) {
        progressDrawable = ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * 设置文本描述框的背景颜色
     */
    public void setChildTextBackgrounds(int[] childTextBackgrounds) {
        // These drawables become the low, middle and high bands in drawRanks. A null array changes
        // nothing, and the band heights computed in the constructor are kept.
        if (childTextBackgrounds != null) {
            if (childTextBackgrounds.length > 0) {
                lowBarDrawable = ContextCompat.getDrawable(getContext(), childTextBackgrounds[0]);
            }
            if (childTextBackgrounds.length > 1) {
                middleBarDrawable = ContextCompat.getDrawable(getContext(), childTextBackgrounds[1]);
            }
            if (childTextBackgrounds.length > 2) {
                highBarDrawable = ContextCompat.getDrawable(getContext(), childTextBackgrounds[2]);
            }
            this.childTextBackgrounds = childTextBackgrounds;
        }
    }

    /**
     * 设置描述文字的颜色
     */
    public void setChildTextColor(int color) {
        // The paints exist once the constructor has run. No redraw is requested, so the new color
        // shows on the next draw.
        if (thumbTextPaint != null) {
            thumbTextPaint.setColor(color);
        }
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }

    /**
     * 设置描述文字的颜色
     */
    public void setChildTextColors(int[] childTextColors) {
        // Feeds the section colors that updateLayout applies to reachedBarPaint. A null array
        // changes nothing, and missing entries keep their previous colors.
        if (childTextColors != null) {
            if (childTextColors.length > 0) {
                oneRankTextColor = childTextColors[0];
            }
            if (childTextColors.length > 1) {
                twoRankTextColor = childTextColors[1];
            }
            if (childTextColors.length > 2) {
                threeRankTextColor = childTextColors[2];
            }
            this.childTextColors = childTextColors;
        }
    }

    /**
     * 设置进度的范围（最大进度），默认为100
     *
     * @param max 传进来的最大进度
     */
    public void setMax(int max) {
        // Zero and negative values are ignored, which keeps every progress * 100 / max division
        // safe. Current progress is not clamped, so lowering max below it gives percentages above
        // 100.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * 设置进度条监听
     */
    public void setOnProgressBarListener(Touchable touchable) {
        progressBarListener = touchable;
    }

    /**
     * 设置进度百分比的前缀
     */
    public void setPrefix(String prefix) {
        // Null becomes an empty string; otherwise string concatenation in updateLayout would print
        // the word null.
        if (prefix == null) {
            this.prefix = "";
        } else {
            this.prefix = prefix;
        }
    }

    /**
     * 设置进度（自定义）
     */
    public void setProgress(int progress) {
        // Out-of-range values return silently and leave the current progress unchanged. Example:
        // with max 100, 150 and -1 are both ignored.
        if (progress > getMax() || progress < 0)
            return;
        // Zero is stored as 1, so progress is at least 1 after any accepted call, including the
        // constructor's default of 0.
        this.progress = progress <= 0 ? 1 : progress;
        requestLayout();
        invalidate();
    }

    /**
     * Only textPaint changes; the thumb label keeps the color set by initPaints or
     * setChildTextColor.
     */
    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
        invalidate();
    }

    /**
     * 对外提供的设置文字大小的方法
     */
    public void setProgressTextSize(float textSize) {
        // Only the section label paint changes; the thumb paint keeps the size set in initPaints.
        this.progressTextSize = textSize;
        textPaint.setTextSize(this.progressTextSize);
        invalidate();
    }

    /**
     * 仅刷新视图，参数未使用
     */
    public void setProgressTextVisibility(int visibility) {
        invalidate();
    }

    /**
     * The value is a 0–100 percentage threshold. It takes effect on the next draw, since this call
     * does not invalidate.
     */
    public void setRankOne(float rankOne) {
        this.rankOne = rankOne;
    }

    //设置分段上显示的文本
    public void setRankText(String rankText) {
        // A null argument keeps the previous text.
        if (rankText != null)
            this.rankText = rankText;
    }

    public void setRankTwo(float rankTwo) {
        this.rankTwo = rankTwo;
    }

    /**
     * 设置已到达进度条的颜色
     */
    public void setReachedBarColor(int color) {
        // updateLayout resets this paint's color to a rank color on every draw, so this color is
        // overwritten on the next pass.
        this.reachedBarColor = color;
        reachedBarPaint.setColor(this.reachedBarColor);
        invalidate();
    }

    /**
     * 实现对外提供的设置进度条高度的方法
     */
    public void setReachedBarHeight(float height) {
        // The value is used for the bar rectangle and the marker tops on the next draw; no
        // relayout or redraw is requested.
        this.reachedBarHeight = height;
    }

    public void setSectionData(float[] sectionData) {
        // Entry 0 becomes rankOne and entry 1 becomes rankTwo. A null or short array leaves the
        // missing thresholds unchanged, while the field still stores whatever was passed.
        if (sectionData != null) {
            if (sectionData.length > 0) {
                rankOne = sectionData[0];
            }
            if (sectionData.length > 1) {
                rankTwo = sectionData[1];
            }
        }
        this.sectionData = sectionData;
    }

    /**
     * 设置是否显示水平进度条
     */
    public void setShowProgress(boolean show) {
        // This also changes band placement in drawRanks and the minimum height, but only a redraw
        // is requested, not a remeasure.
        showProgress = show;
        invalidate();
    }

    /**
     * 设置进度的后缀
     */
    public void setSuffix(String suffix) {
        if (suffix == null) {
            this.suffix = "";
        } else {
            this.suffix = suffix;
        }
    }

    public void setTextViewRank(TextView textViewRank) {
        rankTextView = textViewRank;
    }

    /**
     * 设置未到达进度条的颜色
     */
    public void setUnreachedBarColor(int color) {
        // As with the reached color, this only changes the paint; the next draw picks it up.
        this.unreachedBarColor = color;
        unreachedBarPaint.setColor(this.unreachedBarColor);
        invalidate();
    }

    /**
     * 实现对外提供的设置进度条的高度的方法
     */
    public void setUnreachedBarHeight(float height) {
        this.unreachedBarHeight = height;
    }

    /**
     * Lays three band drawables side by side and draws rankText centered in the band that holds
     * the current percentage. The middle band starts at the low band's right edge and the high
     * band at the middle band's, so each later band needs the earlier drawable to be set.
     */
    protected void drawRanks(Canvas canvas) {
        if (lowBarDrawable != null) {
            if (showProgress) {
                // Example: paddingLeft 10, trueWidth 300 and rankOne 40 give a low band from 10 to
                // 130. With the bar shown, each band sits directly on the bar top using its own
                // height; otherwise it fills the full view height.
                lowBarDrawable.setBounds(getPaddingLeft(), (int) reachedBarRect.top - lowBarHeight, (int) (rankOne / 100 * getTrueWidth()) + getPaddingLeft(), (int) reachedBarRect.top);
            } else {
                lowBarDrawable.setBounds(getPaddingLeft(), 0, (int) (rankOne / 100 * getTrueWidth()) + getPaddingLeft(), getHeight());
            }
            lowBarDrawable.draw(canvas);
        }
        if (middleBarDrawable != null) {
            if (showProgress) {
                // Continuing the example, rankTwo 70 puts the middle band from 130 to 220.
                middleBarDrawable.setBounds(lowBarDrawable.getBounds().right, (int) reachedBarRect.top - middleBarHeight, (int) (rankTwo / 100 * getTrueWidth()) + getPaddingLeft(), (int) reachedBarRect.top);
            } else {
                middleBarDrawable.setBounds(lowBarDrawable.getBounds().right, 0, (int) (rankTwo / 100 * getTrueWidth()) + getPaddingLeft(), getHeight());
            }
            middleBarDrawable.draw(canvas);
        }
        if (highBarDrawable != null) {
            if (showProgress) {
                // The high band always runs to the right content edge, 310 in the example.
                highBarDrawable.setBounds(middleBarDrawable.getBounds().right, (int) reachedBarRect.top - highBarHeight, getTrueWidth() + getPaddingLeft(), (int) reachedBarRect.top);
            } else {
                highBarDrawable.setBounds(middleBarDrawable.getBounds().right, 0, getTrueWidth() + getPaddingLeft(), getHeight());
            }
            highBarDrawable.draw(canvas);
        }

        // 计算文字高度
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This offset centers text vertically around a point. Example: top -20 and bottom 5 give
        // 12.5 - 5 = 7.5.
        float fontHeight = (fm.bottom - fm.top) / 2 - fm.bottom; // 普通baseline

        // This logs the label on every draw.
        Logger.info("CustomView", "mRankText = " + rankText);
        float textHeight = fm.bottom - fm.top;
        // The percentage is compared here with the rounded rankOne and rankTwo, as in updateLayout.
        int percent = getProgress() * 100 / getMax();
        // Example: progress 39 of 100 with rankOne 39.6 rounds the threshold to 40, so 39 < 40
        // selects the low band.
        if (percent < Math.round(rankOne)) {
            // The label x is half the band width, counted from 0 rather than from paddingLeft.
            // With rankOne 40 and trueWidth 300, this gives 60.
            int bgWidth = (int) (rankOne / 100 * getTrueWidth());
            // The text is centered vertically in a band of lowBarHeight ending at the bar top.
            // Example: bar top 50, band 28, text height 20, fm.bottom 5 gives 50 - 4 - 5 = 41.
            float baseline = reachedBarRect.top - (lowBarHeight - textHeight) / 2 - fm.bottom;
            if (!showProgress) {
                // getHeight() / 2 is int division. Example: height 41 and offset 7.5 give a
                // baseline of 27.5.
                baseline = getHeight() / 2 + fontHeight;
            }
            canvas.drawText(rankText,
                    bgWidth / 2,
                    baseline,
                    textPaint);
        } else if (percent < Math.round(rankTwo)) {
            // Example: (70 - 40)% of 300 is 90, so the label is centered at 130 + 45 = 175.
            int bgWidth = (int) ((rankTwo - rankOne) / 100 * getTrueWidth());
            float baseline = reachedBarRect.top - (middleBarHeight - textHeight) / 2 - fm.bottom;
            if (!showProgress) {
                baseline = getHeight() / 2 + fontHeight;
            }
            canvas.drawText(rankText,
                    lowBarDrawable.getBounds().right + bgWidth / 2,
                    baseline,
                    textPaint);
        } else {
            // 需要计算字体真实的宽度
            float textWordWidth = textPaint.measureText(rankText);
            // The width is found as (100 - rankTwo)% of the content width, which matches the high
            // band's bounds; in the example, it is 90.
            int bgWidth = (int) ((100 - rankTwo) / 100 * getTrueWidth());
            float baseline = reachedBarRect.top - (highBarHeight - textHeight) / 2 - fm.bottom;
            if (!showProgress) {
                baseline = getHeight() / 2 + fontHeight;
            }
            float t = 0;
            // When the label is wider than the band, t shifts its center left by the overflow plus
            // AppUtils.dpToPx(3.0f). Example: a 100-pixel label in a 90-pixel band moves left by
            // 10 plus that term.
            if (textWordWidth > (float) (highBarDrawable.getBounds().right - highBarDrawable.getBounds().left)) {
                t = textWordWidth + AppUtils.dpToPx(3.0f) - (highBarDrawable.getBounds().right - highBarDrawable.getBounds().left);
            }
            canvas.drawText(rankText,
                    middleBarDrawable.getBounds().right - t + bgWidth / 2,
                    baseline,
                    textPaint);
        }
    }

    /**
     * 绘制进度条背景和进度条
     */
    protected void drawBackgroundAndBar(Canvas canvas) {
        // The background spans from the bar start to the right content edge at the bar's vertical
        // extent. It is painted first so the progress drawable covers it.
        if (backgroundDrawable != null && showBackground) {
            backgroundDrawable.setBounds((int) reachedBarRect.left, (int) reachedBarRect.top, getWidth() - getPaddingRight(), (int) reachedBarRect.bottom);
            backgroundDrawable.draw(canvas);
        }
        if (progressDrawable != null) {
            // The fill drawable is stretched over the reached part only, as computed by
            // updateLayout.
            progressDrawable.setBounds((int) reachedBarRect.left, (int) reachedBarRect.top, (int) reachedBarRect.right, (int) reachedBarRect.bottom);
            progressDrawable.draw(canvas);
        }
    }

    /**
     * sp转换为px
     */
    public float spToPx(float spValue) {
        // The value is multiplied by scaledDensity, so user font scaling applies. Example:
        // scaledDensity 2 turns 10 into 20.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (spValue * scale);
    }

    /**
     * 根据进度设置颜色，并计算进度条、进度点、百分数文字及水平进度点的位置
     */
    protected void updateLayout() {
        // The percentage is truncated and the thresholds are rounded before comparison, the same
        // as in drawRanks.
        int progress = getProgress() * 100 / getMax();
        int rankOneProgress = Math.round(rankOne);
        int rankTwoProgress = Math.round(rankTwo);

        // Below rankOne uses the first color, below rankTwo the second, and anything else the
        // third. Example: rankOne 40, rankTwo 70 and 55% selects twoRankTextColor.
        if (reverseRankColors) {
            if (progress < rankOneProgress) {
                reachedBarPaint.setColor(oneRankTextColor);
            } else if (progress < rankTwoProgress) {
                reachedBarPaint.setColor(twoRankTextColor);
            } else {
                reachedBarPaint.setColor(threeRankTextColor);
            }
        } else {
            if (progress < rankOneProgress) {
                reachedBarPaint.setColor(oneRankTextColor);
            } else if (progress < rankTwoProgress) {
                reachedBarPaint.setColor(twoRankTextColor);
            } else {
                reachedBarPaint.setColor(threeRankTextColor);
            }
        }

        // Example: progress 45 of max 60 gives 4500 / 60 = 75, which becomes "75%" with the
        // default suffix.
        text = String.format("%d", getProgress() * 100 / getMax());
        text = prefix + text + suffix;
        textWidth = textPaint.measureText(text);

        reachedBarRect.left = getPaddingLeft();
        reachedBarRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
        // The bar is centered on the view's middle. Example: width 320, padding 10 on each side,
        // max 100, progress 40 and no offset give a right edge of 300 / 100 * 40 + 10 = 130.
        reachedBarRect.right = getTrueWidth() / (getMax() * 1.0f) * getProgress() - textOffset + getPaddingLeft();
        reachedBarRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;

        // The thumb is centered on the bar end horizontally and on the view middle vertically.
        thumbRect.left = reachedBarRect.right - thumbBitmap.getWidth() / 2.0f;
        thumbRect.top = getHeight() / 2.0f - thumbBitmap.getHeight() / 2.0f;
        // This centers the label over the thumb, using textWidth as measured with textPaint.
        textX = thumbRect.left + (thumbBitmap.getWidth() - textWidth) / 2.0f + textOffset;
        // Subtracting the average of descent and ascent puts the glyphs' vertical middle at the
        // view center.
        textY = (int) ((getHeight() / 2.0f) - (textPaint.descent() + textPaint.ascent()) / 2.0f);

        // The label is kept inside the right padding, and the bar end is pulled back with it.
        // Example: a right limit of 310, textWidth 30 and textX 290 give textX 280 and a bar end
        // of 280.
        if (textX + textWidth >= getWidth() - getPaddingRight()) {
            textX = getWidth() - getPaddingRight() - textWidth;
            reachedBarRect.right = textX - textOffset;
        }

        // Each rank marker is centered on its position.
        rankOneRect.left = getPaddingLeft() + (rankOne / 100.0f * getTrueWidth() - rankOneBitmap.getWidth() / 2);
        // The marker's bottom edge rests on the bar top. getWidth() / 2 in the left calculation is
        // int division.
        rankOneRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f - rankOneBitmap.getHeight();

        rankTwoRect.left = getPaddingLeft() + (rankTwo / 100.0f * getTrueWidth() - rankTwoBitmap.getWidth() / 2);
        rankTwoRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f - rankTwoBitmap.getHeight();

        float textRight = textX + textWidth + textOffset;
        // The unreached rectangle is updated only when the label ends before the right content
        // edge; otherwise it keeps its previous values.
        if (!(textRight >= getWidth() - getPaddingRight())) {
            unreachedBarRect.left = textRight;
            unreachedBarRect.right = getWidth() - getPaddingRight();
            unreachedBarRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
            unreachedBarRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
        }

        // At full progress, the reached bar extends to the full view width, past the right
        // padding, overriding the clamp above.
        if (getProgress() == max) {
            reachedBarRect.right = getWidth();
        }
    }

    /**
     * Written by updateLayout and read in the same pass to place and clamp the thumb label.
     */
    protected float textWidth;

    public float dpToPx(float dp) {
        // The 0.5 is added but the result is not truncated, so values come out half a pixel
        // larger. Example: density 2 turns 1.5 into 3.5.
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }
}
