package com.zenvonix.skintouch.ui.devices.common;

/**
 * The device menu as the drawer of the tabbed main screen.
 */
public class DrawerMenuFragment extends MenuFragment {
}
