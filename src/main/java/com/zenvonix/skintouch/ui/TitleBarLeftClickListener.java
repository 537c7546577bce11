package com.zenvonix.skintouch.ui;

import android.view.View;

/**
 * The title bar's left side (the avatar) opens or closes the side menu.
 */
class TitleBarLeftClickListener implements View.OnClickListener {
    final MainActivity activity;

    TitleBarLeftClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMenu();
    }
}
