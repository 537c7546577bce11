package com.zenvonix.detection.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;

/**
 * First page of the device-pairing guide, hosted inside
 * [MoistConnGuideDialogFragment]'s ViewPager.
 */
public class DeviceGuideImageFragment extends BaseFragment {

    ImageView icon;
    TextView description;


    /** Locates [icon] and [description] by their layout IDs. */
    @Override
    protected void initView() {
        // IDs come from frm_device_guide_img, which createContentView inflates.
        icon = (ImageView) findView(R.id.iv);
        description = (TextView) findView(R.id.tv_desc);
    }

    /** Inflates `frm_device_guide_img.xml` and returns the root view. */
    @Override
    protected View createContentView() {
        // Inflated with a null root, so the root's layout_ attributes are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.frm_device_guide_img, null);
    }

    /** No data loading in this fragment. */
    @Override
    protected void initData() {
    }

    /** No event binding needed in this fragment. */
    @Override
    protected void initEvents() {
    }
}
