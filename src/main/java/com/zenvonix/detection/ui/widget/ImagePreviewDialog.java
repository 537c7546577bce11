/*
 * Shows one result photo full screen: the constructor builds a dialog whose only content is a
 * click-listening ImageView, showPreview decodes the photo's file and draws the radius and
 * location marks onto it through ImageMarkUtil before showing the dialog, and onClick dismisses
 * it.
 */
package com.zenvonix.detection.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvonix.cblib.common.utils.ImageMarkUtil;
import com.zenvonix.detection.model.DataImageMode;

import java.util.List;

/**
 * Shows a result photo full screen with the analysed spots circled; a tap closes it.
 */
public class ImagePreviewDialog implements View.OnClickListener {

    private final Dialog dialog;
    private final ImageView imageView;
    private final DataImageMode imageMode;
    private final List<Float> radius;
    private final List<Point> location;

    public ImagePreviewDialog(Context context, DataImageMode imageMode, List<Float> radius, List<Point> location) {
        this.imageMode = imageMode;
        this.radius = radius;
        this.location = location;
        // The black fullscreen theme without a title bar lets the photo fill the display.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageView = new ImageView(context);
        // FIT_CENTER scales the whole photo to fit the screen while keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(this);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showPreview() {
        // Without an image mode the dialog is never shown.
        if (imageMode == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap must be mutable so that drawMarks can draw on it in place.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imageMode.getImagePath(), options);
        // If decoding fails, for example because the file is missing, the dialog still opens with
        // no image.
        if (bitmap != null) {
            ImageMarkUtil.drawMarks(bitmap, radius, location);
            imageView.setImageBitmap(bitmap);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
