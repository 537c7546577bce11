/*
 * Draws a horizontal score bar split into three ranked sections (low, middle, high) at boundaries
 * rankOne and rankTwo, which are percentages of the content width. The section holding the current
 * progress shows a label, and the bar can also show marker icons, a filled bar, and a thumb
 * carrying the percentage text. The constructor reads styled attributes and default drawables,
 * then calls initResources to build the bitmaps and paints. Every onDraw recomputes its geometry
 * through calculateDrawRectF before painting, so setters only change shared fields, and most of
 * them request a redraw. Colors, sizes, limits and affixes are saved to and restored from a
 * Bundle.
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.config.rank.RankDefaults;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ResourceIds;
import com.zenvonix.skintouch.ui.common.widget.listeners.ProgressBarListener;

/**
 * 分析结果进度条控件
 */
public class CustomProgressView extends View {
    /**
     * Percent boundary between the low and middle sections; divided by 100 and multiplied by
     * getTrueWidth wherever it is turned into pixels.
     */
    protected float rankOne = RankDefaults.RANK_ONE;
    /**
     * Percent boundary between the middle and high sections; it is also the point where the high
     * section starts.
     */
    protected float rankTwo = RankDefaults.RANK_TWO;
    protected String labelOne = "";
    protected String labelTwo = "";
    protected String labelThree = "";

    protected Drawable backgroundDrawable;
    protected int rankOneColor;
    protected int rankTwoColor;
    protected int rankThreeColor;
    protected int rankFourColor;


    /**
     * Fallback color for the bar, text and rank-color attributes when the styled attributes give
     * none.
     */
    protected final int grayColor = Color.parseColor("#808080");
    protected final int yellowColor = Color.parseColor("#fab600");
    protected final int redColor = Color.parseColor("#ff6666");

    protected boolean drawBackground = true;

    /**
     * When true, onDraw paints the rank marker bitmaps above the bar at the two boundaries.
     */
    protected boolean showRankIcons = false;
    /**
     * Switches between two layouts: with the bar, the section bands sit just above it at their own
     * heights; without it, the bands fill the full view height.
     */
    protected boolean showProgress = true;
    protected Drawable rankBackground;
    protected Bitmap thumbBitmap;
    protected Drawable childProgressOne;
    protected Drawable childProgressTwo;
    protected Drawable childProgressThree;
    protected Bitmap rankOneBitmap;
    protected Bitmap rankTwoBitmap;
    protected Drawable lowBackground;
    protected Drawable middleBackground;
    protected Drawable highBackground;
    /**
     * Band heights for the three sections, each 70% of its default drawable's intrinsic height;
     * they are set only in the constructor.
     */
    protected int lowHeight, middleHeight, highHeight;
    private String rankText = "";

    private ChildDataDimension childDimension = ChildDataDimension.ChildDimensionUnknown;
    private int[] childProgressBackgrounds;
    private int[] childTextBackgrounds;
    private int[] childTextColors;
    private float[] sectionData;
    private ProgressBarListener progressBarListener;

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_STATE = "saved_instance";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_TEXT_COLOR = "text_color";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_TEXT_SIZE = "text_size";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_REACHED_BAR_HEIGHT = "reached_bar_height";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_REACHED_BAR_COLOR = "reached_bar_color";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_UNREACHED_BAR_HEIGHT = "unreached_bar_height";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_UNREACHED_BAR_COLOR = "unreached_bar_color";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_MAX = "max";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_PROGRESS = "progress";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_SUFFIX = "suffix";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_PREFIX = "prefix";

    /**
     * For save and restore instance of progressbar.
     */
    private static final String INSTANCE_TEXT_VISIBILITY = "text_visibility";

    /**
     * The width of the progress text.
     */
    protected float textWidth;

    /**
     * The height of the reached area.
     */
    protected float reachedBarHeight;

    /**
     * The height of the unreached area.
     */
    protected float unreachedBarHeight;

