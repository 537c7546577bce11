package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.common.MenuFragment;

/**
 * A device picked in the side menu becomes the page shown; the menu then closes.
 */
class LeftMenuListener implements MenuFragment.MenuListener {
    final MainActivity activity;

    LeftMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(Class<?> pageClass) {
        activity.turnToFragment(pageClass);
    }
}
