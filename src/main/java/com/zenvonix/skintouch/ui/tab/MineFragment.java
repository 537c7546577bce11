/*
 * Another tab page that differs from its titled-page base only in the title string it supplies.
 */
package com.zenvonix.skintouch.ui.tab;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The mine tab.
 */
public class MineFragment extends TitlePageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.page_mine;
    }
}
