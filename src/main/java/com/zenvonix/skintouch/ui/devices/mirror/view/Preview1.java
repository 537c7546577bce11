/*
 * Surface view that fills its surface with light grey, once at construction and again each time
 * the surface is created. Only the two-argument constructor is declared.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Preview1 extends SurfaceView {
	public Preview1(Context context, AttributeSet attrs) {
		super(context, attrs);
		// lockCanvas returns null while no surface exists yet, so this call may draw nothing. The
		// callback below repeats it once the surface is ready.
		drawBackground();
		getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				drawBackground();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});
	}

	private void drawBackground() {
		Canvas canvas = null;
		SurfaceHolder holder = this.getHolder();
		try {
			canvas = holder.lockCanvas(null);
			if (canvas != null) {
				canvas.drawColor(Color.LTGRAY);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Posting in finally releases the surface lock even if drawing throws.
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// CLEAR mode wipes the view's own canvas to transparent pixels.
		canvas.drawColor(Color.BLUE, PorterDuff.Mode.CLEAR);
	}
}