    /**
     * The progress text size.
     */
    private float progressTextSize;

    /**
     * The text color.
     */
    private int textColor;

    /**
     * The horizontal offset between the thumb and the reached bar.
     */
    protected float thumbOffset;

    /**
     * Determines if the text is displayed.
     */
    protected boolean progressTextVisibility;

    /**
     * The Y coordinate of the progress text.
     */
    protected float textY;

    /**
     * The X coordinate of the progress text.
     */
    protected float textX;

    /**
     * The current progress.
     */
    protected int progress = 0;

    /**
     * The unreached area rectangle.
     */
    protected RectF unreachedRect = new RectF(0, 0, 0, 0);
    protected RectF reachedRect = new RectF(0, 0, 0, 0);
    protected RectF thumbRect = new RectF(0, 0, 0, 0);
    protected RectF rankOneRect = new RectF(0, 0, 0, 0);
    protected RectF rankTwoRect = new RectF(0, 0, 0, 0);
    private TextView rankTextView;

    private int reachedBarColor;
    private int unreachedBarColor;
    protected String suffix = "%";
    protected String prefix = "";

    /**
     * The progress text starting size.
     */
    private final float progressTextSizeDefault;

    private final float reachedBarHeightDefault;
    private final float unreachedBarHeightDefault;
    private final float thumbOffsetDefault;

    protected String progressText;
    protected Paint strokePaint;
    protected Paint reachedBarPaint;
    protected Paint unreachedBarPaint;
    protected Paint textOutlinePaint;
    protected Paint textPaint;
    protected Paint bitmapPaint;
    /**
     * The max progress.
     */
    private int max = 100;

