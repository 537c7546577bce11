/*
 * Sizes an image view to fit the screen: setImageBitmap stores the bitmap, updateDimensions copies
 * its width and height into fields, and fitToScreen turns those into the layout width and height.
 * The attached and pendingUpdate flags hold back the dimension update until init has run, and init
 * runs in the constructor. fitToScreen reads the dimension fields, so it must come after
 * updateDimensions.
 */
package com.zenvonix.cblib.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FitImageView extends AppCompatImageView {
    private int imageWidth;

    private int imageHeight;

    private boolean attached;

    private boolean pendingUpdate;

    private Bitmap bitmap;

    public FitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Scales the image to 90% of the screen width, unless the resulting height would exceed 90% of
     * the screen height; then it scales to 90% of the height instead, keeping the aspect ratio
     * either way. On a 1080×1920 screen, a 500×1000 image would become 972×1944, over the 1728
     * limit, so it becomes 864×1728; a 1000×500 image becomes 972×486.
     */
    private void fitToScreen() {
        int sCalWidth = getResources().getDisplayMetrics().widthPixels;
        int sCalHeight = getResources().getDisplayMetrics().heightPixels;

        int screenHeight;
        int screenWidth;

        int originalWidth = imageWidth;
        int originalHeight = imageHeight;

        screenWidth = (int) (sCalWidth * 0.9);
        double scaleRatio = screenWidth * 1.0 / originalWidth;

        int adjustWidth;
        int adjustHeight;

        if (originalHeight * scaleRatio > (int) (sCalHeight * 0.9)) {
            screenHeight = (int) (sCalHeight * 0.9);

            adjustWidth = (int) (screenHeight * 1.0 / originalHeight * originalWidth);
            adjustHeight = (int) (screenHeight * 1.0 / originalHeight * originalHeight);
        } else {
            adjustWidth = (int) (screenWidth * 1.0 / originalWidth * originalWidth);
            adjustHeight = (int) (screenWidth * 1.0 / originalWidth * originalHeight);
        }

        // Layout params come from a parent or are set beforehand; otherwise new ones are created.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(adjustWidth, adjustHeight);
        }
        params.width = adjustWidth;
        params.height = adjustHeight;
        setLayoutParams(params);
    }

    private void updateDimensions() {

        if (!attached) {
            pendingUpdate = true;
            return;
        }

        // With no bitmap the earlier dimensions stay in the fields, and fitToScreen reuses them.
        if (bitmap == null) {
            return;
        }

        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();

        invalidate();
    }

    private void init() {
        attached = true;
        if (pendingUpdate) {
            updateDimensions();
            pendingUpdate = false;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;

        // The dimensions are refreshed first because fitToScreen sizes the view from them.
        updateDimensions();
        this.fitToScreen();
    }
}
