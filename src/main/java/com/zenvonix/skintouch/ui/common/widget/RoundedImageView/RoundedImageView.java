/*
 * Draws a decoded resource bitmap through a mask, either a circle or a rounded rectangle. The
 * constructor reads corner radius, image and shape from styled attributes; onMeasure takes an
 * exact spec as is and otherwise uses the bitmap size plus padding; onDraw builds a new masked
 * bitmap from the measured size on every draw. Each mask is painted first and the image drawn over
 * it with SRC_IN, so only image pixels where the mask is opaque remain.
 */
package com.zenvonix.skintouch.ui.common.widget.RoundedImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenvonix.skintouch.ResourceIds;

/**
 * 绘制一个自定义的控件：带圆角的ImageView。这里采用Bitmap进行绘制，圆形图片处理通过
 * 给Paint设置Xfermode类型为PorterDuff.Mode.SRC_IN来实现效果
 *
 */
public class RoundedImageView extends View {
    /**
     * Pixel radius for the rounded shape; it stays 0 when the attribute is absent, because the
     * constructor loop only visits attributes present in the set.
     */
    private int cornerRadius;

    private Bitmap bitmap;

    /**
     * Selects the mask in onDraw: 0 for the circle, 1 for the rounded rectangle; any other value
     * draws nothing.
     */
    private int shape;

    /**
     * Kept from onMeasure because onDraw and makeRoundedBitmap size their output from it.
     */
    private int measuredWidth;

    private int measuredHeight;

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载RoundedImageView的自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                ResourceIds.Styleable.RoundedImageView,defStyleAttr, 0);

        int n = a.getIndexCount();
        // 获取遍历属性集合，查找对应配置项的值
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // The cases compare the attribute's index within the styleable array, which getIndex
            // returns, not a resource id.
            switch (attr) {
            // 圆角半径
            case 0:
                cornerRadius = a.getDimensionPixelSize(attr,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10,
                                getResources().getDisplayMetrics()));
                break;
            // 要显示的图片
            case 1:
                bitmap = BitmapFactory.decodeResource(getResources(),
                        a.getResourceId(attr, 0));
                break;
            // 形状
            case 2:
                shape = a.getInt(attr, 0);
                break;
            }
        }
        a.recycle();
    }

    /**
     * 测量，用于确定该View的大小。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {// match_parent , accurate
            measuredWidth = specSize;
        } else {
            // Without an exact size the bitmap plus padding is used, so an image must have been
            // decoded: a 120px-wide bitmap with 8px padding on each side gives 136, and AT_MOST
            // 100 cuts that to 100.
            measuredWidth = getPaddingLeft() + getPaddingRight()
                    + bitmap.getWidth();
            if (specMode == MeasureSpec.AT_MOST) {// wrap_content
                measuredWidth = Math.min(measuredWidth, specSize);
            }
        }
        specMode = MeasureSpec.getMode(heightMeasureSpec);
        specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            measuredHeight = specSize;
        } else {
            measuredHeight = getPaddingTop() + getPaddingBottom()
                    + bitmap.getHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, specSize);
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 依据不同的shape来绘制不同的Bitmap，从而实现绘制不同形状图片的能力。
     * shape==0(circle)时，按宽高中较小的值缩放成正方形后裁剪成圆形。
     */
    @Override
    protected void onDraw(Canvas canvas) {
        switch (shape) {
        case 0:
            // 1:1
            int dimention = Math.min(measuredWidth, measuredHeight);
            // The image is squeezed to the smaller measured side: a 200x150 view gives a 150x150
            // bitmap, and the circle is drawn from the top-left corner, so it spans 150 of the
            // 200px width.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dimention, dimention,
                    false);
            canvas.drawBitmap(makeCircleBitmap(scaled, dimention), 0, 0, null);
            break;
        case 1:
            canvas.drawBitmap(makeRoundedBitmap(bitmap), 0, 0, null);
            break;
        }
    }

    /**
     * 依据给定的Bitmap生成圆形Bitmap
     */
    private Bitmap makeCircleBitmap(Bitmap bitmap, int dimention) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 生成画板
        Bitmap output = Bitmap.createBitmap(dimention, dimention,
                Bitmap.Config.ARGB_8888);
        // The circle drawn next uses integer halves, so a 151px square gives centre 75,75 and
        // radius 75.
        Canvas canvas = new Canvas(output);
        // 生成画画
        canvas.drawCircle(dimention / 2, dimention / 2, dimention / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * 依据给定的Bitmap生成圆角Bitmap
     */
    private Bitmap makeRoundedBitmap(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 生成画板
        Bitmap output = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // 生成画画
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The mask takes the bitmap's own size while the output takes the measured size, and the
        // image is drawn at 0,0 unscaled, so any extra output area stays transparent.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
