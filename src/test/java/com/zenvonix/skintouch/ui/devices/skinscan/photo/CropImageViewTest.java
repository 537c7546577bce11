/*
 * Checks that CropImageView can crop an image it was given before it ever had a size. The test
 * sets an 800×1000 bitmap, then measures, lays out and draws the view at 1080×1500. It then reads
 * the cropped bitmap and expects a square whose side is 300 dp in pixels.
 */
package com.zenvonix.skintouch.ui.devices.skinscan.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo crop view: an image under a fixed crop frame, cut out at the frame. */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void anImageGivenBeforeLayoutIsCutOutAtTheDefaultFrame() {
        Context context = RuntimeEnvironment.getApplication();
        CropImageView view = new CropImageView(context);
        view.setDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888)));
        // Measuring and laying out after setDrawable covers the path where the image is placed
        // only once the view learns its size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1500);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1500, Bitmap.Config.ARGB_8888)));
        Bitmap crop = view.getCropImage();
        assertNotNull(crop);
        // 300 dp square
        int side = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
        // At density 1.0 the side is 300 px, and at 2.0 it is 600; the +0.5 rounds to the nearest
        // pixel, as 300 × 1.5 + 0.5 = 450.5 gives 450.
        assertEquals(side, crop.getWidth());
        assertEquals(side, crop.getHeight());
    }
}
