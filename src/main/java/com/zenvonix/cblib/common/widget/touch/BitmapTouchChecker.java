/*
 * Decides whether a touch point lands on a visible pixel of a bitmap. It tests only the alpha of
 * the pixel at (x, y), ignores w and h, and returns false when there is no bitmap.
 */
package com.zenvonix.cblib.common.widget.touch;

import android.graphics.Bitmap;

import com.zenvonix.cblib.common.utils.Logger;

public class BitmapTouchChecker implements TouchChecker
{
	private Bitmap bitmap;	
	
	public BitmapTouchChecker(Bitmap bmp)
	{
		bitmap = bmp;
	}
	
	@Override
	public boolean isInTouchArea(int x, int y, int w, int h) 
	{
		if (bitmap != null) 
		{
			// Only the upper bounds are checked here, so callers must pass coordinates of 0 or
			// more.
			if (x >= bitmap.getWidth() || y >= bitmap.getHeight()) 
			{
				return false;
			}
			// The mask removes sign extension, so 0xFF000000 gives 255 instead of -1.
			int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF;
			if (alpha > 0) 
			{
				Logger.info("BitmapTouchChecker", "isInTouchArea return true=" + alpha);
				return true;
			}
			else 
			{
				Logger.info("BitmapTouchChecker", "" + alpha);
			}
		}		
		Logger.info("BitmapTouchChecker", "isInTouchArea return false");
		return false;
	}
}
