/*
 * Lets the user pan and pinch-zoom a picture under a fixed crop frame, then renders the framed
 * part as a bitmap. updateLayout fits the drawable to the view width in drawableRect, copies that
 * to cropRect (where the image is actually drawn) and centres frameRect from the requested size in
 * dp. It recomputes only while needsLayout is set, so pan and zoom held in cropRect survive
 * redraws until a new drawable arrives. onTouchEvent moves or scales cropRect, and
 * snapCropToBounds pulls it back into bounds. onDraw paints the image, a dark veil outside the
 * frame and the frame itself, and getCropImage cuts out the frame region at the fitted scale.
 */
package com.zenvonix.skintouch.ui.devices.skinscan.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {


    protected Drawable drawable;
    protected CropFrameDrawable frame;

    protected Context context;
    // whether enable motions
    final boolean enabled = true;


    private float downX = 0;
    private float downY = 0;

    private float pointer0StartX = 0;
    private float pointer0StartY = 0;

    private float pointer1StartX = 0;
    private float pointer1StartY = 0;

    private final int MODE_DRAG = 1;
    private final int MODE_PINCH_START = 2;
    private final int MODE_PINCH = 3;

    private int mode = MODE_DRAG;
    //默认图片大小
    private final int DEFAULT_WIDTH = 300;
    private final int DEFAULT_HEIGHT = 300;
    //裁剪框大小
    private int drawableWidth = DEFAULT_WIDTH;
    private int drawableHeight = DEFAULT_HEIGHT;

    /**
     * Width over height of the drawable; it stays 0 until the first updateLayout, and pinch zoom
     * derives the crop height from it.
     */
    protected float aspectRatio = 0;

    /**
     * Zoom limits relative to the fitted drawableRect width: cropRect grows to at most 5 times
     * that width and never shrinks below it.
     */
    protected float maxScale = 5;
    protected float minScale = 1;

    /**
     * drawableRect is the fitted, unzoomed placement; cropRect is where the image is currently
     * drawn; frameRect is the crop frame in view pixels.
     */
    protected Rect drawableRect = new Rect();
    protected Rect cropRect = new Rect();
    protected Rect frameRect = new Rect();

    protected boolean needsLayout = true;


    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Android 3.0 以上关闭硬件加速
        try {
            // From API 11, where hardware acceleration exists, the view draws into a software
            // layer, so onDraw's clipping runs on a software canvas.
            if (Build.VERSION.SDK_INT >= 11) { // Build.VERSION_CODES.HONEYCOMB
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        frame = new CropFrameDrawable(context);
    }


    public void setDrawable(Drawable drawable) {
        // Keeps the frame's dp size, 300x300 until setDrawableAndSize gives another.
        setDrawableAndSize(drawable, drawableWidth, drawableHeight);
        frame.setVisible(false, false);
    }

    /**
     * Width and height are in dp and become frameRect at the next layout; setting needsLayout also
     * discards any pan and zoom.
     */
    public void setDrawableAndSize(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        drawableWidth = width;
        drawableHeight = height;
        needsLayout = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        if (event.getPointerCount() > 1) { // 如果两根手指的动作

            // The first event with two pointers only records the baseline finger positions
            // (PINCH_START); scaling starts on the next event (PINCH).
            if (mode == MODE_DRAG) {
                mode = MODE_PINCH_START;
                pointer0StartX = event.getX(0);
                pointer0StartY = event.getY(0);
                pointer1StartX = event.getX(1);
                pointer1StartY = event.getY(1);
            } else if (mode == MODE_PINCH_START) {
                mode = MODE_PINCH;
            }
        } else {
            // Leaving a pinch clears the baseline and re-anchors downX and downY at the remaining
            // finger, so the following drag doesn't jump by the distance covered while pinching.
            if (mode == MODE_PINCH_START || mode == MODE_PINCH) {
                pointer0StartX = 0;
                pointer0StartY = 0;
                pointer1StartX = 0;
                pointer1StartY = 0;
                downX = event.getX();
                downY = event.getY();
            }
            mode = MODE_DRAG;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_POINTER_2_DOWN: {
                break;
            }
            case MotionEvent.ACTION_POINTER_2_UP: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Lifting the last finger snaps the image back inside its bounds.
                snapCropToBounds();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode == MODE_PINCH) {
                    float x0 = event.getX(0); //现在的
                    float y0 = event.getY(0); //现在的
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    float oldDeltaX = Math.abs(pointer1StartX - pointer0StartX);
                    float oldDeltaY = Math.abs(pointer1StartY - pointer0StartY);
                    float newDeltaX = Math.abs(x1 - x0);
                    float newDeltaY = Math.abs(y1 - y0);
                    // Scales along whichever axis the finger spread changed more; a horizontal
                    // spread going from 200 to 250 px with little vertical change gives a ratio of
                    // 1.25.
                    boolean scaleByHeight = Math.abs(newDeltaY - oldDeltaY) > Math.abs(newDeltaX - oldDeltaX);
                    float ratio;
                    if (scaleByHeight) {
                        ratio = newDeltaY / oldDeltaY;
                    } else {
                        ratio = newDeltaX / oldDeltaX;
                    }

                    // 缩放
                    int centerX = cropRect.centerX();
                    int centerY = cropRect.centerY();
                    // Example: with drawableRect and cropRect both 1440 wide, ratio 1.25 gives
                    // 1800 and scaleRatio 1.25, within limits. A result of 8000 would give 5.56
                    // and be cut to 5 x 1440 = 7200. Height follows from aspectRatio, and the rect
                    // stays centred on its old centre.
                    int new_w = (int) (ratio * cropRect.width());
                    int new_h = (int) (new_w / aspectRatio);
                    float scaleRatio = (float) new_w / drawableRect.width();
                    if (scaleRatio >= maxScale) {
                        scaleRatio = maxScale;
                        new_w = (int) (scaleRatio * drawableRect.width());
                        new_h = (int) (new_w / aspectRatio);
                    } else if (scaleRatio <= minScale) {
                        scaleRatio = minScale;
                        new_w = (int) (scaleRatio * drawableRect.width());
                        new_h = (int) (new_w / aspectRatio);
                    }
                    cropRect.set(centerX - new_w / 2, centerY - new_h / 2, centerX + new_w / 2, centerY + new_h / 2);
                    invalidate();
                    Log.v("width():" + drawableRect.width() + "height():" + drawableRect.height(), "new width():" + cropRect.width() + "new height():" + cropRect.height());
                    Log.v((float) drawableRect.height() / drawableRect.width() + "", "mDrawableDst:" + (float) cropRect.height() / cropRect.width());
                    // The baseline moves with every event, so each ratio is measured against the
                    // previous move, not the pinch start.
                    pointer0StartX = x0;
                    pointer0StartY = y0;
                    pointer1StartX = x1;
                    pointer1StartY = y1;
                } else if (mode == MODE_DRAG) {
                    // Measured from the last event rather than the first touch, because downX and
                    // downY advance on every move.
                    int dx = (int) (event.getX() - downX);
                    int dy = (int) (event.getY() - downY);
                    downX = event.getX();
                    downY = event.getY();
                    if (dx != 0 || dy != 0) {

                        cropRect.offset(dx, dy);
                        boolean needInvalidate = false;

                        int left = cropRect.left;
                        int top = cropRect.top;

                        // Keeps the view width covered horizontally: left lies in
                        // [getWidth()-width, 0]. Vertically, top lies in
                        // [frameRect.bottom-height, frameRect.top]. Example: frame 300 to 1380,
                        // height 1440 gives [-60, 300]. An image shorter than the frame stays at
                        // the frame's top.
                        if (left < getWidth() - cropRect.width()) {
                            left = getWidth() - cropRect.width();
                            needInvalidate = true;
                        } else if (left > 0) {
                            left = 0;
                            needInvalidate = true;
                        }

                        if (top > frameRect.top) {
                            top = frameRect.top;
                            needInvalidate = true;

                        } else if (top < frameRect.bottom - cropRect.height()) {
                            top = Math.min(frameRect.bottom - cropRect.height(), frameRect.top);
                            needInvalidate = true;
                        }

                        if (needInvalidate) {
                            cropRect.offsetTo(left, top);
                        }
                        invalidate();
                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Skips drawing when there is no drawable or an intrinsic side is zero, which would
            // make aspectRatio a division by zero.
            if (drawable != null
                    && drawable.getIntrinsicWidth() != 0
                    && drawable.getIntrinsicHeight() != 0) {
                updateLayout();

                drawable.draw(canvas);
                canvas.save();
                // Clipping out the frame makes the translucent black fill darken only the image
                // outside it; save and restore keep the clip from reaching the frame drawing.
                canvas.clipRect(frameRect, Region.Op.DIFFERENCE);
                canvas.drawColor(Color.parseColor("#a0000000"));
                canvas.restore();
                frame.draw(canvas);
            }
        } catch (Exception ignored) {

        }
    }

    protected void updateLayout() {
        if (needsLayout) {
            // Example with a 1080x1920 view at density 3: a 4000x3000 image (ratio 1.33) is fitted
            // to height 1080, giving width 1440 and left -180. A 3000x4000 image (0.75) gets width
            // 1080, height 1440 and left 0. Both are centred vertically, then raised 15 dp (45
            // px).
            aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight(); //计算宽高比

            int dleft, dtop, dright, dbottom;

            int dwidth = getWidth(); //控件宽度
            int dheight = (int) (dwidth / aspectRatio); //高度

            if (aspectRatio > 1) {
                dheight = getWidth();
                dwidth = (int) (dheight * aspectRatio);

                dleft = (getWidth() - dwidth) / 2;
            } else {
                dleft = 0;
            }

            dtop = (getHeight() - dheight) / 2; // 居中
            dtop -= dpToPx(context, 15);

            dright = dleft + dwidth;
            dbottom = dtop + dheight;
            drawableRect.set(dleft, dtop, dright, dbottom);
            cropRect.set(drawableRect);

            int frameWidth = dpToPx(context, drawableWidth);
            int frameHeight = dpToPx(context, drawableHeight);


            // The frame keeps its requested proportions when shrunk to fit; 720x720 dp at density
            // 3 is 2160 px, cut to 1080x1080 in a view 1080 wide.
            if (frameWidth > getWidth()) {
                frameWidth = getWidth();
                frameHeight = frameWidth * drawableHeight / drawableWidth;
            }
            if (frameHeight > getHeight()) {
                frameHeight = getHeight();
                frameWidth = frameHeight * drawableWidth / drawableHeight;
            }

            int frameLeft = (getWidth() - frameWidth) / 2;
            int frameTop = (getHeight() - frameHeight) / 2;

            // Raised by the same 15 dp as the image, so frame and image share a vertical centre.
            frameTop -= dpToPx(context, 15);

            frameRect.set(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);

            needsLayout = false;
        }
        // Runs on every draw, so the drawable follows each change to cropRect made by touches.
        drawable.setBounds(cropRect);
        frame.setBounds(frameRect);
    }

    /**
     * Applies the same clamp as the drag step, on finger up. The rect is always moved to the
     * clamped position, but a redraw is requested only when that position changed.
     */
    protected void snapCropToBounds() {
        boolean needInvalidate = false;

        int left = cropRect.left;
        int top = cropRect.top;

        if (left < getWidth() - cropRect.width()) {
            left = getWidth() - cropRect.width();
            needInvalidate = true;
        } else if (left > 0) {
            left = 0;
            needInvalidate = true;
        }

        if (top > frameRect.top) {
            top = frameRect.top;
            needInvalidate = true;

        } else if (top < frameRect.bottom - cropRect.height()) {
            top = Math.min(frameRect.bottom - cropRect.height(), frameRect.top);
            needInvalidate = true;
        }

        cropRect.offsetTo(left, top);

        if (needInvalidate) {
            invalidate();
        }
    }

    public Bitmap getCropImage() {
        try {
            int w = getWidth();
            int h = getHeight();
            // Renders the drawable at its current cropRect onto a bitmap the size of the view, so
            // the frame's pixels can be cut out in view coordinates.
            Bitmap screenshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            drawable.draw(c);
            Matrix m = new Matrix();

            int old_w = cropRect.width();

            // Undoes the zoom: at 2x, a cropRect 2880 wide against a drawableRect 1440 wide gives
            // 0.5, so a 1080x1080 frame yields a 540x540 bitmap.
            float scale_ratio = (float) (drawableRect.width()) / old_w; // 缩放比例

            m.postScale(scale_ratio, scale_ratio);

            Rect src = new Rect(frameRect);
            // Limits the source region to the screenshot so createBitmap reads only pixels inside
            // it.
            src.intersect(0, 0, w, h);
            Bitmap cropped = Bitmap.createBitmap(screenshot, src.left, src.top, src.width(), src.height(), m, true);
            screenshot.recycle();
            return cropped;
        } catch (Exception ignored) {
        }
        // Any failure while rendering or cutting returns null.
        return null;
    }

    private int dpToPx(Context c, float dp) {
        float density = c.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, and adding 0.5 then
        // truncating gives 41.
        return (int) (dp * density + 0.5f);
    }

}
