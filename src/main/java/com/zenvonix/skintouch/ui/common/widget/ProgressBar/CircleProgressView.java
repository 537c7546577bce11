/*
 * Draws a ring-shaped progress gauge: a background arc covering sweepAngle degrees from
 * startAngle, and a foreground arc covering the share of that span given by progress out of 100.
 * When a text size is set, it also draws an optional centred icon above a label made of buttomText
 * followed by the rounded percentage. Attributes are read once in the constructor and turned into
 * paints. onMeasure and onSizeChanged fix a square arc box from the view width, which onDraw
 * reuses. Progress changes either jump at once or run through ProgressAnimation, which steps
 * progress on each frame and keeps the animating flag in step.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import com.zenvonix.skintouch.ResourceIds;

/**
 * 圆形进度条
 */
public class CircleProgressView extends View {

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;

    /**
     * Angles follow Canvas.drawArc: degrees measured clockwise from the 3 o'clock position.
     */
    private float startAngle;
    private float sweepAngle;
    private int progressColor;

    //底部圆环的颜色
    private int backgroundColor;

    /**
     * Square box for both arcs, recomputed in onSizeChanged and read by onDraw.
     */
    RectF arcBounds = new RectF();
    private float strokeWidth;

    //中间文字大小
    private float textSize;
    //文字的颜色
    private int textColor;
    //进度
    private float progress;
    //文字底下的数字
    private String buttomText;


    private int progressIndex = -1;

    //进度条中间的图片
    private Bitmap bitmapIcon;
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF iconBounds = new RectF(0, 0, 0, 0);


    //文字的宽度
    float buttomTextWidth;
    //字体度量 top 与 bottom 之和，用于计算文字的垂直位置
    float textOffsetY;
    /**
     * Pixel gaps, converted from 10dp, between the view centre and the icon's bottom edge and the
     * text baseline.
     */
    private int iconOffset;
    private int textOffset;
    private boolean withText = false;
    /**
     * True while a ProgressAnimation runs, so a new animated change can clear the running one
     * first.
     */
    private boolean animating = false;

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The indexes used below point into this styleable array; each index decides which
        // attribute fills which field.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CircleProgressView);

        textColor = a.getColor(2, Color.parseColor("#808080"));
        // 返回索引为index的颜色值
        progressColor = a.getColor(0, Color.rgb(0xff, 0xff, 0xff));

        backgroundColor = a.getColor(1, Color.rgb(0xc8, 0xc8, 0xc8));

        // 设置圆弧的开始角度
        startAngle = a.getFloat(3, 160f);
        // The default sweep of 540 - 2 * start leaves the gap centred on the bottom of the ring:
        // start 160 gives sweep 220, ending at 380, that is 20 degrees, mirroring 160 about 90.
        sweepAngle = a.getFloat(4, 540f - 2 * startAngle);
        textSize = a.getDimension(9, 0);
        progress = a.getInt(5, 0);
        buttomText = a.getString(7);

        strokeWidth = a.getFloat(8, dpToPx(5));
        // The icon and label are drawn only when a nonzero text size was supplied.
        setWithText(textSize != 0);


        a.recycle();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(textSize);

        progressPaint = new Paint();
        //设置进度画笔的颜色
        progressPaint.setColor(progressColor);
        //设置线帽为圆形
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置画出来的线的宽度
        progressPaint.setStrokeWidth(strokeWidth);
        //设置画笔的抗锯齿
        progressPaint.setAntiAlias(true);
        //Paint.Style.STROKE：空心 Paint.Style.FILL：实心
        progressPaint.setStyle(Paint.Style.STROKE);

        //底部颜色
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置圆环的宽度
        backgroundPaint.setStrokeWidth(strokeWidth);

        //  textPaint.measureText(String text) text : 要计算的文本。计算这段文本需要的画笔的宽度
        buttomTextWidth = textPaint.measureText(buttomText + "0%");
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // top is negative and bottom positive, so this sum is usually negative and is used in
        // onDraw to shift the label baseline.
        textOffsetY = fm.bottom + fm.top;

