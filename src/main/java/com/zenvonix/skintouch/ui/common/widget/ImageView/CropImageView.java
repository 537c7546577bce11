package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

/**
 * The photo crop view, shown a bitmap.
 */
public class CropImageView extends com.zenvonix.skintouch.ui.devices.skinscan.photo.CropImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null bitmap leaves the view empty. */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            setDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }
}
