/*
 * A titled page whose view is only the centered mirror home string; the side menu lists this class
 * first.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The smart mirror's home page.
 */
public class MirrorHomeFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mirror_home;
    }
}
