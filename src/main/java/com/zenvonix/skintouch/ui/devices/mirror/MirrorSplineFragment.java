/*
 * A titled page whose view is just the centered mirror spline string from the TitlePageFragment
 * base.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The mirror results' trend curve.
 */
public class MirrorSplineFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mirror_spline;
    }
}