        iconOffset = dpToPx(10);
        textOffset = dpToPx(10);
    }

    public int getProgress() {
        // Rounds half up for the label and for animation start points, e.g. 49.6 + 0.5 = 50.1,
        // giving 50.
        return (int) (progress + 0.5f);
    }

    public void setProgress(int progress) {
        animateToProgress(progress, false);
    }

    /**
     * Used by ProgressAnimation on every frame: it stores the fractional value and redraws without
     * re-measuring the label.
     */
    private void setProgress(float progress) {
        this.progress = progress;
        //设置完进度，实时绘制
        invalidate();
    }

    public void setBitmapIcon(Bitmap bitmapIcon) {
        this.bitmapIcon = bitmapIcon;
        //设置完bitmapIcon，实时绘制圆形进度条中间的bitmapIcon
        invalidate();
    }

    public void setBitmapIcon(int id) {
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), id);
        if (bitmapIcon == null) {
            getProgress();
        }
        setBitmapIcon(bitmapIcon);
    }

    public String getButtomText() {

        return buttomText;
    }
    /**
     * 最后显示的文字
     */
    public void setButtomText(String buttomText) {
        this.buttomText = buttomText;
        // The width is re-measured with the current percentage so onDraw can centre the full label
        // horizontally.
        buttomTextWidth = textPaint.measureText(buttomText + getProgress() + "%");
        invalidate();
    }

    /**
     * 设置进度，animate 为 true 时以动画过渡
     */
    public void animateToProgress(float newProgress, boolean animate) {

        // The animated path stops any running animation before starting one from the current
        // rounded progress.
        if (animate) {
            if (animating) {
                clearAnimation();
            }
            Animation anim = new ProgressAnimation(newProgress);
            startAnimation(anim);
            animating = true;
        }
        else {
            // Only the immediate path ignores negative values; otherwise it stores the value,
            // re-measures the label and redraws.
            if (newProgress < 0) return;
            progress = newProgress;
            buttomTextWidth = textPaint.measureText(buttomText + getProgress() + "%");
            invalidate();
        }
    }

    /**
     * 是否绘制进度条中间的图片和文字
     * @param visible
     */
    public void setWithText(boolean visible) {
        withText = visible;
    }


    private void setCircleColor(float progress) {
    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Maps 0..100 onto the sweep, e.g. progress 50 with sweep 220 gives a 110 degree arc.
        float progressAngle = sweepAngle * progress / 100f;

        // 绘制背景环形
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
        // 绘制进度环形
        canvas.drawArc(arcBounds, startAngle, progressAngle, false, progressPaint);

        /**
         * 绘制图片
         */
        if (withText) {
            //画进度条内部的图片
            if (bitmapIcon != null) {
                //getWidth返回view的宽度,getHeight返回view的高度,（View.getWidth()-bitmapIcon.getWidth())/2 ,使位置居中。
                iconBounds.left = (getWidth() - bitmapIcon.getWidth()) / 2;
                // 从正中心往上偏移图片的高度再加上图片与文字之间的距离
                iconBounds.top = getHeight() / 2 - bitmapIcon.getHeight() - iconOffset;
                // The icon's bottom edge sits iconOffset pixels above the vertical centre, leaving
                // room for the label below.
                canvas.drawBitmap(bitmapIcon, iconBounds.left, iconBounds.top, bitmapPaint);
            }

            /**
             * 绘制进度条正中间的文字
             */
            if (buttomText != null && buttomText.length() > 0)
                //getWidth返回view的宽度，使用Canvas.drawText方法绘制一个字符串到全部Canvas（x， y）坐标处
                // 计算定位
                canvas.drawText(buttomText + getProgress() + "%",
                        (getWidth() - buttomTextWidth) / 2f,
                        (getWidth() - textOffsetY) / 2f - textOffsetY / 2f + textOffset, textPaint);
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度为 AT_MOST 时，使高度与测量出的宽度相同
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under an AT_MOST height, measuring again with an exact height equal to the measured
            // width makes the view square.
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes only for a real, changed size, skipping zero-sized layout passes.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            // left right
            int pl = getPaddingLeft();
            int pr = getPaddingRight();
            //top
            int pt = getPaddingTop();
            //bottom
            int pb = getPaddingBottom();

            // 以宽度作为边长，保持圆弧为正圆
            arcBounds.set(pl + strokeWidth / 2f, pt + strokeWidth / 2f,
                    w - pr - strokeWidth / 2f, w - pb - strokeWidth / 2f);
        }
    }


    /**
     * Rounds to the nearest pixel, e.g. 5dp at density 2.75 gives 13.75 + 0.5, which truncates to
     * 14.
     */
    public int dpToPx(float dp) {
        // 获取屏幕的逻辑密度(缩放因子)
        float scale = getResources().getDisplayMetrics().density;
        // 将dp尺寸转化成实际的px尺寸
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 动画
     */
    public class ProgressAnimation extends Animation {
        float from;
        float targetProgress;

        /**
         * The start point is the rounded current progress. The duration grows with the square root
         * of the distance, e.g. a change of 25 lasts 200 * 5 = 1000 ms. Distances under 1 keep the
         * Animation default duration.
         */
        public ProgressAnimation(float newProgress) {
            from = getProgress();
            targetProgress = newProgress;

            float fr = Math.abs(newProgress - from);

            if (fr >= 1) {
                setDuration((long) (200 * Math.sqrt(fr)));
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Linear interpolation between the start and the target, driven by the animation's
            // interpolated time.
            setProgress(from + (targetProgress - from) * interpolatedTime);

            // The final frame clears the flag so the next animated change needs no clearAnimation
            // call.
            if (interpolatedTime == 1) {
                animating = false;
            }
        }

        @Override
        public void start() {
            super.start();

            animating = true;
        }

        @Override
        public void cancel() {
            super.cancel();

            animating = false;
        }

        @Override
        public boolean willChangeBounds() {
            return false;
        }
    }

}
