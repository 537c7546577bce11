/*
 * Custom text view that paints a rounded button in one of three modes held in state. Mode 0 is a
 * solid fill with the label. Mode 1 is a two-color progress split, with the label recolored where
 * the fill passes under it. Mode 2 is a solid fill with the label followed by two animated dots.
 * Each draw paints the background before the text, because drawBackground computes the
 * progressRatio that drawText reads. updateProgress turns a number into the label, and setState
 * switches modes and starts or cancels one AnimatorSet; attach, detach and saved instance state
 * carry that animation, state, progress and text across view lifecycle changes.
 */
package com.zenvonix.cblib.common.bar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.zenvonix.cblib.R;

public class DownloadProgressButton extends AppCompatTextView{


    private Context context;

    /**
     * Fills states 0 and 2, colors the border, and forms the filled left part of the state-1
     * split.
     */
    private int backgroundColor;
    /**
     * Fills the part of the state-1 bar to the right of the progress edge.
     */
    private int backgroundSecondColor;
    /**
     * Label color over the unfilled part in state 1; defaults to backgroundColor when the
     * attribute is absent.
     */
    private int textColor;
    /**
     * Label color over the fill: the whole label in states 0 and 2, and the covered part in state
     * 1.
     */
    int textCoverColor;


    /**
     * Zero means no attribute was given; initPaints then derives a 14 dp size.
     */
    private float textSize;

    /**
     * Divisor for progressRatio; initPaints resets it to 100 after the attributes are read.
     */
    private int maxProgress;
    private int minProgress;

    /**
     * Stays -1 in edit mode, where initPaints never runs, and becomes 0 otherwise.
     */
    float progress = -1;
    /**
     * Horizontal shifts of the two dots, written by ProgressAnimatorListener in the 0 to 20 range.
     */
    float dotOffset1, dotOffset2;

    /**
     * Filled fraction, written by drawBackground in state 1 and read by drawText in the same draw
     * pass.
     */
    private float progressRatio;
    /**
     * Zero means half the measured height, which drawBackground fills in at draw time.
     */
    private float buttonRadius;
    private RectF bounds;

    //0 初始化，1 显示进度，2 播放圆点动画
    private int state;


    private Paint backgroundPaint;
    private Paint borderPaint;
    private volatile Paint textPaint;
    Paint dotPaint1, dotPaint2;

    private LinearGradient progressGradient;
    private LinearGradient textGradient;

    private CharSequence currentText;

    private AnimatorSet animatorSet;
    /**
     * The int goes through %s and %% prints a literal percent sign, so 42 becomes "42 %".
     */
    private String progressFormat = "%s %%";
    private ValueAnimator textAnimator;
    float targetProgress;


    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    /**
     * 设置进度格式
     */
    private void setProgressStr(String progressFormat) {
        this.progressFormat = progressFormat;
    }

