/*
 * Shows the image file named by the "inputPath" intent extra in a CropImageView. The done and
 * cancel buttons get listener objects that are given this activity, and those objects carry out
 * the crop or the cancel.
 */
package com.zenvonix.skintouch.ui.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ImageView.CropImageView;

public class CropPhotoActivity extends BaseActivity{
    CropImageView cropImageView;
    private Button cancelButton;
    private Button doneButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cancelButton = (Button) findViewById(R.id.buttonCancel);
        doneButton = (Button) findViewById(R.id.buttonDone);
        Intent intent = getIntent();
        String path = intent.getStringExtra("inputPath");
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that result goes straight to the view.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        cropImageView.setImageBitmap(bitmap);
        
        doneButton.setOnClickListener(new CropDoneClickListener(this));
        cancelButton.setOnClickListener(new CropCancelClickListener(this));
    }
    
}