    private boolean initialized = false;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numberProgressBarStyle);
    }

    /**
     * Defaults are computed before the attributes are read so each getDimension call has a
     * fallback; for example 10sp at a scaledDensity of 3 gives 30px for the text size.
     */
    public CustomProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressTextSizeDefault = spToPx(10);
        reachedBarHeightDefault = dpToPx(1.5f);
        unreachedBarHeightDefault = dpToPx(1.0f);
        thumbOffsetDefault = 0f;

        // Indices passed to the getters below are positions in this styleable array; each getter
        // falls back to the given default when the attribute is absent.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.CustomProgressView, defStyleAttr, 0);

        backgroundDrawable=attributes.getDrawable(10);

        labelOne=attributes.getString(0);
        labelTwo=attributes.getString(1);
        labelThree=attributes.getString(2);

        rankOneColor = attributes.getColor(3, getResources().getColor(R.color.mizi_rank1));
        rankTwoColor = attributes.getColor(4, grayColor);
        rankThreeColor = attributes.getColor(5, grayColor);
        rankFourColor = attributes.getColor(6, grayColor);

        childProgressOne=attributes.getDrawable(7);
        childProgressTwo=attributes.getDrawable(8);
        childProgressThree=attributes.getDrawable(9);

        // The three section drawables always start from these defaults; setChildTextBackgrounds
        // can replace them later, but the heights below are not recomputed when it does.
        lowBackground=getResources().getDrawable(R.drawable.analysis_bar_low_bg);
        middleBackground=getResources().getDrawable(R.drawable.analysis_bar_middle_bg);
        highBackground=getResources().getDrawable(R.drawable.analysis_bar_high_bg);

        if (lowBackground != null) {
            // For example, an intrinsic height of 60px gives a band height of (int)(60 * 0.7) =
            // 42px.
            lowHeight = (int) (lowBackground.getIntrinsicHeight() * 0.7);
        }
        if (middleBackground != null) {
            middleHeight = (int) (middleBackground.getIntrinsicHeight() * 0.7);
        }
        if (highBackground != null) {
            highHeight = (int) (highBackground.getIntrinsicHeight() * 0.7);
        }

        reachedBarColor = attributes.getColor(17, grayColor);
        unreachedBarColor = attributes.getColor(16, grayColor);
        textColor = attributes.getColor(21, grayColor);
        progressTextSize = attributes.getDimension(20, progressTextSizeDefault);
        // This value is replaced by initResources, which runs after the attributes and sets the
        // reached height to the rank background's intrinsic height.
        reachedBarHeight = attributes.getDimension(18, reachedBarHeightDefault);
        unreachedBarHeight = attributes.getDimension(19, unreachedBarHeightDefault);
        thumbOffset = attributes.getDimension(22, thumbOffsetDefault);

        showProgress = attributes.getBoolean(23, true);
        // A nonzero value forces the progress text off; zero leaves the field at its default of
        // false, so the text stays hidden until setChildDataDimension turns it on.
        int textVisible = attributes.getInt(24, 0);
        if (textVisible != 0) {
            progressTextVisibility = false;
        }

        // Runs after setMax, so an XML progress is checked against the XML max.
        setMax(attributes.getInt(15, 100));
        // setProgress turns an XML value of 0 into 1, and ignores a value above the max, which
        // leaves progress at 0.
        setProgress(attributes.getInt(14, 0));

        attributes.recycle();

        // Must run after the attributes are read, because the paints take reachedBarColor,
        // unreachedBarColor, textColor and progressTextSize from the fields set above.
        initResources();
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return (int) progressTextSize;
    }

    /**
     * Return the height of the view according to the bar and label heights
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        // Height is the taller of the two bar heights, counted only when the bar is shown, plus
        // the low band height; for example, bars of 12 and 3 with a low band of 42 give 54.
        int minReachBar = (int) reachedBarHeight;
        int minUnreachBar = (int) unreachedBarHeight;
        int min = 0;
        if (showProgress)
            min = Math.max(minReachBar, minUnreachBar);
        if (lowBackground != null) {
            min += lowHeight;
        }
        return min;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec, true);
        int height = measure(heightMeasureSpec, false);

        setMeasuredDimension(width, height);
    }

    /**
     * Returns the view size along one axis. EXACTLY uses the given size. Otherwise the result is
     * the suggested minimum plus padding on that axis, and UNSPECIFIED returns it unchanged.
     */
    private int measure(int measureSpec, boolean isWidth) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop()
                + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            if (isWidth) {
                result = getSuggestedMinimumWidth() + padding;
            } else {
                result = getSuggestedMinimumHeight() + padding;
            }
            // Under AT_MOST the width grows to the offered size, while the height is capped by it;
            // for example, a suggested height of 54 plus padding of 10 gives 64, which becomes 50
            // under an AT_MOST of 50.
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
     * Recomputes all rectangles and the progress text first, then paints in layers: marker icons,
     * bar background, section bands and label, then the thumb and number. Later layers cover
     * earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (progressTextVisibility) {
            calculateDrawRectF();
        } else {
            calculateDrawRectF();
        }

        if (showRankIcons) {
            //绘制分数提示信息勾勾
            if (rankOne != rankTwo)
                canvas.drawBitmap(rankOneBitmap, rankOneRect.left, rankOneRect.top, bitmapPaint);
            canvas.drawBitmap(rankTwoBitmap, rankTwoRect.left, rankTwoRect.top, bitmapPaint);
        }

        if (showProgress)
            drawProgressBackground(canvas);

        // progress is at least 1 after any accepted setProgress call, so this stays false only
        // while progress is still the initial 0.
        if (progress > 0) {
            drawRankSections(canvas);
        }

        //绘制分数值
        if (showProgress) {
            // The threshold is in progress units, not percent: with a max of 100 the number
            // appears from 6 upward.
            if (progressTextVisibility && progress > 5) {
                canvas.drawBitmap(thumbBitmap, thumbRect.left, thumbRect.top, strokePaint);
                canvas.drawText(progressText, textX, textY, textOutlinePaint);
            }
        }

    }

    /**
     * 初始化静态资源
     */
    private void initResources() {
        // Recreates every bitmap and paint from the current fields; onRestoreInstanceState calls
        // this again so the paints pick up the restored colors and text size.
        rankBackground=getResources().getDrawable(R.drawable.progress_rank1_bg);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_thumb);
        rankOneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_1);
        rankTwoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_rank_2);
        // The reached bar height is taken from the rank background drawable, so it always matches
        // that image whatever was set before.
        reachedBarHeight=rankBackground.getIntrinsicHeight();

        //阴影边框
        strokePaint = new Paint();
        // The thumb bitmap is drawn with this paint; setChildTextColor also recolors it.
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);

        //已完成进度条
        reachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedBarPaint.setColor(reachedBarColor);

        //未完成进度条
        unreachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedBarPaint.setColor(unreachedBarColor);

        //绘制rank提示栏信息
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //文字实体
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface tp = AppUtils.getTypeface();
        textPaint.setTypeface(tp);
        textPaint.setColor(textColor);
        textPaint.setTextSize(progressTextSize);
        // Centered alignment lets drawRankSections pass the middle of a section as the x position
        // of the label.
        textPaint.setTextAlign(Paint.Align.CENTER);

        //文字实体
        textOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textOutlinePaint.setColor(textColor);
        textOutlinePaint.setStrokeWidth(2);
        textOutlinePaint.setTextSize(progressTextSize - 1);
    }

    /**
     * Both drawables share the reached bar's top and bottom. The background runs to the right
     * padding edge, while the rank background ends at the reached edge, so the rank background
     * acts as the filled part.
     */
    protected void drawProgressBackground(Canvas canvas) {
        if (backgroundDrawable != null && drawBackground) {
            backgroundDrawable.setBounds((int) reachedRect.left, (int) reachedRect.top, getWidth() - getPaddingRight(), (int) reachedRect.bottom);
            backgroundDrawable.draw(canvas);
        }

        if (rankBackground != null) {
            rankBackground.setBounds((int) reachedRect.left, (int) reachedRect.top, (int) reachedRect.right, (int) reachedRect.bottom);
            rankBackground.draw(canvas);
        }


    }

    protected int getTrueWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Lays out the three bands side by side, each starting at the previous band's right edge, then
     * draws rankText centered in the band that holds the current progress. Middle needs low and
     * high needs middle to be set, since each reads the previous band's bounds.
     */
    protected void drawRankSections(Canvas canvas) {
        if (lowBackground != null) {
            if (showProgress) {
                // Example: padding left 10, true width 300, rankOne 30 and rankTwo 70 give low
                // 10..100, middle 100..220 and high 220..310. With the bar shown, each band's
                // bottom rests on the bar's top.
                lowBackground.setBounds(getPaddingLeft(), (int) reachedRect.top - lowHeight, (int) (rankOne / 100 * getTrueWidth()) + getPaddingLeft(), (int) reachedRect.top);
            } else {
                lowBackground.setBounds(getPaddingLeft(), 0, (int) (rankOne / 100 * getTrueWidth()) + getPaddingLeft(), getHeight());
            }

            lowBackground.draw(canvas);
        }
        if (middleBackground != null) {
            if (showProgress) {
                middleBackground.setBounds(lowBackground.getBounds().right, (int) reachedRect.top - middleHeight, (int) (rankTwo / 100 * getTrueWidth()) + getPaddingLeft(), (int) reachedRect.top);
            } else {
                middleBackground.setBounds(lowBackground.getBounds().right, 0, (int) (rankTwo / 100 * getTrueWidth()) + getPaddingLeft(), getHeight());
            }

            middleBackground.draw(canvas);
        }
        if (highBackground != null) {
            if (showProgress) {
                highBackground.setBounds(middleBackground.getBounds().right, (int) reachedRect.top - highHeight, getTrueWidth() + getPaddingLeft(), (int) reachedRect.top);
            } else {
                highBackground.setBounds(middleBackground.getBounds().right, 0, getTrueWidth() + getPaddingLeft(), getHeight());
            }

            highBackground.draw(canvas);
        }

        int offset;
        float bgHeight;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // diff is the shift from the vertical center to the baseline; adding it to the center puts
        // the text's middle on that center.
        float mtextHeight = (fontMetrics.bottom - fontMetrics.top);
        float diff = mtextHeight / 2 - fontMetrics.bottom;

        Logger.debug("CustomView", "mRankText = " + rankText);
        // Progress is compared with the boundaries directly, so this choice matches the band
        // layout only when progress runs on the same 0 to 100 scale as rankOne and rankTwo.
        if (progress < rankOne) {
            offset = (int) ((rankOne / 100) * getTrueWidth());
            if (showProgress) {
                // Baseline that centers the text inside a band of height lowHeight measured from y
                // = 0; for example, a band of 40, text height 20 and bottom 5 give 40 - 10 - 5 =
                // 25.
                bgHeight = lowHeight - (lowHeight - mtextHeight) / 2 -
                        fontMetrics.bottom;
            } else {
                // Without the bar, the text is centered in the full height; for example, a height
                // of 60, text height 20 and bottom 5 give 30 + 5 = 35.
                bgHeight = getHeight() / 2 + diff;
            }

            canvas.drawText(rankText, offset / 2, bgHeight, textPaint);

        } else if (progress < rankTwo) {
            // offset is the middle band's width in pixels, and the label goes at its midpoint,
            // measured from the low band's right edge.
            offset = (int) (((rankTwo - rankOne) / 100) * getTrueWidth());
            if (showProgress) {
                bgHeight = middleHeight - (middleHeight - mtextHeight) / 2 -
                        fontMetrics.bottom;
            } else {
                bgHeight = getHeight() / 2 + diff;
            }

            canvas.drawText(rankText, lowBackground.getBounds().right + offset / 2, bgHeight,
                    textPaint);
        } else {
            float measure = textPaint.measureText(rankText);
            float off = 0;
            // offset is the high band's width; for example, rankTwo 70 on a true width of 300
            // gives (30 / 100) * 300 = 90.
            offset = (int) (((100 - rankTwo) / 100) * getTrueWidth());

            if (showProgress) {
                bgHeight = highHeight - (highHeight - mtextHeight) / 2 -
                        fontMetrics.bottom;
            } else {
                bgHeight = getHeight() / 2 + diff;
            }

            // shift the text left when it is wider than the high section
            if (measure > highBackground.getBounds().right - highBackground.getBounds().left) {
                // off is how far the text overflows the band plus a 3dp margin, and the label
                // moves left by that amount; for example, text 80 wide in a band 60 wide with 3dp
                // at 9px gives off = 29.
                off = measure + UiUtils.dpToPx(3) - (highBackground.getBounds().right - highBackground.getBounds().left);
            }
            canvas.drawText(rankText, middleBackground.getBounds().right - off + offset / 2,
                    bgHeight, textPaint);
        }
    }

    /**
     * Calculate the view needed
     */
    protected void calculateDrawRectF() {
        // Builds progressText and the reached, thumb, marker and unreached rectangles from the
        // current size, padding, progress and max; onDraw calls this before each draw. It needs a
        // measured size and the bitmaps from initResources.
        int value = getProgress() * 100 / getMax();
        Math.round(rankOne);
        Math.round(rankTwo);

        // The percentage uses integer division; for example, progress 37 with max 50 gives 74 and
        // then "74%" with the default suffix, and 1 of 3 gives 33.
        progressText = String.format("%d", getProgress() * 100 / getMax());
        progressText = prefix + progressText + suffix;

        textWidth = textPaint.measureText(progressText);

        /**
         * 绘制评分信息
         */
        reachedRect.left = getPaddingLeft();
        reachedRect.top = getHeight() / 2f - reachedBarHeight / 2f;
        // The reached edge is proportional to progress; for example, a true width of 300, max 100,
        // progress 40, left padding 10 and no thumb offset give 130.
        reachedRect.right = (getTrueWidth()) / (getMax() * 1.0f) * getProgress() - thumbOffset + getPaddingLeft();
        reachedRect.bottom = getHeight() / 2f + reachedBarHeight / 2f;

        // The thumb is centered horizontally on the reached edge and vertically on the view.
        thumbRect.left = reachedRect.right - thumbBitmap.getWidth() / 2f;
        thumbRect.top = getHeight() / 2f - thumbBitmap.getHeight() / 2f;
        // Centers the text across the thumb's width, shifted right by thumbOffset.
        textX = thumbRect.left + (thumbBitmap.getWidth() - textWidth) / 2f + thumbOffset;
        // Places the baseline so the text's midpoint, between ascent and descent, sits on the
        // view's vertical center.
        textY = (int) ((getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2));

        // When the text would run past the right padding edge, it is pinned flush to that edge and
        // the reached edge is pulled back to the text's start.
        if (textX + textWidth >= getWidth() - getPaddingRight()) {
            textX = getWidth() - getPaddingRight() - textWidth;
            reachedRect.right = textX - thumbOffset;
        }

        // Each icon is centred on its boundary, rankOne and rankTwo.
        rankOneRect.left = getPaddingLeft() + ((rankOne / 100 * getTrueWidth()) - rankOneBitmap.getWidth() / 2);
        // Each icon's bottom rests on the top of the reached bar.
        rankOneRect.top = getHeight() / 2f - reachedBarHeight / 2f - rankOneBitmap.getHeight();

        rankTwoRect.left = getPaddingLeft() + ((rankTwo / 100 * getTrueWidth()) - rankTwoBitmap.getWidth() / 2);
        rankTwoRect.top = getHeight() / 2f - reachedBarHeight / 2f - rankTwoBitmap.getHeight();

        // The unreached rectangle starts just after the text and is recomputed only when some
        // width remains; otherwise it keeps the values from an earlier call.
        float x = textX + textWidth + thumbOffset;
        boolean noNeedBg = x >= getWidth() - getPaddingRight();
        if (!noNeedBg) {
            unreachedRect.left = textX + textWidth + thumbOffset;
            unreachedRect.right = getWidth() - getPaddingRight();
            unreachedRect.top = getHeight() / 2f + (-unreachedBarHeight / 2f);
            unreachedRect.bottom = getHeight() / 2f + (unreachedBarHeight / 2f);
        }
    }

    /**
     * Integer division happens before the value becomes a float, so 1 of 3 gives 33.0, not 33.33.
     */
    protected float getValue() {
        return getProgress() * 100 / getMax();
    }

    /**
     * A null text is ignored and the previous label is kept.
     */
    public void setRankText(final String text) {
        if (text != null) {
            rankText = text;
        }
    }

    public float[] getSectionData() {
        return sectionData;
    }

    /**
     * Only the first two entries are used, as rankOne and rankTwo; a shorter array leaves the
     * missing boundary as it was. The array is stored even when null. No redraw is requested.
     */
    public void setSectionData(float[] data) {
        if (data != null) {
            if (data.length > 0) {
                rankOne = data[0];
            }
            if (data.length > 1) {
                rankTwo = data[1];
            }
        }
        sectionData = data;
    }

    /**
     * Only the water and oil dimensions turn the progress number on; every other value turns it
     * off. A null dimension throws a NullPointerException from the switch.
     */
    public void setChildDataDimension(final ChildDataDimension dimension) {
        switch (dimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                progressTextVisibility = true;
                break;
            default:
                progressTextVisibility = false;
                break;
        }

        childDimension = dimension;
    }

    /**
     * Each of the first three resource ids replaces one progress drawable in order; missing
     * entries keep the current drawable, and a null array changes nothing.
     */
    public void setChildProgressBackgrounds(int[] data) {
        if (data != null) {
            if (data.length > 0) {
                childProgressOne = getResources().getDrawable(data[0]);
            }
            if (data.length > 1) {
                childProgressTwo = getResources().getDrawable(data[1]);
            }
            if (data.length > 2) {
                childProgressThree = getResources().getDrawable(data[2]);
            }
            childProgressBackgrounds = data;
        }
    }

    /**
     * Replaces the low, middle and high band drawables in order; the band heights computed in the
     * constructor stay as they were.
     */
    public void setChildTextBackgrounds(int[] data) {
        if (data != null) {
            if (data.length > 0) {
                lowBackground = getResources().getDrawable(data[0]);
            }
            if (data.length > 1) {
                middleBackground = getResources().getDrawable(data[1]);
            }
            if (data.length > 2) {
                highBackground = getResources().getDrawable(data[2]);
            }
            childTextBackgrounds = data;
        }
    }

    /**
     * Replaces the second, third and fourth rank colors in order; a shorter array keeps the
     * remaining colors.
     */
    public void setChildTextColors(int[] colors) {
        if (colors != null) {
            if (colors.length > 0) {
                rankTwoColor = colors[0];
            }
            if (colors.length > 1) {
                rankThreeColor = colors[1];
            }
            if (colors.length > 2) {
                rankFourColor = colors[2];
            }
            childTextColors = colors;
        }
    }

    /**
     * Recolors the thumb's stroke paint and the label paint; the progress number keeps
     * textOutlinePaint's color.
     */
    public void setChildTextColor(int color) {
        if (strokePaint != null) {
            strokePaint.setColor(color);
        }

        if (textPaint != null) {
            textPaint.setColor(color);
        }

    }

    public void setChildProgressDrawable(int child) {
        rankBackground = getResources().getDrawable(child);
    }

    public int getTextColor() {
        return textColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public int getUnreachedBarColor() {
        return unreachedBarColor;
    }

    public int getReachedBarColor() {
        return reachedBarColor;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public float getReachedBarHeight() {
        return reachedBarHeight;
    }

    public float getUnreachedBarHeight() {
        return unreachedBarHeight;
    }

    /**
     * Updates only the label paint and redraws; textOutlinePaint keeps the size it got in
     * initResources.
     */
    public void setProgressTextSize(float textSize) {
        this.progressTextSize = textSize;
        textPaint.setTextSize(progressTextSize);
        invalidate();
    }

    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setUnreachedBarColor(int barColor) {
        this.unreachedBarColor = barColor;
        unreachedBarPaint.setColor(unreachedBarColor);
        invalidate();
    }

    public void setReachedBarColor(int progressColor) {
        this.reachedBarColor = progressColor;
        reachedBarPaint.setColor(reachedBarColor);
        invalidate();
    }

    /**
     * Stores the height without requesting a redraw or layout; initResources resets it from the
     * rank background drawable.
     */
    public void setReachedBarHeight(float height) {
        this.reachedBarHeight = height;
    }

    public void setUnreachedBarHeight(float height) {
        this.unreachedBarHeight = height;

    }

    /**
     * Zero and negative values are ignored, so max stays positive and the divisions by getMax
     * never divide by zero.
     */
    public void setMax(int maxProgress) {
        if (maxProgress > 0) {
            this.max = maxProgress;
            invalidate();
        }
    }

    public void setSuffix(String suffix) {
        if (suffix == null) {
            this.suffix = "";
        } else {
            this.suffix = suffix;
        }
    }

    public String getSuffix() {
        return suffix;
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            this.prefix = "";
        } else {
            this.prefix = prefix;
        }
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Values outside 0..max are ignored. An accepted 0 is stored as 1, so the section label is
     * drawn from then on.
     */
    public void setProgress(int progress) {
        if (progress <= getMax() && progress >= 0) {
            if (progress <= 0) {
                progress = 1;
            }
            this.progress = progress;
            // A layout pass is requested along with the redraw, so the view is measured again as
            // well.
            requestLayout();
            invalidate();

        }

    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    public float getRankOne() {
        return rankOne;
    }

    public void setRankOne(float mRankOne) {
        this.rankOne = mRankOne;
    }

    public float getRankTwo() {
        return rankTwo;
    }

    public void setRankTwo(float mRankTwo) {
        this.rankTwo = mRankTwo;
    }

    public void setTextViewRank(TextView textView) {
        rankTextView = textView;
    }


    /**
     * Wraps the superclass state and this view's fields in one Bundle under fixed keys;
     * onRestoreInstanceState reads the same keys back.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor());
        bundle.putFloat(INSTANCE_TEXT_SIZE, getProgressTextSize());
        bundle.putFloat(INSTANCE_REACHED_BAR_HEIGHT, getReachedBarHeight());
        bundle.putFloat(INSTANCE_UNREACHED_BAR_HEIGHT, getUnreachedBarHeight());
        bundle.putInt(INSTANCE_REACHED_BAR_COLOR, getReachedBarColor());
        bundle.putInt(INSTANCE_UNREACHED_BAR_COLOR, getUnreachedBarColor());
        bundle.putInt(INSTANCE_MAX, getMax());
        bundle.putInt(INSTANCE_PROGRESS, getProgress());
        bundle.putString(INSTANCE_SUFFIX, getSuffix());
        bundle.putString(INSTANCE_PREFIX, getPrefix());
        bundle.putBoolean(INSTANCE_TEXT_VISIBILITY, getProgressTextVisibility());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            // The fields are set directly first, so the initResources call below builds the paints
            // from the restored colors and text size.
            textColor = bundle.getInt(INSTANCE_TEXT_COLOR);
            progressTextSize = bundle.getFloat(INSTANCE_TEXT_SIZE);
            reachedBarHeight = bundle.getFloat(INSTANCE_REACHED_BAR_HEIGHT);
            unreachedBarHeight = bundle.getFloat(INSTANCE_UNREACHED_BAR_HEIGHT);
            reachedBarColor = bundle.getInt(INSTANCE_REACHED_BAR_COLOR);
            unreachedBarColor = bundle.getInt(INSTANCE_UNREACHED_BAR_COLOR);
            // This also reloads the default rank background and resets the reached bar height from
            // it, so the height restored just above is replaced.
            initResources();

            // Max is restored before progress, so setProgress checks the saved progress against
            // the saved max.
            setMax(bundle.getInt(INSTANCE_MAX));
            setProgress(bundle.getInt(INSTANCE_PROGRESS));
            setPrefix(bundle.getString(INSTANCE_PREFIX));
            setSuffix(bundle.getString(INSTANCE_SUFFIX));
            setProgressTextVisibility(bundle.getBoolean(INSTANCE_TEXT_VISIBILITY) ? 1 : 2);
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Convert the dp units to pixels, due to different screen
     * resolutions, To ensure that the display on the different sizes of the
     * screen size, same scale.
     */
    public float dpToPx(float dp) {
        // The added 0.5 makes a later cast to int round to nearest; for example, 1.5dp at density
        // 2 gives 3.5.
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Convert sp units
     */
    public float spToPx(float sp) {
        // Uses scaledDensity, so the result follows the user's font scale as well as the screen
        // density.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Only requests a redraw; the flag read by onDraw is set by the constructor and
     * setChildDataDimension.
     */
    public void setProgressTextVisibility(int visibility) {
        invalidate();
    }

    /**
     * @return true if the progress text is visible, false otherwise.
     */
    public boolean getProgressTextVisibility() {
        return progressTextVisibility;
    }

    public void setOnProgressBarListener(ProgressBarListener listener) {
        progressBarListener = listener;
    }
}
