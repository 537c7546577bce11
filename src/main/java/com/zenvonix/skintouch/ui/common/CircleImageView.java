/*
 * Draws the current image clipped to a circle, centre-cropped, with an optional stroked ring and a
 * centred text label on top. Each image setter turns its input into a Bitmap, then setupShader
 * builds a BitmapShader, derives both radii from the view size and border width, and updateMatrix
 * scales and shifts the shader into the inner circle. onDraw only paints with these prepared
 * paints and radii. Setup requests made by the superclass constructor, before the border
 * attributes are read, are held by pendingSetup and replayed at the end of the constructor.
 */
package com.zenvonix.skintouch.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.zenvonix.skintouch.ResourceIds;

public class CircleImageView extends ImageView {

	private static final ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
	private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	/**
	 * Inner area inside the border, in view coordinates; updateMatrix fits the bitmap to it.
	 */
	private final RectF imageRect = new RectF();
	private final RectF drawableRect = new RectF();
	private final Matrix shaderMatrix = new Matrix();
	private final Paint bitmapPaint = new Paint();
	private final Paint borderPaint = new Paint();

	private int bitmapWidth;
	private int bitmapHeight;
	private float circleRadius;
	private float borderRadius;
	private BitmapShader shader;
	private Bitmap bitmap;

	/**
	 * Border colour and width default to 0, so no ring is drawn unless the attributes or the
	 * setters supply them.
	 */
	private int borderColor = 0;
	/**
	 * Stays false while the superclass constructor runs, so setupShader only records a pending
	 * request instead of using borderWidth before it is read.
	 */
	private boolean initialized;
	private boolean pendingSetup;
	private int borderWidth = 0;
	private String text = "";
	private int textColor = Color.BLACK;
	private float textSize = 12;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Calls the superclass directly because the override below only validates and never
		// forwards.
		super.setScaleType(scaleType);

		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CircleImageView, defStyle, 0);
		// index 0: border width, index 1: border color
		borderWidth = a.getDimensionPixelSize(0, 0);
		borderColor = a.getColor(1, 0);
		a.recycle();

		initialized = true;

		if (pendingSetup) {
			setupShader();
			pendingSetup = false;
		}
	}

	@Override
	public ImageView.ScaleType getScaleType() {
		return scaleType;
	}

	@Override
	public void setScaleType(ImageView.ScaleType scaleType) {
		// Any scale type other than CENTER_CROP is rejected, because updateMatrix always
		// centre-crops.
		if (scaleType != CircleImageView.scaleType) {
			throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
		}
	}

	public void setText(String str) {
		this.text = str;
		invalidate();
	}

	public void setTextColor(int color) {
		this.textColor = color;
		invalidate();
	}

	public void setTextSize(float size) {
		this.textSize = size;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// Without a drawable nothing is drawn, not even the text label.
			if (getDrawable() == null) {
				return;
			}
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, bitmapPaint);
			if (borderWidth != 0) {
				canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
			}
			Paint textPaint = new Paint();
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setColor(textColor);
			textPaint.setTextSize(textSize);
			// The text is centred on the canvas horizontally, with its baseline 12 pixels below
			// the vertical centre; a new Paint is built on every draw.
			canvas.drawText(text, canvas.getWidth() / 2, (canvas.getHeight() / 2) + 12, textPaint);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("CircleImageView", "onDraw", e);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Both radii and the shader matrix depend on the view size, so they are rebuilt on every
		// resize.
		setupShader();
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		if (borderColor == this.borderColor) {
			return;
		}
		this.borderColor = borderColor;
		// Only the paint colour changes here; geometry is unaffected, so the shader is not
		// rebuilt.
		borderPaint.setColor(this.borderColor);
		invalidate();
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(int borderWidth) {
		if (borderWidth == this.borderWidth) {
			return;
		}
		this.borderWidth = borderWidth;
		// The width changes both radii and the inner rectangle, so the full setup runs again.
		setupShader();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmap = bm;
		setupShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		bitmap = toBitmap(drawable);
		setupShader();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		bitmap = toBitmap(getDrawable());
		setupShader();
	}

	/**
	 * Returns a bitmap for the drawable, or null when the drawable is null or rasterising fails.
	 */
	private Bitmap toBitmap(Drawable drawable) {
		Bitmap bitmap;
		if (drawable == null) {
			bitmap = null;
		} else {
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			} else {
				try {
					if (drawable instanceof ColorDrawable) {
						// A ColorDrawable is rendered into a single pixel; the CLAMP tile mode
						// then spreads that colour over the whole circle.
						bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
					} else if (drawable instanceof TransitionDrawable) {
						TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
						// Only the top layer is inspected, and its bitmap is returned as is.
						Drawable topLayer = transitionDrawable.getDrawable(transitionDrawable.getNumberOfLayers() - 1);
						if (topLayer instanceof BitmapDrawable) {
							return ((BitmapDrawable) topLayer).getBitmap();
						}
						// When a drawable has no intrinsic size, it reports -1, createBitmap
						// throws IllegalArgumentException, and the catch below yields null.
						bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
					} else {
						bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
					}
					Canvas canvas = new Canvas(bitmap);
					drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
					drawable.draw(canvas);
				} catch (OutOfMemoryError | IllegalArgumentException e) {
					bitmap = null;
				}
			}
		}
		return bitmap;
	}

	private void setupShader() {
		if (!initialized) {
			pendingSetup = true;
			return;
		}

		// With no bitmap the method returns early and leaves the existing paints and radii
		// unchanged.
		if (bitmap == null) {
			return;
		}

		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		bitmapHeight = bitmap.getHeight();
		bitmapWidth = bitmap.getWidth();

		drawableRect.set(0, 0, getWidth(), getHeight());
		// The ring's stroke is centred on borderRadius. For a 100x100 view with a border of 4,
		// borderRadius is 48 and the stroke covers 46 to 50.
		borderRadius = Math.min((drawableRect.height() - borderWidth) / 2.0f, (drawableRect.width() - borderWidth) / 2.0f);
		imageRect.set(borderWidth, borderWidth, drawableRect.width() - borderWidth, drawableRect.height() - borderWidth);
		// In the same example, imageRect is (4,4,96,96), 92 wide, so circleRadius is 46. The image
		// edge therefore meets the inner edge of the ring.
		circleRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);

		updateMatrix();
		invalidate();
	}

	private void updateMatrix() {
		final float scale;
		float dx = 0;
		float dy = 0;

		shaderMatrix.set(null);

		// Cross-multiplied aspect test: a bitmap relatively wider than imageRect is scaled to the
		// height and centred horizontally; otherwise it is scaled to the width and centred
		// vertically.
		if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
			scale = imageRect.height() / (float) bitmapHeight;
			dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = imageRect.width() / (float) bitmapWidth;
			dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
		}

		shaderMatrix.setScale(scale, scale);
		// The offsets are rounded, then shifted by the border. For a 200x100 bitmap in a 92x92
		// rect, scale is 0.92 and dx is -46, so the translation is (int)(-45.5)+4 = -41 on x and 4
		// on y.
		shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
		shader.setLocalMatrix(shaderMatrix);
	}
}
