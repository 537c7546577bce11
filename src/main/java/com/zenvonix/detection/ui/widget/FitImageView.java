/*
 * An ImageView that resizes its own layout params so that a bitmap set through setImageBitmap fits
 * within 90% of the screen's width and height while keeping its aspect ratio. setImageBitmap
 * stores the bitmap, copies its size through updateBitmapSize, and then fitToScreen scales it. The
 * viewReady and pendingUpdate flags delay reading the size until markReady runs at the end of
 * construction.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Auto fit the screen
 */

public class FitImageView extends ImageView {
    public FitImageView(Context context) {
        super(context);
        markReady();
    }
    public FitImageView(Context context, AttributeSet attrs){
        // Delegates with defStyle 0 so that markReady runs once, in the three-argument
        // constructor.
        this(context, attrs, 0);
    }
    public FitImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        markReady();
    }
    /**
     * Until markReady sets this, updateBitmapSize only records pendingUpdate.
     */
    private boolean viewReady;
    private boolean pendingUpdate;
    private Bitmap image;
    private int imageHeight, imageWidth;

    private void markReady(){
        viewReady = true;
        if(pendingUpdate){
            updateBitmapSize();
            pendingUpdate = false;
        }
    }
    private void fitToScreen(){
        double screenWidth = getResources().getDisplayMetrics().widthPixels;
        double screenHeight = getResources().getDisplayMetrics().heightPixels;
        int imageWidth = this.imageWidth;
        int imageHeight = this.imageHeight;
        // On a 1080x1920 screen, a 1000x3000 image first gets 972/1000 = 0.972, but 2916 is more
        // than 1728, so the height rules: 1728/3000 = 0.576, which gives 576x1728.
        double ratio = (int)(screenWidth * 0.9) * 1.0 / imageWidth;
        if(ratio * imageHeight > (int)(screenHeight * 0.9)){
            ratio = (int)(screenHeight * 0.9) * 1.0 / imageHeight;
        }
        // The compound assignment casts back to int and truncates, e.g. 1000 * 0.576 becomes 576.
        imageWidth *= ratio;
        imageHeight *= ratio;
        // Layout params come from a parent or are set beforehand; otherwise new ones are created.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp == null){
            lp = new ViewGroup.LayoutParams(imageWidth, imageHeight);
        }
        lp.width = imageWidth;
        lp.height = imageHeight;
        setLayoutParams(lp);
    }
    private void updateBitmapSize(){
        if(!viewReady){
            pendingUpdate = true;
            return;
        }
        // A null bitmap keeps the previously stored size, so fitToScreen then reuses the old
        // dimensions.
        if(image == null){
            return;
        }
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
        invalidate();
    }
    @Override
    public void setImageBitmap(Bitmap bm){
        // super runs first so the drawable is in place, then the size is read, then the layout is
        // fitted.
        super.setImageBitmap(bm);
        image = bm;
        updateBitmapSize();
        fitToScreen();

    }
}
