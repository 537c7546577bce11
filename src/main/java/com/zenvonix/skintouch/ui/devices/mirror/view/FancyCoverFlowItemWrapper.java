/*
 * Wraps one child, renders it into an offscreen ARGB_4444 bitmap and draws that bitmap centred
 * through a paint with a saturation colour filter. Calls must come in order: measureChild sets
 * childScale, onLayout sizes the bitmap, then dispatchDraw and drawReflection draw into it. With
 * reflection on, the child gets the upper part of the height and the rest holds a flipped, fading
 * copy of its lower edge.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.utils.Logger;

class FancyCoverFlowItemWrapper extends ViewGroup {

    private final String TAG = FancyCoverFlowItemWrapper.class.getSimpleName();

    private boolean reflectionEnabled = false;

    private Canvas canvas;
    private Bitmap bitmap;
    /**
     * reflectionRatio is the share of height given to the reflection and reflectionGap the pixel
     * gap before it; both apply only while reflectionEnabled is true.
     */
    private float reflectionRatio;
    private int reflectionGap;

    /**
     * Share of the height left for the child; measureChild sets it and onMeasure and
     * drawReflection read it.
     */
    private float childScale;


    /* params to adjust the saturation color of the child */
    private float saturation;
    private Paint paint;
    private ColorMatrix colorMatrix;

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();

        this.setSaturation(1);
    }


    /**
     * Rebuilds the filter only when the value changes; 1 keeps colours and 0 gives greyscale. The
     * first setSaturation(1) always builds it because the field starts at 0.
     */
    public void setSaturation(float value) {

        if (value != saturation) {
            saturation = value;
            colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }

    }

    @Override
    protected void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        measureChild();

        if (reflectionEnabled) {

            this.setMeasuredDimension(
                    (int) (this.getMeasuredWidth() * childScale),
                    this.getMeasuredHeight()
            );
        }

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (changed) {
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            if (bitmap == null ||
                    bitmap.getWidth() != width ||
                    bitmap.getHeight() != height) {
                bitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_4444
                );
                canvas = new Canvas(bitmap);
            }


            View currentView = this.getChildAt(0);

            int measuredWidth = currentView.getMeasuredWidth();
            int measuredHeight = currentView.getMeasuredHeight();

            // Centres the child horizontally: width 300 and child 200 give childLeft 50 and a span
            // from 50 to 250.
            int childLeft = (width - measuredWidth) / 2;

            currentView.layout(childLeft, 0, width - childLeft, measuredHeight);

        }


    }

    @TargetApi(11)
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            View currentView = this.getChildAt(0);
            if (currentView != null) {
                // From API 11 on, the child is drawn into the bitmap only when it is dirty, so an
                // unchanged child reuses the cached pixels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    if (currentView.isDirty()) {
                        currentView.draw(this.canvas);

                        if (reflectionEnabled) {
                            drawReflection();
                        }
                    }
                } else {
                    currentView.draw(this.canvas);
                }
            }

            //draw the bitmap
            canvas.drawBitmap(
                    bitmap,
                    (this.getWidth() - currentView.getWidth()) / 2,
                    0,
                    paint
            );
        } catch (Exception e) {
            // Any drawing exception is logged at debug level and swallowed, so the rest of this
            // wrapper's frame is skipped.
            Logger.d(TAG, e.toString());
        }
    }

    private void measureChild() {

        float ratio = 1f;
        if (this.getChildAt(0) != null) {
            int viewHeight = this.getMeasuredHeight();

            //if the items has reflection
            if (reflectionEnabled) {
                // For example, height 400, ratio 0.25 and gap 10 give (300 - 10) / 400 = 0.725.
                ratio = (viewHeight * (1f - reflectionRatio) - reflectionGap) / viewHeight;
            }
            childScale = ratio;

            int width = (int) (childScale * this.getMeasuredHeight());
            int height = (int) (ratio * this.getMeasuredWidth());

            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

            // Both specs are built and passed crosswise, so the child is capped at ratio times the
            // wrapper's width and ratio times its height: 145 by 290 for a 200 by 400 wrapper at
            // 0.725.
            this.getChildAt(0).measure(childHeightSpec, childWidthSpec);
        }
    }


    private void drawReflection() {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(1, -1);//flip the image vertically

        // This is the child area's pixel height: 400 × 0.725 gives 290.
        int bitmapScaledWidth = (int) (bitmapHeight*childScale);


        // Takes the bottom strip of the child area, as tall as the space below it. With 290 and a
        // gap of 10, that is 100 rows from y 190, drawn flipped at y 300.
        Bitmap reflectionBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                bitmapScaledWidth - (bitmapHeight - bitmapScaledWidth - reflectionGap),
                bitmapWidth,
                bitmapHeight - bitmapScaledWidth - reflectionGap,
                m,
                true
        );

        canvas.drawBitmap(reflectionBitmap, 0, bitmapScaledWidth + reflectionGap, null);


        Paint shaderPaint = new Paint();

        // Starts at y = height × (1 - reflectionRatio), which equals the child height plus gap
        // (300 above), and fades alpha from 0x70 to 0.
        shaderPaint.setShader(
                new LinearGradient(
                        0,
                        bitmapHeight * (1 - reflectionRatio),
                        0,
                        bitmapHeight,
                        0xFFFFFF | 0x70 << 24,
                        0xFFFFFF | 0x00 << 24,
                        Shader.TileMode.CLAMP
                )
        );

        // DST_IN keeps the reflection's colours but multiplies their alpha by the gradient's, so
        // the copy fades out toward the bottom.
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawRect(0,
                bitmapHeight * (1 - reflectionRatio),
                bitmapWidth,
                bitmapHeight, shaderPaint
        );
    }

}