    public float getButtonRadius() {
        return buttonRadius;
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public float getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextCoverColor() {
        return textCoverColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are only created outside edit mode, so drawing is skipped in the layout editor.
        if (! isInEditMode()) {
            drawButton(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the dots when a view still in state 2 is attached again after
        // onDetachedFromWindow canceled them.
        if (state == 2 && animatorSet != null && !animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animatorSet != null) {
            // The animators repeat forever, so without canceling they would keep running and
            // invalidating after the view leaves the window.
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        final DownloadProgressButton.SavedState ss = (DownloadProgressButton.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.state = ss.state;
        // The dot animation restarts right away; progress comes back as the whole number stored at
        // save time.
        if (this.state == 2) {
            animatorSet.start();
        }
        this.progress = ss.progress;
        this.currentText = ss.text;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Progress is truncated when saved, so 42.7 is stored as 42. A null currentText is saved
        // as null.
        return new DownloadProgressButton.SavedState(superState, (int) progress, state, currentText == null ? null : currentText.toString());
    }

    public void setButtonRadius(float buttonRadius) {
        this.buttonRadius = buttonRadius;
    }

    public void setCurrentText(CharSequence currentText) {
        this.currentText = currentText;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * Only stores the value; the bar reflects it at the next draw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Acts only on a real change, so setting state 2 twice does not restart the dots. Entering 2
     * starts the animation, and 0 and 1 cancel it. Other values are stored and redrawn without
     * touching the animation, and drawText then draws no label.
     */
    public void setState(int state) {
        if(this.state!=state) {
            this.state = state;
            invalidate();
            if(state==2){
                animatorSet.start();
            }else if(state==0){
                animatorSet.cancel();
            }else if(state==1){
                animatorSet.cancel();
            }
        }
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextCoverColor(int textCoverColor) {
        this.textCoverColor = textCoverColor;
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode nothing is read or created, leaving the paints and animators null.
        if (!isInEditMode()) {
            this.context = context;
            readAttributes(context, attrs);
            initPaints();
            initAnimators();
        }
    }

    private void initPaints() {
        // Runs after readAttributes, so these fixed values replace any earlier ones.
        maxProgress = 100;
        minProgress = 0;
        progress = 0;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The 2 px stroke matches the 2 px inset of bounds in drawBackground.
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(backgroundColor);

        if(textSize==0){
            // 14 dp rounded to pixels: at density 3.0 this gives (int) 42.5 = 42.
            textSize = (int) (14*getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= 11) {
            // Puts the whole view on a software layer, with textPaint as the layer paint, on API
            // 11 and later.
            setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
        }

        dotPaint1 = new Paint();
        dotPaint1.setAntiAlias(true);
        dotPaint1.setTextSize(textSize);

        dotPaint2 = new Paint();
        dotPaint2.setAntiAlias(true);
        dotPaint2.setTextSize(textSize);

        state = 0;
        invalidate();
    }
    private void initAnimators(){
        // Slides the dots from 0 to 20 px over each 1243 ms cycle, repeating without end.
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0, 20f);
        translateAnimator.setInterpolator(PathInterpolatorCompat.create(0.11f,0f,0.12f,1f));
        translateAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        translateAnimator.setDuration(1243);
        translateAnimator.setRepeatMode(ValueAnimator.RESTART);
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Counts from 0 to 1243 over 1243 ms, so its value follows the elapsed milliseconds in a
        // cycle, the scale that calcFadeOutAlpha and calcFadeInAlpha take.
        ValueAnimator propertyValueAnimator = ValueAnimator.ofInt(0, 1243).setDuration(1243);
        propertyValueAnimator.addUpdateListener(new DotUpdateListener(this, propertyValueAnimator));
        propertyValueAnimator.addListener(new AnimationStateListener(this));
        propertyValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        propertyValueAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // Both animators share the 1243 ms duration and start together, so their cycles stay
        // aligned.
        animatorSet.playTogether(propertyValueAnimator, translateAnimator);
        // Kept out of the set; it runs for 100 ms from 0 to 1 each time updateProgress starts it.
        textAnimator = ValueAnimator.ofFloat(0,1).setDuration(100);
        textAnimator.addUpdateListener(new TextUpdateListener(this));
    }

    private void drawButton(Canvas canvas) {
        // Order matters: drawText in state 1 uses the progressRatio that drawBackground computes.
        drawBackground(canvas);
        drawText(canvas);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        backgroundColor = typedArray.getColor(R.styleable.DownloadProgressButton_progressbtn_backgroud_color, Color.parseColor("#6699ff"));
        textSize = typedArray.getDimension(R.styleable.DownloadProgressButton_progressbtn_text_size, 0);
        backgroundSecondColor = typedArray.getColor(R.styleable.DownloadProgressButton_progressbtn_backgroud_second_color, Color.parseColor("#fad4ee"));
        // Measured height is normally still 0 during construction, so this default usually yields
        // 0 and drawBackground later substitutes half the real height.
        buttonRadius = typedArray.getDimension(R.styleable.DownloadProgressButton_progressbtn_radius, getMeasuredHeight() / 2);
        textColor = typedArray.getColor(R.styleable.DownloadProgressButton_progressbtn_text_color, backgroundColor);
        textCoverColor = typedArray.getColor(R.styleable.DownloadProgressButton_progressbtn_text_covercolor, Color.WHITE);
        typedArray.recycle();
    }

    private void drawText(Canvas canvas) {
        // Centers the text vertically: height 100 with ascent -30 and descent 8 gives a baseline
        // of 50 - (4 - 15) = 61.
        float textY = (canvas.getHeight()) / 2 - (textPaint.descent() / 2 + textPaint.ascent() / 2);
        if (currentText == null) {
            // Replacing null with an empty label keeps measureText and drawText working.
            currentText = "";
        }
        //绘制字体
        final float textWidth = textPaint.measureText(currentText.toString());
        switch (state){
            case 1:
                float progressWidth = getMeasuredWidth() * progressRatio;
                float startX = getMeasuredWidth() / 2 - textWidth / 2;
                float endX = getMeasuredWidth() / 2 + textWidth / 2;
                // Fraction of the label width that the fill has reached. Width 400, progressRatio
                // 0.5 and label width 100 give progressWidth 200, startX 150, endX 250 and ratio
                // (200 - 200 + 50) / 100 = 0.5, so the left half of the label uses textCoverColor.
                float ratio = (progressWidth - getMeasuredWidth() / 2 + textWidth / 2) / textWidth;
                // If the fill ends before the label, the label is plain textColor; if it passes
                // the label's right edge, the label is plain textCoverColor. In between, a
                // hard-edged gradient across the label's span switches color at ratio.
                if(progressWidth <= startX){
                    textPaint.setShader(null);
                    textPaint.setColor(textColor);
                }else if(startX < progressWidth && progressWidth <= endX){
                    textGradient = new LinearGradient((getMeasuredWidth() - textWidth)/2.0f, 0,
                            (getMeasuredWidth() + textWidth)/2.0f, 0,
                            new int[] {textCoverColor, textColor},
                            new float[] {ratio, ratio + 0.001f}, Shader.TileMode.CLAMP);
                    textPaint.setColor(textColor);
                    textPaint.setShader(textGradient);
                }else{
                    textPaint.setShader(null);
                    textPaint.setColor(textCoverColor);
                }
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2, textY, textPaint);
                break;
            case 2:
                textPaint.setColor(textCoverColor);
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2, textY, textPaint);
                int offset1 = 4, dotR = 4;
                // The dots sit 4 and 24 px past the label's right end, and both offsets carry the
                // same value, so they stay 20 px apart. Width 400 and label width 100 put them at
                // 254 and 274 plus the offset.
                float x_dot1 = (getMeasuredWidth() + textWidth)/2 + offset1 + dotOffset1;
                float x_dot2 = (getMeasuredWidth() + textWidth)/2 + 24 + dotOffset2;

                canvas.drawCircle(x_dot1, textY, dotR, dotPaint1);
                canvas.drawCircle(x_dot2, textY, dotR, dotPaint2);
                break;
            case 0:
                textPaint.setShader(null);
                textPaint.setColor(textCoverColor);
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2,  textY, textPaint);
        }
    }
    /**
     * Alpha along the 0 to 1243 timeline: ramps up from 0 to 83, holds 255 until 1000, ramps down
     * by 1083 and stays 0 until 1243. Value 41 gives (int) (3.072 * 41) = 125 and value 1041 gives
     * (int) (3.072 * 42) = 129. Values outside 0 to 1243 return 255.
     */
    int calcFadeOutAlpha(int value){
        int alpha = 255;
        if (0 <= value && value <= 83) {
            alpha = (int) (255/83.0 * value);
        } else if (83 < value && value <= 1000) {
            alpha = 255;
        } else if (1000 < value && value <= 1083) {
            alpha = (int) (-255/83.0 * (value - 1083));
        } else if (1083 < value && value <= 1243) {
            alpha = 0;
        }
        return alpha;
    }

    /**
     * Stays 0 until 160, rises by 243, holds 255 until 1160, then falls to 0 at 1243. Value 200
     * gives (int) (3.072 * 40) = 122. Values outside 0 to 1243 return 255.
     */
    int calcFadeInAlpha(int value){
        int alpha = 255;
        if (0 <= value && value <= 160) {
            alpha = 0;
        } else if (160 < value && value <= 243) {
            alpha = (int) (255/83.0 * (value - 160));
        } else if (243 < value && value <= 1160) {
            alpha = 255;
        } else if (1160 < value && value <= 1243) {
            alpha = (int) (-255/83.0 * (value - 1243));
        }
        return alpha;
    }

    private void drawBackground(Canvas canvas) {
        // A new rectangle on each draw, inset 2 px on every side so the 2 px stroke stays inside
        // the view.
        bounds = new RectF();
        if (buttonRadius == 0) {
            buttonRadius = getMeasuredHeight() / 2;
        }

        bounds.left = 2;
        bounds.top = 2;
        bounds.right = getMeasuredWidth() - 2;
        bounds.bottom = getMeasuredHeight() - 2;

        // The border is drawn first, and the fill is drawn over it on the same rectangle.
        canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, borderPaint);

        switch (state){
            case 0:
                if(backgroundPaint.getShader()!=null) {
                    backgroundPaint.setShader(null);
                }
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, backgroundPaint);
                break;
            case 1:
                // Progress 30 with maxProgress 100 gives 0.3. Stops at 0.3 and 0.301 make a hard
                // edge at 30 % of the width, with backgroundColor to the left and
                // backgroundSecondColor to the right, and CLAMP extends both to the ends.
                progressRatio = progress / (maxProgress + 0.0f);
                progressGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                        new int[] {backgroundColor,backgroundSecondColor},
                        new float[] {progressRatio, progressRatio + 0.001f}, Shader.TileMode.CLAMP);
                backgroundPaint.setColor(backgroundColor);
                backgroundPaint.setShader(progressGradient);
                canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, backgroundPaint);
                break;
            case 2:
                backgroundPaint.setShader(null);
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, backgroundPaint);
                break;
        }
    }


    /** updateProgress, by the name the firmware download calls it. */
    public void showProgress(String headMsg, int curProgress) {
        updateProgress(headMsg, curProgress);
    }

    /**
     * The annotation covers textAnimator.resume(), an Animator method added in API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void updateProgress(String headMsg, float curProgress) {
        // Inside the range, headMsg "Downloading " and 42.7 give the label "Downloading 42 %". The
        // value goes only to targetProgress, and the 100 ms textAnimator is started.
        if(curProgress>=minProgress && curProgress <= maxProgress) {
            //                    进度中
            String currentProgressStr = String.format(progressFormat, (int) curProgress);
            currentText = headMsg + currentProgressStr;
            targetProgress  = curProgress;
            if(textAnimator.isRunning()) {
                textAnimator.resume();
                textAnimator.start();
            }else{
                textAnimator.start();
            }
        }else if(curProgress<minProgress){
            progress = 0;
        }else if(curProgress>maxProgress){
            progress = 100;
            String currentProgressStr = String.format(progressFormat, (int) progress);
            currentText = headMsg + currentProgressStr;
            invalidate();
        }
    }

    /**
     * Carries the state, the whole-number progress and the label through instance-state saving.
     */
    public static class SavedState extends BaseSavedState {
        private int progress;
        private int state;
        private String text;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
            out.writeInt(state);
            out.writeString(text);
        }

        public static final Parcelable.Creator<DownloadProgressButton.SavedState> CREATOR = new SavedStateCreator();

        /**
         * Constructor called from {@link DownloadProgressButton#onSaveInstanceState()}
         */
        public SavedState(Parcelable parcelable, int progress, int state, String text) {
            super(parcelable);
            this.progress = progress;
            this.state = state;
            this.text = text;
        }

        /**
         * Reads in the order writeToParcel writes, progress then state then text, so the two must
         * change together.
         */
        SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
            this.state = in.readInt();
            this.text = in.readString();
        }

    }
}
