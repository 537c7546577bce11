/*
 * Circular ProgressBar that draws its own progress: a filled backdrop circle, then ticks (line
 * style), a stroked arc or a pie wedge, then either a bitmap when paused or centred progress text
 * with an optional description. The constructor forces the bar to be determinate, reads the styled
 * attributes and sets up the paints. onSizeChanged computes the centre, radius and arc bounds that
 * the draw methods and the gradient depend on. Setters update the shared paints or fields and call
 * invalidate; the ones that change colours or shader type also rebuild the gradient through
 * updateShader.
 */
package com.zenvonix.rf.ui.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;

import java.lang.reflect.Field;

public class CircleProgressBar extends ProgressBar{
    /**
     * Values of pb_style and setStyle; drawProgressByStyle draws any other value as LINE_STYLE.
     */
    private static final int LINE_STYLE = 0;
    private static final int PIE_STYLE = 1;
    private static final int ARC_STYLE = 2;

    /**
     * Gradient kinds for progressPaint, used only when the start and end colours differ.
     */
    private static final int LINEAR_SHADER = 0;
    private static final int RADIAL_SHADER = 1;
    private static final int SWEEP_SHADER = 2;

    /**
     * Bounds for the arc and pie: the square around the centre, inset by half the stroke width so
     * the stroke stays inside the view.
     */
    private final RectF rectF = new RectF();
    private final Rect textBounds = new Rect();
    private final Rect descBounds = new Rect();
    /**
     * Paints the ticks, arc or pie that show progress, and also the pause bitmap.
     */
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn only when backgroundColor is not transparent.
     */
    private final Paint backgroundFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /* colors */
    private int progressStartColor; //setProgressStartColor
    private int progressEndColor; //setProgressEndColor
    private int progressTextColor; //setProgressTextColor
    private int progressBackgroundColor; //setProgressBackgroundColor

    /**
     * Fill colour of the backdrop circle; setBackgroundColor is overridden to store it here.
     */
    private int backgroundColor; //setBackgroundColor
    /**
     * One of the *_SHADER constants; updateShader turns any other value into no gradient.
     */
    private int shader; //setShader

    /* styles */
    private int style; //LINE PIE ARC
    private Paint.Cap cap; //setCap

    /* sizes */
    private float lineWidth; //setLineWidth
    private float progressTextSize; //setProgressTextSize
    private float progressTextDescSize; //setProgressTextDescSize
    private float progressStrokeWidth; //setProgressStrokeWidth

    /* others */
    private String progressText = "";
    /**
     * Optional second line under the progress text; null or empty hides it.
     */
    private String description = null;
    /**
     * Applied to the integer progress when progressText is empty; the default "%d%%" turns 42 into
     * "42%".
     */
    private String progressTextFormatPattern; //setProgressTextFormatPattern
    /**
     * Number of ticks in line style; the default 45 places them 8 degrees apart.
     */
    private int lineCount; //setLineCount
    private boolean drawProgressText;
    /**
     * When true, the centre shows the bitmap instead of any text.
     */
    private boolean pause;
    private Bitmap bitmap;

    /**
     * centerX, centerY and radius stay 0 until onSizeChanged first runs.
     */
    private float centerY;

	private float centerX;

    /**
     * Half of the view's smaller side.
     */
    private float radius;

    private int descriptionColor;


	/**
	 * Passes null attributes, so every value falls back to its default.
	 */
	public CircleProgressBar(Context context) {
		this(context, null);
    }

