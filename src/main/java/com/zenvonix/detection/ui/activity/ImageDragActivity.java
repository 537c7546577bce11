/*
 * Plain activity whose onCreate only calls the superclass and sets no content view.
 */
package com.zenvonix.detection.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class ImageDragActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
