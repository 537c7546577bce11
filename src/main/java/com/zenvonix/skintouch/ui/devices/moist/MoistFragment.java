/*
 * A titled page whose view is only the centered moisture meter string from TitlePageFragment.
 */
package com.zenvonix.skintouch.ui.devices.moist;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The moisture meter's page.
 */
public class MoistFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_moist;
    }
}
