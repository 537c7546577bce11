package com.zenvonix.skintouch.ui.devices.mirror;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.CommonFragment;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The mirror's paged results; refresh asks the host to refresh what it shows of the page.
 */
public class MirrorPageFragment extends TitlePageFragment {

    public void refresh() {
        notifyListener(CommonFragment.ACTION_REFRESH);
    }

    @Override
    protected int getTitleRes() {
        return R.string.page_mirror_page;
    }
}
