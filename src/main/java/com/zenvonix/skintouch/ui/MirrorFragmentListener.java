package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.mirror.MirrorFragment;

/**
 * The mirror page was brought up to date: the side menu shows it too.
 */
class MirrorFragmentListener implements MirrorFragment.MirrorListener {
    final MainActivity activity;

    MirrorFragmentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMirrorRefreshed() {
        activity.refreshLeftSlideMenu();
    }
}
