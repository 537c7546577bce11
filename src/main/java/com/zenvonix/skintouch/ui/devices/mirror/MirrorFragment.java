package com.zenvonix.skintouch.ui.devices.mirror;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.TitlePageFragment;

/**
 * The smart mirror's page outside Chinese locales. refresh tells the mirror listener that the
 * page has been brought up to date.
 */
public class MirrorFragment extends TitlePageFragment {

    public interface MirrorListener {
        void onMirrorRefreshed();
    }

    private MirrorListener mirrorListener;

    public void setMirrorListener(MirrorListener mirrorListener) {
        this.mirrorListener = mirrorListener;
    }

    public void refresh() {
        if (mirrorListener != null) {
            mirrorListener.onMirrorRefreshed();
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.page_mirror;
    }
}
