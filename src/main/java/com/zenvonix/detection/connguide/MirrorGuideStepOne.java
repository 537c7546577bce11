/*
 * Fragment whose whole content is one ImageView built in createContentView. initView sets the
 * first guide picture on it and onDestroy clears it, so createContentView has to run before
 * initView.
 */
package com.zenvonix.detection.connguide;

import android.view.View;
import android.widget.ImageView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;

public class MirrorGuideStepOne extends BaseFragment {

    ImageView imageView;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        imageView.setImageResource(R.mipmap.mirror_main_guide1);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected View createContentView() {
        imageView = new ImageView(activity);
        return imageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageView.setImageDrawable(null);
    }
}
