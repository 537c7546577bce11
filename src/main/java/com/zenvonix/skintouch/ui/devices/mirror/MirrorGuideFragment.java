/*
 * A titled page whose view is only the centered mirror guide string, supplied through the
 * TitlePageFragment base.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * How to connect the smart mirror.
 */
public class MirrorGuideFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mirror_guide;
    }
}
