package com.zenvonix.skintouch.ui.devices.mirror.view;

/**
 * Takes over the back key of the main screen while set.
 */
public interface OnBackClickListener {
    void onBackClick();
}
