/*
 * Resizes its own layout params so that a bitmap set through setImageBitmap fits within 90% of the
 * display's width and height, keeping its aspect ratio. setImageBitmap stores the bitmap, reads
 * its size and then computes the fitted width and height. The initialized and pendingResize pair
 * defers reading the size if it is requested before init has run.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FitImageView extends ImageView {

    private Bitmap image;
    private int imageWidth,  imageHeight;
    private boolean initialized;
    private boolean pendingResize;

    public FitImageView(Context context) {
        super(context);
        init();
    }

    public FitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        initialized = true;
        if(pendingResize){
            readBitmapSize();
            pendingResize = false;
        }
    }

    /**
     * Scales to 90% of the screen width first, then shrinks further if the height would exceed 90%
     * of the screen height. Example: on a 1000x1000 display the fit box is 900x900; a 450x900
     * image gives ratio 2, and 900 * 2 = 1800 > 900, so ratio2 = 900 / 900 = 1 and the size stays
     * 450x900.
     */
    private void resizeToFit(){
        final int fitWidth = (int)( getResources().getDisplayMetrics()
            .widthPixels * 0.9 );
        final int fitHeight = (int)( getResources().getDisplayMetrics()
            .heightPixels * 0.9 );
        final int w = imageWidth;
        final int h = imageHeight;
        final double ratio = 1.0 * fitWidth / w;
        final double ratio2 = (h * ratio) > fitHeight ? (fitHeight * 1.0 / h )
                : ratio;
        final int dh = (int) (h * ratio2);
        final int dw = (int) (w * ratio2);
        // Layout params come from a parent or are set beforehand; otherwise new ones are created.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp == null){
            lp = new ViewGroup.LayoutParams(dw, dh);
        }
        lp.width = dw;
        lp.height = dh;
        // setLayoutParams requests a new layout, so the view is measured again at the fitted size.
        setLayoutParams(lp);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.image = bm;
        readBitmapSize();
        resizeToFit();
    }

    /**
     * Before init has run, the read is only flagged, and it is repeated at the end of init.
     */
    private void readBitmapSize(){
        if(!initialized){
            pendingResize = true;
        }
        else if(image != null){
            this.imageHeight = image.getHeight();
            this.imageWidth = image.getWidth();
            this.invalidate();
        }
    }
}
