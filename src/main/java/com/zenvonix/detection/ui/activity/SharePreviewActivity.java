/*
 * Shows a preview of an image file stored in the app's private files directory, named by the
 * "image" intent extra. loadData opens and decodes the file into the preview ImageView.
 */
package com.zenvonix.detection.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.detection.R;

import java.io.FileInputStream;

public class SharePreviewActivity extends CommonActivity {
    ImageView previewImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mirror_result_share_preview;
    }

    @Override
    protected void initListeners() {
        previewImage = findViewById(R.id.iv_image);
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {
        String image = getIntent().getStringExtra("image");
        Bitmap bitmap = null;
        try {
            // openFileInput resolves the name against the app's private files, so the extra must
            // be a plain file name rather than a path.
            FileInputStream is = openFileInput(image);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        // If opening or decoding fails, bitmap stays null and the image view is cleared.
        previewImage.setImageBitmap(bitmap);
    }
}
