/*
 * Fragment whose whole content is one ImageView showing the third guide picture; initView does
 * nothing here, and onDestroy clears the drawable.
 */
package com.zenvonix.detection.connguide;

import android.view.View;
import android.widget.ImageView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;

public class MirrorGuideStepThree extends BaseFragment {

    ImageView imageView;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected View createContentView() {
        imageView = new ImageView(activity);
        // Unlike step one, the picture is set while the view is built, so it is present as soon as
        // the view exists.
        imageView.setImageResource(R.mipmap.mirror_main_guide3);
        return imageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageView.setImageDrawable(null);
    }
}
