/*
 * A ShapeDrawable set up by chaining. text gives it a rounded rectangle with equal corner radii
 * and a fill colour, and size returns a SizeBuilder whose setters write this drawable's intrinsic
 * width and height. build returns the same drawable, not a copy. draw paints the shape, then the
 * text in white, centred, at 60% of the bounds' height.
 */
package com.zenvonix.cblib.common.widget.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/**
 * A rounded rectangle in one colour with a short white text centred on it, sized through
 * size().setWidth().setHeight().build().
 */
public class ShapeBuilder extends ShapeDrawable {
    /**
     * -1 until set, the value a Drawable reports when it has no intrinsic size.
     */
    private int width = -1;
    private int height = -1;
    private String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public SizeBuilder size() {
        return new SizeBuilder(this);
    }

    public ShapeBuilder text(String text, int color, int radius) {
        // Eight values: an x and a y radius for each of the four corners.
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        setShape(new RoundRectShape(radii, null, null));
        getPaint().setColor(color);
        this.text = text;
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text == null) {
            return;
        }
        Rect bounds = getBounds();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size follows the drawn bounds, so a badge 40px tall gets 24px text.
        textPaint.setTextSize(bounds.height() * 0.6f);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    public static class SizeBuilder {
        private final ShapeBuilder shape;

        SizeBuilder(ShapeBuilder shape) {
            this.shape = shape;
        }

        public SizeBuilder setWidth(int width) {
            shape.width = width;
            return this;
        }

        public SizeBuilder setHeight(int height) {
            shape.height = height;
            return this;
        }

        public ShapeBuilder build() {
            return shape;
        }
    }
}
