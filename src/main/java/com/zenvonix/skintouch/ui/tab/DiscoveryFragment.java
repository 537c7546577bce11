/*
 * A tab page whose only behaviour is supplying its title string to the shared titled-page base.
 */
package com.zenvonix.skintouch.ui.tab;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The discovery tab.
 */
public class DiscoveryFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_discovery;
    }
}