	/**
	 * The order matters: initPaints reads the values that initAttributes has just parsed.
	 */
	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
        disableIndeterminate();
        initAttributes(context, attrs);
        initPaints();
    }

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        backgroundColor = attributes.getColor(
                R.styleable.CircleProgressBar_background_color, Color.TRANSPARENT
        );

        drawProgressText = attributes.getBoolean(
                R.styleable.CircleProgressBar_draw_progress_text, true
        );

        lineCount = attributes.getInt(
                R.styleable.CircleProgressBar_line_count, 45
        );

        // The hasValue check gives "%d%%" instead of null when no pattern is set.
        progressTextFormatPattern = attributes.hasValue(
                R.styleable.CircleProgressBar_progress_bar_text_format_pattern
            ) ? attributes.getString(
                R.styleable.CircleProgressBar_progress_bar_text_format_pattern
            ) : "%d%%";

        style = attributes.getInt(
                R.styleable.CircleProgressBar_pb_style, LINE_STYLE
        );

        shader = attributes.getInt(
                R.styleable.CircleProgressBar_progress_shader, LINEAR_SHADER
        );

        // The integer is used as an index into Cap.values() (BUTT, ROUND, SQUARE), so 1 selects
        // ROUND; without the attribute the cap is BUTT.
        cap = attributes.hasValue(
                R.styleable.CircleProgressBar_progress_stroke_cap
            ) ? Cap.values()[attributes.getInt(R.styleable.CircleProgressBar_progress_stroke_cap, 0)]
            : Cap.BUTT;

        // Sizes are read as whole pixels; the defaults pass dp values of 4, 11 and 1 through
        // AppUtils.dpToPx.
        lineWidth = attributes.getDimensionPixelSize(
                R.styleable.CircleProgressBar_line_width, AppUtils.dpToPx(4)
        );

        progressTextSize = attributes.getDimensionPixelSize(
                R.styleable.CircleProgressBar_progress_bar_text_size, AppUtils.dpToPx(11)
        );

        // 0 means the description is drawn at half the progress text size (see drawCenterContent).
        progressTextDescSize = attributes.getDimensionPixelSize(
                R.styleable.CircleProgressBar_progress_bar_text_desc_size, 0
        );

        progressStrokeWidth = attributes.getDimensionPixelSize(
                R.styleable.CircleProgressBar_progress_bar_stroke_width, AppUtils.dpToPx(1)
        );

        // The start and end defaults are equal, so by default updateShader sets no gradient and a
        // solid colour is used.
        progressStartColor = attributes.getColor(
        		R.styleable.CircleProgressBar_progress_bar_start_color, Color.parseColor("#fff2a670")
        );

        progressEndColor = attributes.getColor(
        		R.styleable.CircleProgressBar_progress_bar_end_color, Color.parseColor("#fff2a670")
        );

        progressTextColor = attributes.getColor(
                R.styleable.CircleProgressBar_progress_bar_text_color, Color.parseColor("#fff2a670")
        );

        progressBackgroundColor = attributes.getColor(
                R.styleable.CircleProgressBar_progress_bar_background_color, Color.parseColor("#ffe3e3e5")
        );

    	/* init bitmap */
    	bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rf_nurse_start);

        // Returns the TypedArray for reuse; no attribute may be read after this.
        attributes.recycle();
    }

    /**
     * Uses reflection on private ProgressBar fields to clear the indeterminate flags and the
     * current drawable. If a field is missing on the running platform, the exception is printed
     * and the remaining fields are left unchanged.
     */
    private void disableIndeterminate() {
        try {
            Field onlyIndeterminate = ProgressBar.class.getDeclaredField("mOnlyIndeterminate");
            onlyIndeterminate.setAccessible(true);
            onlyIndeterminate.set(this, false);

            Field indeterminate = ProgressBar.class.getDeclaredField("mIndeterminate");
            indeterminate.setAccessible(true);
            indeterminate.set(this, false);

            Field currentDrawable = ProgressBar.class.getDeclaredField("mCurrentDrawable");
            currentDrawable.setAccessible(true);
            currentDrawable.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pie style fills its shapes; line and arc styles stroke them, with the same width and cap for
     * both the progress and the track.
     */
    private void initPaints() {
        /* textPaint */
        textPaint.setTextAlign(Paint.Align.CENTER);
        // drawCenterContent sets the text size again on every draw, so setProgressTextSize takes
        // effect without touching this paint.
        textPaint.setTextSize(progressTextSize);

        /* progressPaint */
        progressPaint.setStyle(style == PIE_STYLE ? Paint.Style.FILL : Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // The start colour is what progressPaint shows whenever no gradient shader is set.
        progressPaint.setColor(progressStartColor);
        progressPaint.setStrokeCap(cap);

        /* backgroundPaint */
        backgroundPaint.setStyle(style == PIE_STYLE ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        backgroundPaint.setColor(progressBackgroundColor);
        backgroundPaint.setStrokeCap(cap);

        /* backgroundFillPaint */
        backgroundFillPaint.setStyle(Paint.Style.FILL);
        backgroundFillPaint.setColor(backgroundColor);
    }

    /**
     * Builds the gradient from the current centre, radius and rectF. onSizeChanged calls it before
     * the inset, so the linear gradient spans the full square from top to bottom.
     */
    private void updateShader() {
        if (progressStartColor != progressEndColor) {
            switch (shader) {
                case LINEAR_SHADER:
                    progressPaint.setShader(new LinearGradient(
                            rectF.left, rectF.top, rectF.left, rectF.bottom,
                            progressStartColor, progressEndColor, Shader.TileMode.CLAMP
                    ));
                    break;
                case RADIAL_SHADER:
                    progressPaint.setShader(new RadialGradient(
                            centerX, centerY, radius,
                            progressStartColor, progressEndColor, Shader.TileMode.CLAMP
                    ));
                    break;
                case SWEEP_SHADER:
                    // This is 0 only for a BUTT cap in arc style. Otherwise it is
                    // Math.toDegrees(progressStrokeWidth / PI * 2 / radius); for example, a 4 px
                    // stroke and a 100 px radius give about 1.46 degrees, which turns the gradient
                    // start slightly back.
                    float compensation = cap == Cap.BUTT && style == ARC_STYLE
                            ? 0 : (float) Math.toDegrees((float) (progressStrokeWidth / Math.PI * 2 / radius));
                    // A SweepGradient begins at the positive x axis and runs from the start colour
                    // at 0 to the end colour at the full turn.
                    SweepGradient sweepGradient = new SweepGradient(
                            centerX, centerY,
                            new int[]{progressStartColor, progressEndColor},
                            new float[]{0f, 1.0f}
                    );
                    Matrix matrix = new Matrix();
                    // Rotating by -90 degrees moves the gradient start to 12 o'clock, where every
                    // arc and tick begins.
                    matrix.postRotate(-90f - compensation,  centerX, centerY);
                    sweepGradient.setLocalMatrix(matrix);
                    progressPaint.setShader(sweepGradient);
                    break;
                // An unknown shader value removes the gradient and leaves the paint's current
                // colour.
                default:
                    progressPaint.setShader(null);
                    break;
            }
        } else {
            // With equal colours a gradient would add nothing, so the plain start colour is used.
            progressPaint.setShader(null);
            progressPaint.setColor(progressStartColor);
        }
    }

    /**
     * Ticks run from radius - lineWidth out to radius and are not inset by the stroke like rectF
     * is.
     */
    private void drawLineProgress(Canvas canvas) {
        float radians = (float) ((2 * Math.PI) / lineCount);
        float lineStartY = radius - lineWidth;
        float lineStopY = radius;
        // Truncated toward zero: progress 50 of max 100 with 45 lines gives 22.5, so 22 ticks use
        // the progress paint.
        int progressLineCount = (int) ((getProgress() / (float) getMax()) * lineCount);
        for (int i = 0; i < lineCount; i += 1) {
            float rads = radians * i;
            // Using sin for x and minus cos for y puts tick 0 at 12 o'clock and steps clockwise on
            // screen.
            float startX = centerX + lineStartY * (float) Math.sin(rads);
            float startY = centerY - lineStartY * (float) Math.cos(rads);
            float stopX = centerX + lineStopY * (float) Math.sin(rads);
            float stopY = centerY - lineStopY * (float) Math.cos(rads);
            if (i < progressLineCount) {
                canvas.drawLine(startX, startY, stopX, stopY, progressPaint);
            } else {
            	canvas.drawLine(startX, startY, stopX, stopY, backgroundPaint);
            }
        }
    }

    /**
     * Draws the full track first, then the progress sweep over it, clockwise from 12 o'clock.
     */
    private void drawArcProgress(Canvas canvas) {
        canvas.drawArc(rectF, -90f, 360f, false, backgroundPaint);
        // The expression is computed in float from left to right: progress 30 of max 120 gives
        // 10800 / 120 = 90 degrees.
        canvas.drawArc(rectF, -90f, 360f * getProgress() / getMax(), false, progressPaint);
    }

    /**
     * useCenter is true only for the progress, which closes it into a wedge at the centre; with
     * fill style, the full 360-degree background is already a complete disc.
     */
    private void drawPieProgress(Canvas canvas) {
    	canvas.drawArc(rectF, -90f, 360f, false, backgroundPaint);
        canvas.drawArc(rectF, -90f, 360f * getProgress() / getMax(), true, progressPaint);
    }

    /**
     * Order matters: backdrop first, then progress over it, then the centre content on top.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawBackgroundCircle(canvas);
        drawProgressByStyle(canvas);
        drawCenterContent(canvas);
    }

	/**
	 * The default label sits with LINE_STYLE, so an unknown style draws ticks.
	 */
	private void drawProgressByStyle(Canvas canvas) {
		switch (style) {
        case LINE_STYLE:
        default:
            drawLineProgress(canvas);
            break;
        case PIE_STYLE:
            drawPieProgress(canvas);
            break;
        case ARC_STYLE:
            drawArcProgress(canvas);
            break;
        }
	}

    /**
     * The pause state comes first and shows the bitmap even when drawProgressText is false.
     */
    private void drawCenterContent(Canvas canvas) {
    	if (pause) {
    		// The bitmap is centred on centerX horizontally and on half the view height
    		// vertically, with integer halves of the bitmap size.
    		canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, getHeight() / 2 - bitmap.getHeight() / 2, progressPaint);
    	} else {
	    	if (!drawProgressText) {
	    		return;
	    	} else {
	    		String text = getProgressText();
	    		textPaint.setTextSize(progressTextSize);
	            textPaint.setColor(progressTextColor);
	            textPaint.getTextBounds(text, 0, text.length(), textBounds);
	            // With a description, the progress text moves up by the description's height and
	            // the description is drawn below it. descPaint keeps left alignment, so the
	            // description is shifted left by half its width, while textPaint is centred.
	            if(!shouldBeNull(description)) {
	            	// A size of 0 means half the progress text size, so 30 px text gives a 15 px
	            	// description.
	            	descPaint.setTextSize(progressTextDescSize == 0 ? progressTextSize / 2 : progressTextDescSize);
	            	descPaint.setColor(descriptionColor);
	            	descPaint.getTextBounds(description, 0, description.length(), descBounds);
	            	canvas.drawText(description, centerX - descBounds.width() / 2, centerY + textBounds.height() + descBounds.height() / 2, descPaint);
	            	canvas.drawText(text, centerX, centerY + textBounds.height() / 2 - descBounds.height(), textPaint);
	            } else {
	            	// The baseline moves down by half the text height, which puts the text's
	            	// centre on the centre of the view.
	            	canvas.drawText(text, centerX, centerY + textBounds.height() / 2, textPaint);
	            }
	    	}
    	}
    }

    private void drawBackgroundCircle(Canvas canvas) {
    	if (backgroundColor != Color.TRANSPARENT) {
    		canvas.drawCircle(centerX, centerY, radius, backgroundFillPaint);
    	}
	}

	/**
	 * An empty or null progressText means the pattern is formatted with the current progress;
	 * otherwise the fixed text is shown as given.
	 */
	private String getProgressText() {
		return shouldBeNull(progressText) ? String.format(progressTextFormatPattern, getProgress()) : progressText;
	}

    /**
     * True for both null and the empty string.
     */
    private boolean shouldBeNull(String text) {
		return TextUtils.isEmpty(text);
	}

    /**
     * For a 200 x 300 view: centre (100, 150), radius 100, rectF from (0, 50) to (200, 250), then
     * inset by half the stroke width. Odd sizes are halved with integer division, so a width of
     * 101 gives centerX 50.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(centerX, centerY);
        rectF.top = centerY - radius;
        rectF.bottom = centerY + radius;
        rectF.left = centerX - radius;
        rectF.right = centerX + radius;
        // The shader is built before the inset, so it uses the uninset square.
        updateShader();
        rectF.inset(progressStrokeWidth / 2, progressStrokeWidth / 2);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
	
	/**
	 * Does not call the superclass, so this colours only the backdrop circle and leaves the View's
	 * own background unchanged.
	 */
	@Override
	public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundFillPaint.setColor(backgroundColor);
        invalidate();
    }

    public Cap getCap() {
        return cap;
    }

    /**
     * The sweep gradient's start offset depends on the cap, but it is recomputed only when
     * updateShader runs, which this setter does not call.
     */
    public void setCap(Cap cap) {
        this.cap = cap;
        this.progressPaint.setStrokeCap(cap);
        this.backgroundPaint.setStrokeCap(cap);
        invalidate();
    }

    public int getLineCount() {
        return lineCount;
    }

    /**
     * Affects only line style.
     */
    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets the length of each tick in line style, not the stroke width.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        this.backgroundPaint.setColor(this.progressBackgroundColor);
        invalidate();
    }

    public int getProgressEndColor() {
        return progressEndColor;
    }

    /**
     * Rebuilding the shader also switches between gradient and solid colour when the colours
     * become equal or different.
     */
    public void setProgressEndColor(int progressEndColor) {
        this.progressEndColor = progressEndColor;
        updateShader();
        invalidate();
    }

    public int getProgressStartColor() {
        return progressStartColor;
    }

    public void setProgressStartColor(int progressStartColor) {
        this.progressStartColor = progressStartColor;
        updateShader();
        invalidate();
    }

    public float getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    /**
     * Rebuilds rectF from the current centre and radius, then insets it by the new half width; the
     * gradient is not rebuilt here.
     */
    public void setProgressStrokeWidth(float progressStrokeWidth) {
        this.progressStrokeWidth = progressStrokeWidth;
        this.progressPaint.setStrokeWidth(progressStrokeWidth);
        this.backgroundPaint.setStrokeWidth(progressStrokeWidth);
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        rectF.inset(progressStrokeWidth / 2, progressStrokeWidth / 2);
        invalidate();
    }
    
    /**
     * Passing null or an empty string goes back to the formatted progress.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        invalidate();
    }

    /**
     * 0 restores the default of half the progress text size.
     */
    public void setProgressTextDescSize(float progressTextDescSize) {
		this.progressTextDescSize = progressTextDescSize;
		invalidate();
	}

    public String getProgressTextFormatPattern() {
        return progressTextFormatPattern;
    }

    /**
     * The pattern is given the integer progress as its only argument.
     */
    public void setProgressTextFormatPattern(String progressTextFormatPattern) {
        this.progressTextFormatPattern = progressTextFormatPattern;
        invalidate();
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
        invalidate();
    }

    public int getShader() {
        return shader;
    }

    /**
     * Takes one of the *_SHADER constants.
     */
    public void setShader(int shader) {
        this.shader = shader;
        updateShader();
        invalidate();
    }

    public int getStyle() {
        return style;
    }

    /**
     * Switches both paints between fill (pie) and stroke (line and arc).
     */
    public void setStyle(int style) {
        this.style = style;
        this.progressPaint.setStyle(this.style == PIE_STYLE ? Paint.Style.FILL : Paint.Style.STROKE);
        this.backgroundPaint.setStyle(this.style == PIE_STYLE ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }

    public boolean isPause() {
		return pause;
	}

	/**
	 * True once a timer has moved the progress past 0; a countdown keeps it at 0.
	 */
	public boolean isRunning() {
		return getProgress() > 0;
	}

	/**
	 * While paused, the centre shows the bitmap instead of the text.
	 */
	public void setPause(boolean pause) {
		this.pause = pause;
		invalidate();
	}

	/**
	 * An empty or null description hides the second line.
	 */
	public void setProgressDescription(int color, String description) {
		this.descriptionColor = color;
		this.description = description;
		invalidate();
	}
}
