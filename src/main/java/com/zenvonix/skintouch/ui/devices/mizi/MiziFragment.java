package com.zenvonix.skintouch.ui.devices.mizi;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The Mizi water and oil tester's page.
 */
public class MiziFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mizi;
    }
}
