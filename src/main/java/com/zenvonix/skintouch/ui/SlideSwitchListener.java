package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.common.CommonFragment;

/**
 * The device page locks the drawer while it needs the whole screen and unlocks it after; it may
 * also open it.
 */
class SlideSwitchListener implements CommonFragment.FragmentListener {
    final Main2Activity activity;

    SlideSwitchListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentAction(int action) {
        switch (action) {
            case CommonFragment.ACTION_LOCK_MENU:
                activity.closeSlide();
                break;
            case CommonFragment.ACTION_UNLOCK_MENU:
                activity.openSlide();
                break;
            case CommonFragment.ACTION_OPEN_MENU:
                activity.drawerLayout.openDrawer(android.view.Gravity.LEFT);
                break;
            default:
                break;
        }
    }
}
