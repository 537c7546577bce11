package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.common.CommonFragment;

/**
 * The shown page asks for the side menu to be opened.
 */
class FragmentOperationListener implements CommonFragment.FragmentListener {
    final MainActivity activity;

    FragmentOperationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentAction(int action) {
        if (action == CommonFragment.ACTION_OPEN_MENU) {
            activity.toggleMenu();
        }
    }
}
