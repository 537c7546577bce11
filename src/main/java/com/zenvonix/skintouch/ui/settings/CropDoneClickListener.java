package com.zenvonix.skintouch.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zenvonix.cblib.common.utils.FileUtils;

/**
 * Done: the framed part of the picture is written over the input file, whose path goes back as
 * "outputPath".
 */
class CropDoneClickListener implements View.OnClickListener {
    final CropPhotoActivity activity;

    CropDoneClickListener(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.getIntent().getStringExtra("inputPath");
        Bitmap cropped = activity.cropImageView.getCropImage();
        if (cropped == null || path == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            FileUtils.saveBitmap(cropped, path);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("outputPath", path));
        }
        activity.finish();
    }
}
