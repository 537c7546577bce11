/*
 * Image view that draws a supplied mask drawable and then the normal image content over it. It can
 * also draw a red circle that is centred horizontally and shifted down by yOffset. Touches
 * strictly inside that circle are forwarded to a MaskTouchListener, and all other touches return
 * false. The size used for the circle and the hit test is cached from each global layout pass. It
 * starts as the screen width, with a height of 0.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * 测肤仪遮罩
 */
public class MirrorMaskView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface MaskTouchListener {
		public boolean onTouch(View v, MotionEvent e);
	}

	private final String tag = MirrorMaskView.class.getSimpleName();
	private int radius = 0;
	private RectF bounds = null;
	private MaskTouchListener touchListener = null;
	private boolean showCircle = false;
	private int yOffset = 0;

	protected Drawable maskDrawable;

	int measuredHeight = 0;
	int measuredWidth = UiUtils.getScreenWidth();

	public MirrorMaskView(Context context) {
		super(context);
		init(context);
	}

	public MirrorMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MirrorMaskView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setDrawable(Drawable drawable) {
		this.maskDrawable = drawable;
		this.invalidate();
	}

	/**
	 * This overloads rather than overrides View.setOnTouchListener, because the parameter type
	 * differs. A standard View.OnTouchListener is unaffected.
	 */
	public void setOnTouchListener(MaskTouchListener listener) {
		this.touchListener = listener;
	}

	public void setShowCircle(boolean value) {
		this.showCircle = value;
	}

	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Until a layout pass has stored a height, the view measures itself exactly from the
		// cached size and caches the result.
		if (measuredHeight == 0) {
			this.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
			measuredWidth = this.getMeasuredWidth();
			measuredHeight = this.getMeasuredHeight();
		}

		// Drawn before super.onDraw, so the image set on the view appears on top of the mask. A
		// drawable must be set before the first draw.
		maskDrawable.draw(canvas);

		if (showCircle) {
			Paint p = new Paint();
			p.reset();
			p.setARGB(0xff, 0xff, 0x00, 0x00);
			// Integer halves give the centre. For a 1080×1600 view with yOffset 50, the centre is
			// at (540, 850).
			canvas.drawCircle(measuredWidth / 2, measuredHeight / 2 + yOffset, radius, p);
		}

		super.onDraw(canvas);
	}

	@Override
	public void onGlobalLayout() {
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Pins the layout params to the current pixel size. The listener stays registered, so this
		// runs again on every layout pass.
		params.height = this.getHeight();
		params.width = this.getWidth();
		measuredHeight = getHeight();
		measuredWidth = getWidth();
		this.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float offsetX = e.getX() - measuredWidth / 2;
		float offsetY = e.getY() - (measuredHeight / 2 + yOffset);
		// Squared distances avoid a square root. With radius 100, a touch at offset (60, 70) gives
		// 3600 + 4900 = 8500 < 10000, so it is forwarded. A radius of 0 rejects every touch.
		if (offsetX * offsetX + offsetY * offsetY < radius * radius) {
			return touchListener.onTouch(this, e);
		} else {
			return false;
		}
	}
}
