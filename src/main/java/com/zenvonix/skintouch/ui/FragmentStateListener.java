package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.common.CommonFragment;

/**
 * The shown page changed its state: the menu and the page are refreshed.
 */
class FragmentStateListener implements CommonFragment.FragmentListener {
    final MainActivity activity;

    FragmentStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentAction(int action) {
        if (action == CommonFragment.ACTION_REFRESH) {
            activity.refreshLeftSlideMenu();
        }
    }
}
