package com.zenvonix.skintouch.ui;

import com.zenvonix.skintouch.ui.devices.common.MenuFragment;

/**
 * A device picked in the drawer becomes the device page; the drawer then closes.
 */
class MenuOperationListener implements MenuFragment.MenuListener {
    final Main2Activity activity;

    MenuOperationListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(Class<?> pageClass) {
        activity.turnToDevice(pageClass, true);
    }
}
