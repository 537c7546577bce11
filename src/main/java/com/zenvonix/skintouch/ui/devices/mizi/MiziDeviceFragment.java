/*
 * A titled page whose view is only the centered Mizi device string supplied through
 * TitlePageFragment.
 */
package com.zenvonix.skintouch.ui.devices.mizi;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The Mizi tester's device page.
 */
public class MiziDeviceFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mizi_device;
    }
}
